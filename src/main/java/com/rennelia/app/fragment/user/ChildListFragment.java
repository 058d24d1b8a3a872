/*
 * Shows a paged list of sub-accounts, requested one page at a time from "/user/user/child-list".
 * nowPage and dataLoaded are shared by four triggers: the first load after the enter animation,
 * pull-to-refresh, scrolling to the end, and matching RefreshBean events. Each non-empty page
 * advances nowPage and sets dataLoaded once the server's page count is reached. Tapping a row
 * opens CargoUserFragment with that user's id. The add button opens ChildAddFragment with this
 * class's TAG, and that screen posts the TAG back to trigger a reload from page 1.
 */
package com.rennelia.app.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUICenterGravityRefreshOffsetCalculator;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.ChildAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.RefreshBean;
import com.rennelia.app.bean.UserVo;
import com.rennelia.app.databinding.FragmentChildListBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.cargo.CargoUserFragment;
import com.rennelia.app.fragment.goods.GoodsBuyFragment;
import com.rennelia.app.fragment.listener.BaseRecyclerOnScrollListener;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 子账号列表
 */
public class ChildListFragment extends BaseBackFragment {

    private static final String TAG = ChildListFragment.class.getSimpleName();
    private FragmentChildListBinding holder;

    /**
     * Set only inside loadData after a non-empty page; resetting nowPage to 1 leaves it unchanged
     * until that request returns.
     */
    private boolean dataLoaded = false;
    /**
     * Page number for the next request; it is advanced only after a non-empty page is shown.
     */
    private int nowPage = 1;

    //数据展示
    private List<UserVo> dataList;
    private ChildAdapter adapter;


    public static ChildListFragment newInstance() {

        Bundle bundle = new Bundle();

        ChildListFragment fragment = new ChildListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Runs on the main thread, and only for events whose tag equals this TAG, such as the one
     * ChildAddFragment posts after a successful add.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshBean event) {
        //当前刷新
        if (event.getTag().equals(TAG)) {
            nowPage = 1;
            loadData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentChildListBinding.inflate(inflater, container, false);
        LinearLayout layout = holder.getRoot();

        // Registered here and unregistered in onDestroyView, so refresh events are received only
        // while the view exists.
        EventBus.getDefault().register(this);

        BaseActivityKit.setTopBarBack(_mActivity, "子账号列表", holder.topbar);

        Button btn = holder.topbar.addRightTextButton("添加+", 2);
        btn.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the user to purchase when the session user has no sub-account allowance;
                // otherwise passes TAG so the add screen can request a refresh.
                if (Session.getUser(_mActivity).hasChild()) {
                    start(ChildAddFragment.newInstance(TAG));
                } else {
                    start(GoodsBuyFragment.newInstance("C"));
                }

            }
        });

        holder.refreshLayout.setRefreshOffsetCalculator(new QMUICenterGravityRefreshOffsetCalculator());
        holder.refreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // The reload starts after 2000 ms; the null check covers a view destroyed during
                // that delay. finishRefresh runs as soon as the request is sent, not when it
                // completes.
                holder.refreshLayout.postDelayed(() -> {
                    if (holder == null) {
                        return;
                    }
                    nowPage = 1;
                    loadData();
                    holder.refreshLayout.finishRefresh();
                }, 2000);

            }
        });
        adapter = new ChildAdapter(_mActivity);
        adapter.setOnClickListener(rs -> {
            start(CargoUserFragment.newInstance(rs.getId()));
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        //添加到列表中
        holder.recyclerList.setLayoutManager(layoutManager);
        // Scroll-end loading is skipped once dataLoaded is true.
        holder.recyclerList.addOnScrollListener(new BaseRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                //判断是否加载结束
                if (!dataLoaded)
                    loadData();
            }
        });
        holder.recyclerList.setAdapter(adapter);

        return layout;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Initial load waits for the enter animation to finish.
        loadData();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }


    /**
     * Posts the current page and reads data.list into UserVo objects and data.pages as the total
     * page count.
     */
    private void loadData() {
        PostSubscribe.me(this).post("/user/user/child-list",
                Kv.by("page", nowPage), new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String result) {
                        try {
                            JSONObject jo = JSONObject.parseObject(result)
                                    .getJSONObject("data");
                            dataList = jo.getJSONArray("list")
                                    .toJavaList(UserVo.class);

                            if (dataList.size() > 0) {
                                //是否加载结束
                                dataLoaded = (jo.getInteger("pages") <= nowPage);

                                //设置数据
                                adapter.setData(dataList, nowPage);
                                adapter.notifyDataSetChanged();
                                //页数加1
                                nowPage++;
                            } else {
                                // An empty page leaves nowPage and dataLoaded unchanged, so the
                                // next scroll-end requests the same page again.
                                ToastUtils.toast("暂无数据");
                            }
                        } catch (Exception e) {
                            // Catches a missing "data", "list" or "pages" field as well as
                            // unparsable text.
                            ToastUtils.toast("数据错误");
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                }, _mActivity, true));
    }
}
