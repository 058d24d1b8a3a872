/*
 * Shows a server-backed, paged list of cards with pull-to-refresh, scroll-to-load-more and a
 * search shortcut, and hands a tapped card back to the caller. loadData requests page nowPage and
 * gives the received list to the adapter. It then sets dataLoaded when the last page has arrived
 * and advances nowPage. Scrolling loads only while dataLoaded is false, and a refresh resets
 * nowPage to 1 first. The first request waits for the enter animation. A tapped card is tagged,
 * posted on EventBus, and the fragment is backed out of.
 */
package com.rennelia.app.fragment.fuel_card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUICenterGravityRefreshOffsetCalculator;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.FuelCardAdapter;
import com.rennelia.app.bean.FuelCardBean;
import com.rennelia.app.databinding.FragmentFuelCardListBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.listener.BaseRecyclerOnScrollListener;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.List;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;

public class FuelCardSelectFragment extends SwipeBackFragment {

    private static final String TAG = "FuelCardSelectFragment";

    private FragmentFuelCardListBinding holder;

    private List<FuelCardBean> dataList;

    /**
     * Recomputed from each successful response. It is true once the last page has been received,
     * and it blocks further scroll-triggered loads.
     */
    private boolean dataLoaded = false;

    /**
     * The next page to request, starting at 1. It advances only after a response parses
     * successfully.
     */
    private int nowPage = 1;

    private FuelCardAdapter adapter;

    private String returnTag;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
    }

    public static FuelCardSelectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        FuelCardSelectFragment fragment = new FuelCardSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentFuelCardListBinding.inflate(inflater, container, false);
        View root = holder.getRoot();
        Bundle bundle = getArguments();
        if (bundle != null) {
            returnTag = bundle.getString("tag");
        }
        BaseActivityKit.setTopBarBack(_mActivity, "选择油卡", holder.topbar);
        Button searchButton = holder.topbar.addRightTextButton(getString(R.string.icon_search), 4);
        BaseActivityKit.addGrayIcon(_mActivity, searchButton);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the same tag, so a card picked on the search screen reaches subscribers
                // with the same tag as one picked here.
                start(FuelCardSearchFragment.newInstance(returnTag));
            }
        });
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
                // The reload runs 2000 ms after the pull. The view may be destroyed during that
                // delay, hence the null check on holder. finishRefresh runs as soon as loadData
                // returns.
                holder.pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
                rs.setTag(returnTag);
                EventBus.getDefault().post(rs);
                // Unlike the search screen, which finishes the activity, this only performs a back
                // press.
                _mActivity.onBackPressed();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        holder.recyclerList.setLayoutManager(layoutManager);
        holder.recyclerList.addOnScrollListener(new BaseRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (!dataLoaded) loadData();
            }
        });
        holder.recyclerList.setAdapter(adapter);
        return root;
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first page is requested only after the enter transition ends, not in onCreateView.
        loadData();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reapplied every time the fragment becomes visible, for example on returning from the
        // search screen.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, R.color.bg5, true);
    }

    private void loadData() {
        PostSubscribe.me(this).post("/portal/fuel_card/index", Kv.by("page", nowPage), new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject jObj = JSONObject.parseObject(result);
                    dataList = jObj.getJSONArray("list").toJavaList(FuelCardBean.class);
                    // Example: with totalPage 3 and nowPage 3, this sets dataLoaded to true, and
                    // nowPage then becomes 4.
                    dataLoaded = jObj.getInteger("totalPage") <= nowPage;
                    // totalRow decides between the list and the empty view. A response with 0 rows
                    // hides the list entirely.
                    if (jObj.getInteger("totalRow") > 0) {
                        holder.pullToRefresh.setVisibility(View.VISIBLE);
                        holder.emptyView.setVisibility(View.GONE);
                    } else {
                        holder.pullToRefresh.setVisibility(View.GONE);
                        holder.emptyView.setVisibility(View.VISIBLE);
                    }
                    // nowPage is passed before it is incremented, so it names the page just
                    // received.
                    adapter.setData(dataList, nowPage);
                    adapter.notifyDataSetChanged();
                    nowPage += 1;
                } catch (Exception e) {
                    holder.pullToRefresh.setVisibility(View.GONE);
                    holder.emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String errorMsg) {
            }
        }, _mActivity, true));
    }
}
