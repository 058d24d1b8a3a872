/*
 * Shows the call records of one cargo as a paged list, where tapping a row dials that record's
 * driver. After the enter animation, loadData posts the cargo id and the current page number. It
 * then hands the parsed list to the adapter and moves the page counter forward. Scrolling to the
 * end requests the next page until the server's totalPage is reached, and pull-to-refresh starts
 * again from page 1. The cargo id travels through the fragment arguments set by newInstance.
 */
package com.rennelia.app.fragment.cargo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUICenterGravityRefreshOffsetCalculator;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.CargoCallLogAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.CargoCallLogBean;
import com.rennelia.app.databinding.FragmentCargoCallLogListBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.listener.BaseRecyclerOnScrollListener;
import com.rennelia.app.util.IntentUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.List;

public class CargoCallLogListFragment extends BaseBackFragment {

    private static final String TAG = "CargoCallLogListFragment";

    private FragmentCargoCallLogListBinding holder;

    private List<CargoCallLogBean> dataList;

    private CargoCallLogAdapter adapter;

    /**
     * Becomes true once a response shows the last page has been fetched, which stops
     * scroll-triggered loading. Only a later response resets it, so a refresh that resets the page
     * clears it only when the new data arrives.
     */
    private boolean dataLoaded = false;

    /**
     * Next page to request, starting at 1 and advanced only after a response parses successfully.
     */
    private int nowPage = 1;

    public static CargoCallLogListFragment newInstance(Long cargoId) {
        Bundle args = new Bundle();
        // putLong unboxes cargoId, so a null argument throws here.
        args.putLong("cargo_id", cargoId);
        CargoCallLogListFragment fragment = new CargoCallLogListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentCargoCallLogListBinding.inflate(inflater, container, false);
        LinearLayout root = holder.getRoot();

        BaseActivityKit.setTopBarBack(_mActivity, "通话记录", holder.topbar);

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

                // The reset runs after a 2000 ms delay. finishRefresh hides the indicator as soon
                // as the request is sent, not when its response arrives.
                holder.pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view may be destroyed during the delay, and onDestroyView clears
                        // holder to signal that.
                        if (holder == null) {
                            return;
                        }
                        nowPage = 1;
                        loadData();
                        holder.pullToRefresh.finishRefresh();
                    }
                }, 2000);

            }
        });

        adapter = new CargoCallLogAdapter(_mActivity);

        adapter.setOnClickListener(new CargoCallLogAdapter.OnClickListener() {
            @Override
            public void onClick(CargoCallLogBean item) {
                // Dials the driver's number stored on the tapped record.
                IntentUtils.gotoCall(_mActivity, item.getDriverPhone());
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);

        holder.recyclerList.setLayoutManager(layoutManager);

        holder.recyclerList.addOnScrollListener(new BaseRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Without this check, scrolling past the last page would keep requesting empty
                // pages beyond totalPage.
                if (!dataLoaded) {
                    loadData();
                }
            }
        });

        holder.recyclerList.setAdapter(adapter);


        return root;
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Loading waits for the enter animation, so the first page request happens only once the
        // fragment is fully shown.
        loadData();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // 状态栏设为白色
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }


    private void loadData() {

        // The cargo id defaults to 0 when the argument is missing.
        PostSubscribe.me(this).post("/portal/cargo/call-log", Kv.by("page", nowPage).set("cargo_id", getArguments().getLong("cargo_id", 0L)), new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String data) {

                try {

                    JSONObject getData = JSONObject.parseObject(data);

                    dataList = getData.getJSONArray("list").toJavaList(CargoCallLogBean.class);
                    // For example, with totalPage 3 and nowPage 3 this becomes true, and nowPage
                    // then moves on to 4.
                    dataLoaded = (getData.getInteger("totalPage") <= nowPage);
                    adapter.setData(dataList, nowPage);
                    adapter.notifyDataSetChanged();
                    nowPage++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        }, _mActivity, true));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the delayed refresh runnable detect that the view is gone.
        holder = null;
    }
}
