/*
 * Pages through the user's fuel cards from the server into a list with pull-to-refresh and
 * load-more on scroll. nowPage names the next page to fetch, and dataLoaded turns true once the
 * last page arrives, which stops further load-more calls. A pull-to-refresh and a RefreshBean
 * event with a matching tag both reset nowPage to 1 and reload. Shipper users can tap a card to
 * open FuelCardAddFragment with this class's TAG, so a save there posts the event that refreshes
 * this list.
 */
package com.rennelia.app.fragment.fuel_card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUICenterGravityRefreshOffsetCalculator;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.FuelCardAdapter;
import com.rennelia.app.bean.FuelCardBean;
import com.rennelia.app.bean.RefreshBean;
import com.rennelia.app.databinding.FragmentFuelCardListBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.listener.BaseRecyclerOnScrollListener;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FuelCardFragment extends BaseBackFragment {
    private FragmentFuelCardListBinding holder;
    private List<FuelCardBean> dataList;
    private FuelCardAdapter adapter;
    private static final String TAG = "FuelCardFragment";
    /**
     * True once the fetched page is at or past totalPage, and onLoadMore skips fetching while it
     * is set. A refresh resets nowPage but not this flag; the next successful load recomputes it.
     */
    private boolean dataLoaded = false;
    /**
     * Page number sent with the next request; it starts at 1 and rises by one after each
     * successful load.
     */
    private int nowPage = 1;

    public static FuelCardFragment newInstance() {
        Bundle bundle = new Bundle();

        FuelCardFragment fragment = new FuelCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentFuelCardListBinding.inflate(inflater, container, false);
        LinearLayout view = holder.getRoot();
        BaseActivityKit.setTopBarBack(_mActivity, "加油卡", holder.topbar);
        EventBus.getDefault().register(this);

        holder.pullToRefresh.setRefreshOffsetCalculator(new QMUICenterGravityRefreshOffsetCalculator());
        holder.pullToRefresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // The reload runs after a 2000 ms delay, and finishRefresh is called right after
                // the request is sent, not when its response arrives.
                holder.pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view can be destroyed during the delay, and onDestroyView nulls
                        // holder, so in that case the runnable returns here without reloading.
                        if (holder == null) return;
                        nowPage = 1;
                        loadData();
                        holder.pullToRefresh.finishRefresh();
                    }
                }, 2000);
            }
        });
        adapter = new FuelCardAdapter(_mActivity);
        adapter.setOnClickListener(new FuelCardAdapter.OnClickListener() {
            @Override
            public void onClick(FuelCardBean rs) {
                // Only shippers get the edit screen; taps from other users do nothing.
                if (Session.getUser(_mActivity).isShipper()) {
                    start(FuelCardAddFragment.newInstance(rs.getId(), false, TAG));
                }
            }

        });
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        holder.recyclerList.setLayoutManager(manager);
        holder.recyclerList.addOnScrollListener(new BaseRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (!dataLoaded) loadData();
            }
        });
        holder.recyclerList.setAdapter(adapter);

        return view;
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        loadData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, R.color.bg5, true);
    }

    private void loadData() {
        PostSubscribe.me(this).post("/portal/fuel_card/index", Kv.by("page", nowPage), new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String data) {
                try {
                    JSONObject res = JSONObject.parseObject(data);
                    dataList = res.getJSONArray("list").toJavaList(FuelCardBean.class);
                    // With totalPage 3, page 1 and page 2 leave dataLoaded false and move nowPage
                    // to 2 and then 3. Page 3 sets it true and nowPage becomes 4, so scrolling no
                    // longer loads.
                    dataLoaded = res.getInteger("totalPage") <= nowPage;
                    // totalRow, not the size of this page, decides whether the list or the empty
                    // view is shown.
                    if (res.getInteger("totalRow") > 0) {
                        holder.pullToRefresh.setVisibility(View.VISIBLE);
                        holder.emptyView.setVisibility(View.GONE);
                    } else {
                        holder.pullToRefresh.setVisibility(View.GONE);
                        holder.emptyView.setVisibility(View.VISIBLE);
                    }
                    // The page number is passed along with the rows; how they combine with earlier
                    // pages depends on the adapter.
                    adapter.setData(dataList, nowPage);
                    adapter.notifyDataSetChanged();
                    nowPage++;
                } catch (Exception e) {
                    holder.pullToRefresh.setVisibility(View.GONE);
                    holder.emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String msg) {

            }
        }, _mActivity, true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshBean bean) {
        // Events that carry another screen's tag are ignored.
        if (bean.getTag().equals(TAG)) {
            nowPage = 1;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so each view lifetime registers once and
        // unregisters once.
        EventBus.getDefault().unregister(this);

        holder = null;

    }
}
