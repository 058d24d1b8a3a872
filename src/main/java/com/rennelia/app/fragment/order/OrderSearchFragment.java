/*
 * Shows the user's orders as a paged, tab-filtered list and also drives location reporting for
 * orders. Tabs come from BaseConstant.orderTags, or a local fallback list, and set the tags in
 * requestData. setTab, reloadData and loadData then post the tags, the page number and the shared
 * BaseConstant.searchKw to /portal/order/search, and the results go to OrderAdapter page by page.
 * Visibility, pull-to-refresh, tab changes, EventBus order events and the keyword screen all lead
 * into that path, and isReloaded blocks overlapping reloads. Separately, a broadcast receiver
 * copies the shared BaseConstant.mOrderFormItemsBean into fields, requests its URL, and starts or
 * stops LocationOpenApi reporting.
 */
package com.rennelia.app.fragment.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.rennelia.app.R;
import com.rennelia.app.activity.AddCargoActivity;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.DriverTrackActivity;
import com.rennelia.app.activity.OrderPictureActivity;
import com.rennelia.app.adapter.OrderAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.CargoSearchPO;
import com.rennelia.app.bean.JpushBean;
import com.rennelia.app.bean.OrderSimpleBean;
import com.rennelia.app.databinding.FragmentOrderSearchBinding;
import com.rennelia.app.fragment.MainFragment;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseMainFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.listener.BaseRecyclerOnScrollListener;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.wxkeyboard.NumberBoardBean;
import com.rennelia.app.view.wxkeyboard.widget.PasswordPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSearchFragment extends BaseMainFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "OrderSearchFragment";
    private FragmentOrderSearchBinding holder;
    /**
     * True once the last page has arrived (pages <= nowPage); onLoadMore then stops fetching, and
     * only reloadData sets it back to false.
     */
    private boolean dataLoaded = false;
    private OrderAdapter adapter;
    /**
     * Next page to request, starting at 1; it goes up after each successful page and is reset to 1
     * by reloadData, onSupportVisible and onLazyInitView.
     */
    private int nowPage = 1;
    /**
     * Holds the current tag filter; loadData reads its tags and writes the page number into it.
     */
    private CargoSearchPO requestData = new CargoSearchPO();
    private String nowClickTag;
    private PasswordPopup passwordPopup;
    /**
     * Running sum of vertical scroll deltas; mInAtTop is true while the sum is at or below zero,
     * that is, while the list is at its top.
     */
    private int mScrollTotal;
    private boolean mInAtTop = true;
    private String arrowDown;
    /**
     * Tag carried across a programmatic switch to tab 0, so the tab listener loads it instead of
     * the tab label; it is cleared after one use.
     */
    private String searchTag;
    /**
     * True while a reloadData request is pending; every completion path of loadData sets it back
     * to false, so a failed reload does not block later ones.
     */
    private boolean isReloaded = false;
    private WLHYReceiver receiver;
    List<String> orderSearchTags;

    /**
     * These fields are filled by WLHYReceiver from BaseConstant.mOrderFormItemsBean and read by
     * getWLHYData, startLocationApi and stopLocationApi; they keep the values of the last
     * broadcast.
     */
    String url = "";//请求的url
    String uploadType = "";//状态码
    String orderNo = "";//订单号
    String startCode = "";//起始城市核心
    String endCode = "";//到达城市核心
    String serialNumber = "";//所在上下文流水号
    String isUpload = "";//是否上报

    public static OrderSearchFragment newInstance() {
        Bundle args = new Bundle();
        OrderSearchFragment fragment = new OrderSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Switches MainFragment to this fragment and loads the given tag. If another tab is selected,
     * selecting tab 0 fires onTabSelected, which uses searchTag in place of the tab label. If tab
     * 0 is already selected no callback would fire, so setTab is called directly.
     */
    public void search(String num) {
        EventBus.getDefault().post(new MainFragment.TabSelect(TAG));
        if (holder.tabSegment.getSelectedIndex() != 0) {
            searchTag = num;
            holder.tabSegment.selectTab(0);
        } else {
            setTab(num);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentOrderSearchBinding.inflate(inflater, container, false);
        LinearLayout rootView = holder.getRoot();
        // Paired with the unregister call in onDestroyView, so a recreated view can register
        // again.
        EventBus.getDefault().register(this);
        arrowDown = getResourceString(R.string.icon_arrow_down);

        new NumberBoardBean().setTag(TAG);
        //注册广播
        receiver = new WLHYReceiver();
        IntentFilter filter = new IntentFilter("com.rennelia.app.WLHY_BROADCAST");
        // The receiver is not exported, so only broadcasts from this app reach it; onDestroyView
        // unregisters it.
        ContextCompat.registerReceiver(_mActivity, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        holder.topbar.setTitle("我的运单");
        holder.topbar.setBackgroundColor(BaseConstant.THEME_COLOR);
        requestData.setPage(1);
        holder.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        holder.refreshLayout.setOnRefreshListener(this);
        adapter = new OrderAdapter(_mActivity, holder.emptyView);
        LinearLayoutManager llm = new LinearLayoutManager(_mActivity);
        holder.recyclerView.setLayoutManager(llm);
        holder.recyclerView.setAdapter(adapter);

        int normalColor = QMUIResHelper.getAttrColor(_mActivity, R.attr.qmui_config_color_gray_6);
        QMUIResHelper.getAttrColor(_mActivity, R.attr.qmui_config_color_blue);
        holder.tabSegment.setDefaultNormalColor(normalColor);
        holder.tabSegment.setDefaultSelectedColor(BaseConstant.THEME_COLOR);
        holder.tabSegment.reset();
        holder.tabSegment.setHasIndicator(true);
        holder.tabSegment.setIndicatorWidthAdjustContent(false);
        holder.tabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);

        // Falls back to the built-in tags when the shared tags are null or empty; orderSearchTags
        // must hold at least one entry, since get(0) below reads it.
        if (BaseConstant.orderTags == null || BaseConstant.orderTags.size() < 1) {
            initLocalOrderTags();
        } else {
            orderSearchTags = new ArrayList<>();
            orderSearchTags = BaseConstant.orderTags;
        }
        for (int i = 0; i < (orderSearchTags.size()); i++) {
            holder.tabSegment.addTab(new QMUITabSegment.Tab(" " +
                    orderSearchTags.get(i) + "  "));
        }
        // The tab listener is attached only after this call, so this first selection loads
        // nothing; the first request comes from onSupportVisible.
        holder.tabSegment.selectTab(0);
        requestData.setTags(orderSearchTags.get(0));
        holder.tabSegment.notifyDataChanged();
        holder.tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int i) {
                // Example: search("已完成") while tab 3 is shown selects tab 0, and this line then
                // picks "已完成" instead of the label of tab 0.
                String tag = searchTag != null ? searchTag : orderSearchTags.get(i);
                searchTag = null;
                setTab(tag);
            }

            @Override
            public void onTabUnselected(int i) {
            }

            @Override
            public void onTabReselected(int i) {
            }

            @Override
            public void onDoubleTap(int i) {
            }
        });


        holder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mScrollTotal += dy;
                mInAtTop = mScrollTotal <= 0;
            }
        });
        holder.recyclerView.addOnScrollListener(new BaseRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // 加载中
                adapter.setLoadState(1);
                // While pages remain, fetch the next one; nowPage already points past the last
                // page loaded.
                if (!dataLoaded) {
                    _mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadData();
                        }
                    });

                } else {
                    // 已加载完毕
                    adapter.setLoadState(3);
                }
            }

        });
        initClick();
        if (Session.getUser(_mActivity).isShipper()) {
            holder.relativeLayout.setVisibility(View.VISIBLE);
        } else holder.relativeLayout.setVisibility(View.GONE);
        holder.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyword screen opens only while no keyword is set; once a keyword is active,
                // kwDelete must clear it first.
                if (BaseConstant.searchKw.equals("")) {
                    startBrotherFragment(OrderSearchMessageFragment.newInstance(TAG));
                }
            }
        });
        holder.kwDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the shared keyword and reloading from page 1 brings back the tag
                // results without a keyword.
                BaseConstant.searchKw = "";
                holder.search.setText("搜索");
                holder.kwDelete.setVisibility(View.GONE);
                reloadData();
            }
        });
        return rootView;
    }

    /**
     * Default tags used when BaseConstant.orderTags is empty; the first one, "全部", is also the tag
     * set in onLazyInitView.
     */
    private void initLocalOrderTags() {
        orderSearchTags = new ArrayList<>();
        orderSearchTags.add("全部");
        orderSearchTags.add("待装货");
        orderSearchTags.add("待卸货");
        orderSearchTags.add("待传回单");
        orderSearchTags.add("待付运费");
        orderSearchTags.add("待付回单");
        orderSearchTags.add("取消中");
        orderSearchTags.add("已取消");
        orderSearchTags.add("已完成");
    }

    private void initClick() {
        // The listener gets the clicked button view, and its trimmed label picks the action.
        // Before any action the user must pass DialogUtils.goVerify and have a password set;
        // otherwise the password dialog opens and nothing else happens.
        adapter.setOnItemClickListener((position, view, vh) -> {
            if (!DialogUtils.goVerify(_mActivity)) return;
            if (!Session.getUser(_mActivity).isPassword()) {
                DialogUtils.setPwd(_mActivity);
                return;
            }
            OrderSimpleBean orderSimpleBean = adapter.getItem(position);
            System.out.println(orderSimpleBean.toString());
            TextView tv = (TextView) view;
            if (tv.getText().toString().trim().equals("转运")){
                Intent intent = new Intent(_mActivity, AddCargoActivity.class);
                // Cargo and order ids arrive as strings; Long.parseLong throws
                // NumberFormatException if they are not numeric text.
                intent.putExtra("id", Long.parseLong(orderSimpleBean.getCargoId()));
                intent.putExtra("copy", false);
                intent.putExtra("tag", TAG);
                intent.putExtra("isMain", "Y");
                intent.putExtra("parent_order_id",Long.parseLong(orderSimpleBean.getOrderId()));
                startActivity(intent);
            } else if (tv.getText().toString().trim().equals("运输轨迹")){
                Intent intent = new Intent(_mActivity, DriverTrackActivity.class);
                intent.putExtra("orderId",orderSimpleBean.getOrderId());
                startActivity(intent);
            } else if (tv.getText().toString().trim().equals("查看子订单")){
                startBrotherFragment(OrderChildListFragment.newInstance(TAG, Long.parseLong(orderSimpleBean.getOrderId())));
            } else if (tv.getText().toString().trim().equals("评价")){
                startBrotherFragment(OrderCommentFragment.newInstance(TAG, orderSimpleBean));
            } else if (tv.getText().toString().trim().equals("回单上传")){
                OrderPictureActivity.start(_mActivity, TAG, 1, "回单", "RECEIPT", Long.valueOf(Long.parseLong(orderSimpleBean.getOrderId())));
            } else {
                ToastUtils.toast("flow_id为空！");
            }
        });
    }

    /**
     * Posts the current tag, nowPage and BaseConstant.searchKw. On success dataLoaded becomes
     * pages <= nowPage, the list goes to adapter.setData with its page number, and nowPage
     * advances. Example: with pages 3 and nowPage 3, the list is marked all loaded, load state 3
     * is set, page 3 is shown, and nowPage becomes 4.
     */
    private void loadData() {
        Log.i("dddddddddddd==","/portal/order/search");
        requestData.setPage(nowPage);
        PostSubscribe.me(this)
                .postJson("/portal/order/search", Kv.by("tags", requestData.getTags())
                        .set("page", nowPage).set("kw", BaseConstant.searchKw), new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String result) {
                        Log.i("dddddddddd===onComplete","catch");
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(result);
                            if (StrKit.isOk(jsonObject)) {
                                JSONObject jsonData = jsonObject.getJSONObject("data");
                                List datas = jsonData.getJSONArray("list").toJavaList(OrderSimpleBean.class);
                                int pages = jsonData.getInteger("pages");
                                dataLoaded = pages <= nowPage;
                                if (dataLoaded) {
                                    adapter.setLoadState(3);
                                }
                                adapter.setData(datas, nowPage);
                                nowPage++;
                                isReloaded = false;
                            } else {
                                ToastUtils.toast(jsonObject.getString("message"));
                                isReloaded = false;
                            }
                        } catch (Exception e) {
                            Log.i("dddddddddd===catch","catch");
                            e.printStackTrace();
                            isReloaded = false;
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.toast(errorMsg);
                        Log.i("dddddddddd===errorMsg",errorMsg);
                        isReloaded = false;
                    }
                }, _mActivity, true));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.THEME_COLOR, true);
        // Mirrors the shared keyword, which OrderSearchMessageFragment may have set just before
        // this screen returned.
        if (BaseConstant.searchKw.equals("")) {
            holder.search.setText("搜索");
            holder.kwDelete.setVisibility(View.GONE);
        } else {
            holder.search.setText(BaseConstant.searchKw);
            holder.kwDelete.setVisibility(View.VISIBLE);
        }
        // Reloads page 1 each time the fragment becomes visible; this goes around reloadData, so
        // isReloaded and dataLoaded are left as they are.
        nowPage = 1;
        loadData();
    }

    /**
     * Restarts paging from page 1; it returns at once while an earlier reload is still pending, so
     * fast tab switches or refreshes don't stack requests.
     */
    private void reloadData() {
        if (isReloaded) return;
        dataLoaded = false;
        isReloaded = true;
        nowPage = 1;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJpushEvent(JpushBean jpushBean) {
        // Only push events whose name starts with "order_" affect this list; the user data is
        // refreshed as well.
        if (jpushBean.getEvent().startsWith("order_")) {
            DialogUtils.alert(_mActivity, jpushBean.getTitle());
            // 刷新用户信息
            Session.refreshUser(_mActivity);
            reloadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddEvent(OrderSuccessBean orderSuccessBean) {
        // search also sets the tag through setTab, so the list reloads with the tag carried by the
        // event.
        requestData.setTags(orderSuccessBean.getTag());
        search(orderSuccessBean.getTag());
    }

    @Override
    public void onRefresh() {
        // Waits 1000 ms; the holder check covers a view destroyed during the wait, since
        // onDestroyView sets holder to null.
        holder.refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (holder == null) return;
                reloadData();
                // 停止刷新
                holder.refreshLayout.setRefreshing(false);
            }
        }, 1000);
    }

    private void scrollToTop() {
        holder.recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (passwordPopup != null) {
            passwordPopup = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
        EventBus.getDefault().unregister(this);
        if (receiver != null) {
            _mActivity.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Sets the filter tag and reloads from page 1, subject to the isReloaded guard.
     */
    private void setTab(String tag) {
        requestData.setTags(tag);
        reloadData();

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Resets paging to page 1 and the tag to "全部" when the view is first set up.
        isReloaded = false;
        nowPage = 1;
        requestData.setTags("全部");
    }

    //广播接收器
    public class WLHYReceiver extends BroadcastReceiver {
        // 处理广播内容
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only when the shared bean is set. Its url, name and value go to url, uploadType
            // and isUpload. Data items titled order_no, start_code, end_code and serial_number
            // fill the matching fields; other titles are ignored, and a title that is absent keeps
            // the earlier value.
            if (BaseConstant.mOrderFormItemsBean != null) {
                url = BaseConstant.mOrderFormItemsBean.getUrl();
                uploadType = BaseConstant.mOrderFormItemsBean.getName();
                isUpload = BaseConstant.mOrderFormItemsBean.getValue();
                for (int i = 0; i < BaseConstant.mOrderFormItemsBean.getData().size(); i++) {
                    if (BaseConstant.mOrderFormItemsBean.getData().get(i).getTitle().equals("order_no")) {
                        orderNo = BaseConstant.mOrderFormItemsBean.getData().get(i).getValue();
                    } else if (BaseConstant.mOrderFormItemsBean.getData().get(i).getTitle().equals("start_code")) {
                        startCode = BaseConstant.mOrderFormItemsBean.getData().get(i).getValue();
                    } else if (BaseConstant.mOrderFormItemsBean.getData().get(i).getTitle().equals("end_code")) {
                        endCode = BaseConstant.mOrderFormItemsBean.getData().get(i).getValue();
                    } else if (BaseConstant.mOrderFormItemsBean.getData().get(i).getTitle().equals("serial_number")) {
                        serialNumber = BaseConstant.mOrderFormItemsBean.getData().get(i).getValue();
                    }
                }
                getWLHYData();
            }

        }
    }

    //获取开始上报
    private void getWLHYData() {
        // Reporting starts or stops only if the response body equals isUpload exactly and
        // uploadType is "start_locate" or "end_locate". A different body clears the shared bean,
        // while a network error leaves it set.
        PostSubscribe.me(this).get(url, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                if (isUpload.equals(result)) {
                    if (uploadType.equals("start_locate")) {
                        //开始运单上报
                        startLocationApi();
                    } else if (uploadType.equals("end_locate")) {
                        //停止运单上报
                        stopLocationApi();
                    }
                } else {
                    BaseConstant.mOrderFormItemsBean = null;
                }
            }

            @Override
            public void onError(String errorMsg) {
                Log.i("getWLHYDataerror===", errorMsg);
            }
        }, _mActivity, true));
    }

    //网络货运定位启动
    private void startLocationApi() {
        // Builds one ShippingNoteInfo from the broadcast fields; success and failure both clear
        // the shared bean, so the next broadcast needs a new one.
        ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[1];
        ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
        shippingNoteInfo.setShippingNoteNumber(orderNo);
        shippingNoteInfo.setSerialNumber(serialNumber);
        shippingNoteInfo.setStartCountrySubdivisionCode(startCode);
        shippingNoteInfo.setEndCountrySubdivisionCode(endCode);
        shippingNoteInfos[0] = shippingNoteInfo;

        LocationOpenApi.start(_mActivity, shippingNoteInfos, new OnResultListener() {
            @Override
            public void onSuccess() {
                Log.i("ssssssssssss====", "网络货运定位启动成功");
                BaseConstant.mOrderFormItemsBean = null;

            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                Log.i("ssssssssssss====", "网络货运定位启动失败" + errorCode + errorMsg);
                BaseConstant.mOrderFormItemsBean = null;
            }
        });
    }

    //网络货运定位结束
    private void stopLocationApi() {
        // Builds the same single note as startLocationApi, this time passed to
        // LocationOpenApi.stop.
        ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[1];
        ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
        shippingNoteInfo.setShippingNoteNumber(orderNo);
        shippingNoteInfo.setSerialNumber(serialNumber);
        shippingNoteInfo.setStartCountrySubdivisionCode(startCode);
        shippingNoteInfo.setEndCountrySubdivisionCode(endCode);
        shippingNoteInfos[0] = shippingNoteInfo;

        LocationOpenApi.stop(_mActivity, shippingNoteInfos, new OnResultListener() {
            @Override
            public void onSuccess() {
                Log.i("ssssssssssss====", "网络货运定位结束成功");
                BaseConstant.mOrderFormItemsBean = null;
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                Log.i("ssssssssssss====", "网络货运定位结束失败" + errorCode + errorMsg);
                BaseConstant.mOrderFormItemsBean = null;
            }
        });
    }

}
