/*
 * Shows, read-only, the areas of one railway route as fetched from the server. newInstance stores
 * the route id, start area and start address; onCreateView reads them back from the arguments,
 * fills the header in initView, which also puts the id into detailReq, and attaches a
 * RouteAreaAdapter to the recycler. loadData posts detailReq and hands the returned list to the
 * adapter. It runs once the enter animation ends and again when a String event equal to TAG
 * arrives on the EventBus, to which the view is subscribed from onCreateView until onDestroyView.
 */
package com.rennelia.app.fragment.railway;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.RouteAreaAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.RouteAreaLookPo;
import com.rennelia.app.databinding.FragmentRailwayLineLookNoEditBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.listener.OnItemClickListener;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Read-only list of the areas on one railway route. The inputs from newInstance are kept in the
 * arguments Bundle and copied into the static fields each time this instance builds its view.
 */
public class RailwayLineLookNoEditFragment extends SwipeBackFragment {

    /**
     * onRailwayAddRouteFragmentEvent compares posted String events against this value; posting
     * exactly this string reloads the list.
     */
    private static final String TAG = "RailwayLineLookNoEditFragment";

    private FragmentRailwayLineLookNoEditBinding holder;
    private String nowClickTag;
    /**
     * Request body for loadData. initView puts railwayId under "id", so initView has to run before
     * the first loadData; onCreateView running before onEnterAnimationEnd gives that order.
     */
    private Map detailReq = new HashMap();
    static Long railwayId = 0L;

    private RouteAreaAdapter adapter;
    private List<RouteAreaLookPo> dataList = new ArrayList<>();
    private String tag;
    int posDel = -1;
    static String fromTag;
    static String startArea;
    static String startAddress;

    /**
     * The inputs go into the Bundle, so they survive the fragment being recreated from saved state.
     */
    public static RailwayLineLookNoEditFragment newInstance(String tag, Long id, String start_area, String start_address) {
        startAddress = start_address;
        railwayId = id;
        fromTag = tag;
        startArea = start_area;
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putSerializable("id", id);
        args.putString("start_area", start_area);
        args.putString("start_address", start_address);
        RailwayLineLookNoEditFragment fragment = new RailwayLineLookNoEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentRailwayLineLookNoEditBinding.inflate(inflater, container, false);
        LinearLayout root = holder.getRoot();
        Bundle args = getArguments();
        if (args != null) {
            fromTag = args.getString("tag");
            // The id was stored with putSerializable, so it comes back as a boxed Long; a null id
            // passed to newInstance stays null here.
            railwayId = (Long) args.getSerializable("id");
            startArea = args.getString("start_area");
            startAddress = args.getString("start_address");
        }
        // Paired with unregister in onDestroyView; EventBus throws if the same object registers
        // twice, so each onCreateView needs that matching unregister.
        EventBus.getDefault().register(this);//订阅事件
        initView(root);
        adapter = new RouteAreaAdapter(_mActivity, false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, RecyclerView.ViewHolder holder) {
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        holder.recyclerList.setLayoutManager(linearLayoutManager);
        holder.recyclerList.setAdapter(adapter);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here holder is null, so a later loadData response with rows throws at
        // holder.recyclerList and is swallowed by its catch.
        holder = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Re-applied each time the fragment becomes visible, so coming back from another screen
        // restores the white status bar.
        BaseActivityKit.setStatusBarColor(((BaseActivity) _mActivity), BaseConstant.WHITE_COLOR, true);
    }

    private void initView(View view) {
        BaseActivityKit.setTopBarBack(_mActivity, "路线查看", holder.topbar);
        // Only null gets the placeholder text; an empty string is shown as an empty field.
        if (startAddress == null) {
            holder.startDetail.setText("未填写");
        } else {
            holder.startDetail.setText(startAddress);
        }
        holder.areaStart.setText(startArea);
        // railwayId is the static field just refreshed in onCreateView; for example,
        // newInstance(tag, 12L, ...) leads to a request body of {id=12}.
        detailReq.put("id", railwayId);
    }

    /**
     * Replaces dataList with the server's "data" array. An empty array leaves the recycler's
     * visibility untouched. Parse failures and onError are silent.
     */
    private void loadData() {
        PostSubscribe.me(this).post("/portal/route/view-route-detail", detailReq, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    // The response string is parsed anew for the status check, the data and the
                    // message; when StrKit.isOk rejects it, the server's "message" is shown in a
                    // dialog.
                    if (StrKit.isOk(JSONObject.parseObject(result))) {
                        // fastjson returns null for a missing "data" array, so toJavaList then
                        // throws and the catch keeps the previous list in the adapter.
                        dataList = JSONObject.parseObject(result).getJSONArray("data").toJavaList(RouteAreaLookPo.class);

                        if (dataList.size() > 0) {
                            holder.recyclerList.setVisibility(View.VISIBLE);
                        }
                        adapter.setData(dataList);
                        adapter.notifyDataSetChanged();

                    } else {
                        DialogUtils.alert(_mActivity, JSONObject.parseObject(result).getString("message"));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        }, _mActivity, true));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRailwayAddRouteFragmentEvent(String tag) {
        // Runs on the main thread because of ThreadMode.MAIN, so it may touch views; every other
        // String posted on the bus is ignored.
        if (!tag.equals(TAG)) return;
        loadData();
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first fetch waits for the enter animation to end, after onCreateView has filled
        // detailReq.
        loadData();
    }
}
