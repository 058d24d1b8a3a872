/*
 * Searches trucks page by page, filtered by the start region, end region and attributes held in
 * requestData. Filters change through the top-bar reset, through region and attribute picker
 * results delivered on EventBus, and through a one-time location broadcast. Each change restarts
 * paging through reloadData, while scrolling to the end asks for the next page. Every request
 * captures requestGen, and bumping it on a restart makes replies from older requests be dropped,
 * so a slow earlier page cannot overwrite a newer result. The first page loads in onLazyInitView,
 * after onCreateView has built the list.
 */
package com.rennelia.app.fragment.truck;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.DriverLocateActivity;
import com.rennelia.app.activity.RegionActivity;
import com.rennelia.app.adapter.TruckPageAdapter;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.AttributeBean;
import com.rennelia.app.bean.MapBean;
import com.rennelia.app.bean.TruckListBean;
import com.rennelia.app.bean.TruckSearchPO;
import com.rennelia.app.databinding.FragmentTruckSearchBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseMainFragment;
import com.rennelia.app.fragment.listener.BaseRecyclerOnScrollListener;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.IntentUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.labels.AttributeFragment;
import com.rennelia.app.view.region.Area;
import com.rennelia.app.view.region.AreaDataService;
import com.rennelia.app.view.region.AreaParentLevel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TruckSearchFragment extends BaseMainFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Sent along when the pickers are launched; region and attribute events carrying a different
     * tag are ignored, so results meant for other screens leave this search alone.
     */
    private String TAG = TruckSearchFragment.class.getSimpleName();


    private FragmentTruckSearchBinding viewHolder;

    /**
     * Holds only the most recent page returned, not the accumulated results.
     */
    List<TruckListBean> list = new ArrayList<>();
    private AreaDataService areaService;
    private String arrow, arrowDown;
    /**
     * True once the last page has arrived; load-more then shows the end state instead of sending a
     * request.
     */
    private boolean dataLoaded = false;
    /**
     * The page the next loadData requests; it advances only after a successful reply.
     */
    private int nowPage = 1;
    /**
     * Changes whenever paging restarts; replies from requests made before that are ignored.
     */
    private int requestGen = 0;
    /**
     * Search criteria sent as the request body; the reset button replaces the whole object, which
     * clears both regions and the attributes at once.
     */
    private TruckSearchPO requestData = new TruckSearchPO();
    private TruckPageAdapter adapter;
    /**
     * Records which region label opened the picker, because onRegionEvent needs it to decide
     * whether the returned Area sets the start or the end.
     */
    private String nowClickTag;


    public static TruckSearchFragment newInstance() {
        Bundle args = new Bundle();
        TruckSearchFragment fragment = new TruckSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewHolder = FragmentTruckSearchBinding.inflate(inflater, container, false);
        LinearLayout rootView = viewHolder.getRoot();
        // Registered here and unregistered in onDestroyView, so events are handled only while a
        // view exists.
        EventBus.getDefault().register(this);

        areaService = new AreaDataService(_mActivity);

        // 设置字体
        arrow = getResourceString(R.string.icon_arrow);
        arrowDown = getResourceString(R.string.icon_arrow_down);
        viewHolder.startArea.setTypeface(BaseApplication.getFont());
        viewHolder.endArea.setTypeface(BaseApplication.getFont());
        viewHolder.truckAttr.setTypeface(BaseApplication.getFont());

        requestData.setPage(1);
        viewHolder.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        viewHolder.refreshLayout.setOnRefreshListener(this);
        adapter = new TruckPageAdapter(_mActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        // 配置参数
        viewHolder.recyclerView.setLayoutManager(linearLayoutManager);
        viewHolder.recyclerView.setAdapter(adapter);

        viewHolder.topbar.setTitle("车辆搜索");
        viewHolder.topbar.addRightTextButton("全部", 2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A fresh object clears every filter; both region labels return to their
                // placeholder text before paging restarts.
                requestData = new TruckSearchPO();
                viewHolder.startArea.setText("起始地" + arrowDown);
                viewHolder.endArea.setText("目的地" + arrowDown);
                reloadData();
            }
        });
        // 自动定位
        isAutoLocate = true;
        return rootView;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.THEME_COLOR, true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewHolder = null;
        EventBus.getDefault().unregister(this);
    }

    private void initClick() {
        viewHolder.startArea.setOnClickListener(v->{
            nowClickTag = "start_code";
            // The picker is seeded with the last code of the current selection and this fragment's
            // TAG, so its result comes back to onRegionEvent.
            RegionActivity.start(_mActivity, requestData.getLastStr(requestData.getStartCode()), TAG);
        });
        viewHolder.endArea.setOnClickListener(v->{
            nowClickTag = "end_code";
            RegionActivity.start(_mActivity, requestData.getLastStr(requestData.getEndCode()), TAG);
        });
        viewHolder.truckAttr.setOnClickListener(v->{
            // Opened with the current attributes; the chosen set comes back as an AttributeBean to
            // onAttributeEvent.
            startBrotherFragment(AttributeFragment.newInstance(requestData.getAttrs(), TAG, true, false));
        });
        adapter.setOnItemClickListener((position, v, holder) -> {
            // Every item action is gated by the verification check; when it returns false nothing
            // else happens.
            if (!DialogUtils.goVerify(_mActivity)) {
                return;
            }
            TruckListBean data = adapter.getItem(position);
            switch (v.getId()) {
                case R.id.iv_locate:
                    MapBean map = new MapBean();
                    map.setEndArea(data.getLocateText());
                    // Coordinates arrive as strings and are parsed into a latitude-then-longitude
                    // array for the map screen.
                    map.setEndGeo(new double[]{Double.parseDouble(data.getLat()), Double.parseDouble(data.getLng())});

                    Intent intent = new Intent(_mActivity, DriverLocateActivity.class);
                    intent.putExtra("map", map);
                    startActivity(intent);
                    break;
                case R.id.iv_phone:
                    IntentUtils.gotoCall(_mActivity, data.getUserPhone());
                    break;
                default:
                    // Any click outside the locate and phone views opens the detail screen for the
                    // item's id.
                    startBrotherFragment(TruckDetailFragment.newInstance(data.getId()));
            }
        });
    }



    private void loadData() {
        requestData.setPage(nowPage);
        // Captured at send time and compared on reply, so responses to requests made before the
        // last restart are dropped.
        final int gen = requestGen;
        PostSubscribe.me(TruckSearchFragment.this).postBean("/portal/truck/search", requestData, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String json) {
                if (gen != requestGen) {
                    return;
                }
                try {
                    JSONObject result = JSONObject.parseObject(json);
                    if (StrKit.isOk(result)) {
                        list = result.getJSONObject("data").getJSONArray("list").toJavaList(TruckListBean.class);
                        // With 3 pages in total, the reply to page 3 sets this true, while the
                        // reply to page 2 leaves it false so another load is allowed.
                        dataLoaded = result.getJSONObject("data").getInteger("pages") <= nowPage;
                        adapter.setData(list, nowPage);
                        adapter.notifyDataSetChanged();
                        adapter.setLoadState(2);
                        // Advanced only here, so a rejected or failed request asks for the same
                        // page next time.
                        nowPage++;
                    } else {
                        // A failed status shows the server message and keeps nowPage where it was.
                        DialogUtils.alert(_mActivity, result.getString("message"));
                    }
                } catch (Exception e) {
                    ToastUtils.toast("数据解析错误");
                }
            }

            @Override
            public void onError(String explain) {
                // Stale errors are dropped too, so they cannot change the load state shown for a
                // newer request.
                if (gen != requestGen) {
                    return;
                }
                adapter.setLoadState(2);
                ToastUtils.toast(explain);
            }
        }, _mActivity, true));
    }


    /**
     * 接收选择的属性
     *
     * @param attr
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttributeEvent(AttributeBean attr) {
        // Only attribute results sent with this fragment's tag apply; a match replaces the
        // attributes and restarts from page 1.
        if (attr.getTag().equals(TAG)) {
            requestData.setAttrs(attr.getAttrs());
            reloadData();
        }
    }

    /**
     * Acts only while isAutoLocate is true, which onCreateView sets. The first broadcast sets the
     * start region from its area extra and clears the flag, so later broadcasts are ignored.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Area area = intent.getParcelableExtra("area");
            // 系统自动定位
            if (isAutoLocate) {
                // Resets the page and bumps the generation before loading, so replies to earlier
                // requests are ignored.
                nowPage = 1;
                requestGen++;
                requestData.setStart(getAreas(area));
                viewHolder.startArea.setText(area.getFullName() + arrowDown);
                isAutoLocate = false;
                loadData();
            }
        }
    }

    /**
     * Turns the single chosen area into the sorted list AreaParentLevel produces, which is the
     * form setStart and setEnd take.
     */
    private List<Area> getAreas(Area area) {
        AreaParentLevel parentLevel = new AreaParentLevel(area, areaService);
        return parentLevel.getSortedAreas();
    }

    /**
     * 接收选择的地区
     *
     * @param area
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegionEvent(Area area) {

        if (!area.getTag().equals(TAG)) {
            return;
        }
        // If neither tag is set, no filter changes but the search still reloads.
        if ("start_code".equals(nowClickTag)) {
            viewHolder.startArea.setText(area.getFullName() + arrowDown);
            requestData.setStart(getAreas(area));
        }
        if ("end_code".equals(nowClickTag)) {
            viewHolder.endArea.setText(area.getFullName() + arrowDown);
            requestData.setEnd(getAreas(area));
        }
        reloadData();
    }

    private void reloadData() {
        // Clearing the end flag, returning to page 1 and bumping the generation together make the
        // next request a fresh first page, and its reply is the only one accepted.
        dataLoaded = false;
        nowPage = 1;
        requestGen++;
        loadData();
    }

    @Override
    public void onRefresh() {
        // The reload runs after a one-second delay. The null check covers the view being destroyed
        // in the meantime, and the spinner stops once the request is sent, not when it returns.
        viewHolder.refreshLayout.postDelayed(() -> {
            if (viewHolder == null) {
                return;
            }
            reloadData();
            viewHolder.refreshLayout.setRefreshing(false);
        }, 1000L);
    }

    // 滚动条在Y轴上滚动的距离
    private int mScrollTotal;
    // 是否在顶部
    private boolean mInAtTop = true;
    // 是否等待系统自动定位
    private boolean isAutoLocate = false;

    // 回到顶部
    private void scrollToTop() {
        // Smooth-scrolls the list back to position zero.
        viewHolder.recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Click handlers, the first page load and both scroll listeners are set up on lazy init
        // rather than in onCreateView.
        initClick();
        loadData();

        viewHolder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Running sum of vertical deltas, so it measures the distance from the top since
                // this listener was added.
                mScrollTotal += dy;
                // A total of zero or less counts as being at the top.
                mInAtTop = (mScrollTotal <= 0) ? true : false;
            }
        });

        viewHolder.recyclerView.addOnScrollListener(new BaseRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The loading state is shown first, then replaced by the end state when every page
                // is already in.
                adapter.setLoadState(1);
                if (!dataLoaded) {//如果没有加载全部
                    _mActivity.runOnUiThread(() -> loadData());
                } else {
                    adapter.setLoadState(3);
                }
            }
        });
    }

}
