/*
 * Lists the user's messages page by page, with pull-to-refresh, loading more on scroll, and
 * tapping a row to open NoticeDetailFragment. Every load goes through loadData, which posts
 * nowPage, hands the result to the adapter and advances nowPage on success; dataLoaded records
 * that the last page has been reached so scrolling stops asking for more. Becoming visible, a pull
 * refresh and a RefreshBean event carrying this class's TAG each reset nowPage to 1 before
 * loading. requestSeq ensures that only the latest request's response changes the shared page
 * state.
 */
package com.rennelia.app.fragment.notice;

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
import com.rennelia.app.adapter.NoticeAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.NoticeBean;
import com.rennelia.app.bean.RefreshBean;
import com.rennelia.app.databinding.FragmentNoticeBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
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

public class NoticeFragment extends BaseBackFragment {


    private FragmentNoticeBinding holder;
    private List<NoticeBean> dataList;
    private NoticeAdapter adapter;
    /**
     * True once the server reports no pages beyond the one just loaded; it blocks onLoadMore but
     * not a reload from page 1.
     */
    private boolean dataLoaded = false;
    /**
     * Identifies refresh events meant for this list; RefreshBean events with other tags are
     * ignored.
     */
    private static final String TAG = NoticeFragment.class.getSimpleName();
    /**
     * The next page to request, starting at 1; it moves forward only after a page has been
     * applied.
     */
    private int nowPage = 1;
    /**
     * Counts requests; only the response to the latest request is applied.
     */
    private int requestSeq = 0;

    public static NoticeFragment newInstance() {
        Bundle bundle = new Bundle();
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentNoticeBinding.inflate(inflater, container, false);
        LinearLayout root = holder.getRoot();
        BaseActivityKit.setTopBarBack(_mActivity, "我的消息", holder.topbar);
        EventBus.getDefault().register(this);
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
                // The reload starts after a 2 second delay, and the indicator is closed right
                // after the request is sent rather than when the response arrives.
                holder.refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view may be destroyed during the delay; without this check the
                        // binding would be used after being set to null.
                        if (holder == null) {
                            return;
                        }
                        nowPage = 1;
                        loadData();
                        holder.refreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });

        adapter = new NoticeAdapter(_mActivity);
        adapter.setOnClickListener(new NoticeAdapter.OnClickListener() {
            @Override
            public void onClick(NoticeBean rs) {
                // The row's id is all the detail page needs, since it fetches the message itself.
                start(NoticeDetailFragment.newInstance(rs.getId()));
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        holder.recyclerList.setLayoutManager(linearLayoutManager);
        holder.recyclerList.addOnScrollListener(new BaseRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Stops requests past the last page; dataLoaded is recomputed on every applied
                // response, so a reload from page 1 clears it when more pages exist.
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
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor(((BaseActivity) _mActivity), BaseConstant.WHITE_COLOR, true);
        // Reloading from page 1 on every visibility change means returning from a detail page
        // shows fresh data, for example with updated read states.
        nowPage = 1;
        loadData();
    }


    private void loadData() {
        // Each call takes a new sequence number; if a refresh sends request 3 while page 2 is
        // still pending as request 2, the page 2 response is dropped because 2 no longer equals
        // requestSeq.
        final int seq = ++requestSeq;
        PostSubscribe.me(this).post("/bigdata/message/list", Kv.by("page", nowPage), new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String data) {
                if (seq != requestSeq) {
                    return;
                }
                try {
                    JSONObject resp = JSONObject.parseObject(data).getJSONObject("data");
                    dataList = resp.getJSONArray("list").toJavaList(NoticeBean.class);
                    // For example, with pages 3 and nowPage 3 this becomes true and scrolling
                    // stops loading; with nowPage 2 it stays false.
                    dataLoaded = resp.getInteger("pages") <= nowPage;
                    // The adapter gets the page number with the list, because how a page is merged
                    // with rows already shown is decided inside the adapter.
                    adapter.setData(dataList, nowPage);
                    adapter.notifyDataSetChanged();
                    // An empty result hides the whole refresh layout, including the list.
                    if (adapter.getItemCount() == 0) {
                        holder.refreshLayout.setVisibility(View.GONE);
                    } else {
                        holder.refreshLayout.setVisibility(View.VISIBLE);
                    }
                    // Incremented only after the page has been applied, so a failed or dropped
                    // response leaves the same page to be asked for again.
                    nowPage++;
                } catch (Exception e) {
                    // A malformed response shows a generic toast and hides the list.
                    ToastUtils.toast("数据错误");
                    holder.refreshLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(String error) {

            }
        }, _mActivity, true));
    }

    /**
     * Lets other screens trigger a reload of page 1 by posting a RefreshBean with this class's
     * TAG; it runs on the main thread because it touches the adapter through loadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshBean bean) {
        if (bean.getTag().equals(TAG)) {
            nowPage = 1;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView, so events stop once the view is destroyed.
        EventBus.getDefault().unregister(this);
        holder = null;
    }


}
