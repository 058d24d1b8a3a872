/*
 * Shows the stops of one railway route in a list, lets the user delete a stop after confirming,
 * and opens a screen for adding a new one. newInstance puts the route id and start details into
 * static fields, which initView and the request map read when the view is built. The list is
 * fetched from the server once the enter animation ends. It is fetched again whenever a String
 * event equal to this class's TAG arrives on EventBus. Leaving through the back button posts
 * fromTag on EventBus so that any subscriber waiting for that string is notified.
 */
package com.rennelia.app.fragment.tax;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.RouteAreaAdapter;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.BaseVO;
import com.rennelia.app.bean.RouteAreaLookPo;
import com.rennelia.app.databinding.FragmentTaxRailwayLineLookBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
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

public class TaxRailwayLineLookFragment extends SwipeBackFragment {
    private static final String TAG = TaxRailwayLineLookFragment.class.getSimpleName();
    /**
     * These statics are written only by newInstance, so every instance reads the values from the
     * most recent call rather than its own.
     */
    static String startArea;
    static String startAddress;
    /**
     * Stays 0 until newInstance sets it; initView copies it into detailReq and passes it to the
     * add-route screen.
     */
    static Long railwayId = 0L;
    static String fromTag;
    private FragmentTaxRailwayLineLookBinding holder;
    private String nowClickTag;
    private String tag;
    private RouteAreaAdapter adapter;
    /**
     * Request body for loadData; initView puts "id" into it once, and every reload reuses the same
     * map.
     */
    private Map detailReq = new HashMap();
    private List<RouteAreaLookPo> dataList = new ArrayList<>();
    /**
     * Index of the row last picked for deletion, -1 before any click; delete's success callback
     * removes this index from the adapter.
     */
    int posDel = -1;

    /**
     * The Bundle stays empty; all four arguments live only in the static fields.
     */
    public static TaxRailwayLineLookFragment newInstance(String originTag, Long id, String areaStart, String areaDetail) {
        startAddress = areaDetail;
        railwayId = id;
        fromTag = originTag;
        startArea = areaStart;
        Bundle args = new Bundle();

        TaxRailwayLineLookFragment fragment = new TaxRailwayLineLookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentTaxRailwayLineLookBinding.inflate(inflater, container, false);
        LinearLayout linearLayout = holder.getRoot();
        // Registered here and unregistered in onDestroyView, so events are only received while the
        // view exists.
        EventBus.getDefault().register(this);
        initView(linearLayout);
        adapter = new RouteAreaAdapter(_mActivity, true);
        // A row click records the position and asks for confirmation. On confirm, it deletes using
        // the id of the entry at that position in the latest dataList.
        adapter.setOnItemClickListener((position, holder, view) -> {
            posDel = position;
            DialogUtils.confirm(_mActivity, "系统提醒", "该操作无法恢复，确认删除吗？", (dialog, index) -> {
                delete(dataList.get(position).getId());
                dialog.dismiss();
            });
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        holder.recyclerList.setLayoutManager(layoutManager);
        holder.recyclerList.setAdapter(adapter);
        return linearLayout;
    }

    private void initView(View view) {
        holder.topbar.setTitle("路线查看");
        Button button = holder.topbar.addLeftTextButton(StrKit.getIconString(_mActivity, R.string.icon_back), 2);
        button.setTextSize(20);
        button.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
        button.setTypeface(BaseApplication.getFont());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifies subscribers of fromTag before leaving this screen.
                EventBus.getDefault().post(fromTag);
                _mActivity.onBackPressed();
            }
        });
        // A null address shows placeholder text; startArea is shown as-is.
        if (startAddress == null) {
            holder.startDetail.setText("未填写");
        } else {
            holder.startDetail.setText(startAddress);
        }
        holder.areaStart.setText(startArea);
        holder.addEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes TAG as the add screen's tag; a later String event equal to TAG triggers
                // onRailwayAddRouteFragmentEvent and a reload.
                start(RailwayAddRouteFragment.newInstance(TAG, railwayId));
            }
        });
        detailReq.put("id", railwayId);
    }

    private void updateRailWayData() {
        PostSubscribe.me(this)
                .post("/portal/route/update-route", Kv.by("id", railwayId), new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String result) {
                        EventBus.getDefault().post(fromTag);
                        _mActivity.onBackPressed();
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                }, _mActivity, true));
    }

    private void loadData() {
        PostSubscribe.me(this)
                .post("/portal/invoice/view-route-detail", detailReq, new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String result) {
                        try {
                            // StrKit.isOk decides success from the parsed JSON. On failure, the
                            // server's "message" is shown in an alert.
                            if (StrKit.isOk(JSONObject.parseObject(result))) {
                                // Replacing dataList keeps delete clicks indexing into the newest
                                // data.
                                dataList = JSONObject.parseObject(result).getJSONArray("data").toJavaList(RouteAreaLookPo.class);
                                // An empty array leaves the adapter's previous rows and the list's
                                // visibility unchanged.
                                if (dataList.size() > 0) {
                                    holder.recyclerList.setVisibility(View.VISIBLE);
                                    adapter.setData(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                DialogUtils.alert(_mActivity, JSONObject.parseObject(result).getString("message"));
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "view-route-detail handling failed", e);
                            // By this point onDestroyView may have nulled holder. In that case the
                            // failure is only logged and no toast is shown.
                            if (holder != null) {
                                ToastUtils.toast("路线数据加载失败");
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                }, _mActivity, true));
    }

    private void delete(Long id) {
        PostSubscribe.me(this)
                .post("/portal/invoice/delete-route", Kv.by("id", id), new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String result) {
                        BaseVO baseVO = JSONObject.parseObject(result, BaseVO.class);
                        // Only the adapter row at posDel is removed; on failure the server's
                        // message is shown in a toast.
                        if (baseVO.isOk()) {
                            adapter.removeData(posDel);
                            ToastUtils.toast("删除成功");
                        } else {
                            ToastUtils.toast(baseVO.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                }, _mActivity, true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRailwayAddRouteFragmentEvent(String tag) {
        // Other strings posted on the bus are ignored here.
        if (tag.equals(TAG)) {
            loadData();
        }
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Loading starts after the transition finishes instead of during onCreateView.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling holder is what the null check in loadData's error path relies on.
        holder = null;
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }
}
