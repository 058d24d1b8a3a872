/*
 * Shows a saved route and its price rows, lets the user add, edit or delete price rows, and
 * reports back on leaving. `loadData` fills the read-only fields, stores the route id in
 * `railwayId` and feeds the "detail" rows to the adapter. Tapping a row or the add button opens
 * `RailwayAddPriceFragment` with this fragment's `TAG`, and a String event equal to `TAG` triggers
 * a reload. The top-bar back button first posts the route id to the update endpoint, then
 * broadcasts `fromTag` and pops the screen.
 */
package com.rennelia.app.fragment.railway;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.RoutePriceAdapter;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.BaseVO;
import com.rennelia.app.bean.RoutePriceBeanPo;
import com.rennelia.app.databinding.FragmentRailwayLineLookBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RailwayLineLookFragment extends SwipeBackFragment {

    private static final String TAG = "RailwayLineLookFragment";

    private FragmentRailwayLineLookBinding holder;

    private String tag;
    private String nowClickTag; //当前选择的 地址属于哪个位置

    /**
     * Stays 0 until `loadData` reads the route id, so opening a price screen or pressing back
     * before the load finishes sends 0.
     */
    long railwayId = 0;
    /**
     * Static, so all instances share it and the latest `newInstance` call wins; it is posted on
     * the bus after the update request completes.
     */
    static String fromTag;

    private RoutePriceAdapter adapter;
    private List<RoutePriceBeanPo> dataList = new ArrayList<>();


    public static RailwayLineLookFragment newInstance(String comeFrom) {
        fromTag = comeFrom;
        Bundle args = new Bundle();
        RailwayLineLookFragment fragment = new RailwayLineLookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        holder = FragmentRailwayLineLookBinding.inflate(inflater, container, false);
        View v = holder.getRoot();
        EventBus.getDefault().register(this);
        initView(v);
        adapter = new RoutePriceAdapter(_mActivity, true);
        adapter.setOnItemClickListener((position, view, itemView) -> {
            // Only the row's delete button is told apart by its view id; any other clicked view
            // opens the price editor for that row's id.
            if(view.getId() != R.id.delete)
                start(RailwayAddPriceFragment.newInstance(TAG, railwayId, dataList.get(position).getId()));
            else{
                // `delete`'s callback removes the row by this saved position, so a second
                // confirmed delete before the first reply arrives overwrites it.
                posDel = position;
                DialogUtils.confirm(_mActivity, "系统提醒", "该操作无法恢复，确认删除吗？", (dialog, index) -> {
                    delete(dataList.get(position).getId());
                    dialog.dismiss();
                });
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        holder.recyclerList.setLayoutManager(linearLayoutManager);
        holder.recyclerList.setAdapter(adapter);
        return v;
    }

    private void initView(View view) {
        holder.topbar.setTitle("运输线路及运价查看").getPaint().setFakeBoldText(true);
        // This button replaces a plain back action: clicking it runs `updateRailWayData`, which
        // pops the screen only after the request completes.
        Button backButton = holder.topbar.addLeftTextButton(StrKit.getIconString(_mActivity, R.string.icon_back), 2);
        backButton.setTextSize(20);
        backButton.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
        backButton.setTypeface(BaseApplication.getFont());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateRailWayData();
            }
        });

        holder.addEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 0 as the detail id instead of a row's id, together with the current
                // `railwayId`.
                start(RailwayAddPriceFragment.newInstance(TAG, railwayId, 0L));
            }
        });


    }

    /**
     * `onComplete` broadcasts and backs out without reading the reply, so any completed response
     * counts as done; on error the user stays on this screen.
     */
    private void updateRailWayData() {
        final Kv param =  Kv.by("id",railwayId);
        PostSubscribe.me(this).post("/portal/route/update-route",param ,new OnHttpSubscribe(new OnHttpListener() {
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

    /**
     * Each field is read from data.route. A null company name, contact name, phone or address
     * leaves the current text; a null start address shows a placeholder; the start area name is
     * set even when null. Any exception is swallowed silently.
     */
    private void loadData() {
        PostSubscribe.me(this).post("/portal/route/view-route-detail", null, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {

                    if(StrKit.isOk(JSONObject.parseObject(result))){

                        final String company_name = JSONObject.parseObject(result)
                                .getJSONObject("data").getJSONObject("route").getString("company_name");
                        if (company_name != null) {
                            holder.companyName.setText(company_name);
                        }

                        final String contact_name = JSONObject.parseObject(result)
                                .getJSONObject("data").getJSONObject("route").getString("contact_name");
                        if (contact_name != null) {
                            holder.contactName.setText(contact_name);
                        }

                        final String phone = JSONObject.parseObject(result)
                                .getJSONObject("data").getJSONObject("route").getString("phone");
                        if (phone != null) {
                            holder.companyPhone.setText(phone);
                        }


                        final  String address =  JSONObject.parseObject(result)
                                .getJSONObject("data").getJSONObject("route").getString("address");
                        if (address != null) {
                            holder.companyAddress.setText(address);
                        }


                        final String start_area_name = JSONObject.parseObject(result)
                                .getJSONObject("data").getJSONObject("route").getString("start_area_name");
                        holder.areaStart.setText(start_area_name);


                        final String start_address = JSONObject.parseObject(result)
                                .getJSONObject("data").getJSONObject("route").getString("start_address");
                        if (start_address == null) {
                            holder.startDetail.setText("未填写");
                        }else {
                            holder.startDetail.setText(start_address);
                        }


                        // A missing route or id throws here, so `railwayId` and the row list keep
                        // their previous values.
                        final long  id = JSONObject.parseObject(result).getJSONObject("data")
                                .getJSONObject("route").getLong("id");
                        railwayId = id;

                        // `dataList` is replaced on every successful load, and the row click
                        // handlers index into this new list by adapter position.
                        dataList = JSONObject.parseObject(result).getJSONObject("data").getJSONArray("detail").toJavaList(RoutePriceBeanPo.class);

                        // The adapter is only updated when there is at least one row, so an empty
                        // reply leaves the rows already shown.
                        if (dataList.size() >0){
                            holder.recyclerList.setVisibility(View.VISIBLE);
                            adapter.setData(dataList);
                            adapter.notifyDataSetChanged();
                        }

                    }

                    else {
                        DialogUtils.alert(_mActivity,JSONObject.parseObject(result).getString("message"));
                    }



                } catch (Exception e) {

                }

            }

            @Override
            public void onError(String errorMsg) {

            }
        }, _mActivity, true));
    }

    /**
     * Stays -1 until a delete is confirmed for a row.
     */
    int posDel= -1;

    private void delete(Long id){
        PostSubscribe.me(this).post("/portal/route/delete-route-detail", Kv.by("id", id), new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                // The reply is parsed outside any try block, so malformed JSON is not caught here.
                // An ok reply removes row `posDel` from the adapter, and any other reply shows the
                // server's message.
                BaseVO vo = JSONObject.parseObject(result, BaseVO.class);
                if (vo.isOk()) {
                    adapter.removeData(posDel);
                    ToastUtils.toast("删除成功");
                } else {
                    ToastUtils.toast(vo.getMsg());
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        }, _mActivity, true));
    }


    /**
     * Receives every String posted on the default bus; only one equal to `TAG`, as sent back by
     * the price fragment, triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRailwayAddPriceFragmentEvent(String tag) {
        if (tag.equals(TAG)) {
            loadData();
        }
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first load is deferred until the enter animation finishes.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released before unregistering, so the bus must not deliver an event
        // between these two calls.
        holder = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reapplied every time the fragment becomes visible, not only on creation.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }


}
