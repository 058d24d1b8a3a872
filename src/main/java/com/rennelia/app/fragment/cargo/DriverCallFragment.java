/*
 * Shows the driver's call log as a paged list, with pull-to-refresh and loading of further pages
 * as the user scrolls. loadData posts the current page number, gives each returned page to the
 * adapter and then advances nowPage. dataLoaded records whether the server's totalPage has been
 * reached, so the load-more listener stops requesting once it has. The first page is fetched when
 * the enter animation ends, and a refresh resets the paging state and fetches page one again.
 * reloadData and every outcome of loadData share isReloaded, so a refresh is ignored until the
 * previous request finishes.
 */
package com.rennelia.app.fragment.cargo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.CargoDetailActivity;
import com.rennelia.app.adapter.DriverCallAdapter;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.bean.DriverCallBean;
import com.rennelia.app.databinding.FragmentDriverCallBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.listener.BaseRecyclerOnScrollListener;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.List;

public class DriverCallFragment extends BaseBackFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "DriverCallFragment";
    /**
     * View binding, set in onCreateView and nulled in onDestroyView, so any callback that can run
     * after the view is gone must check it first.
     */
    private FragmentDriverCallBinding holder;
    private DriverCallAdapter adapter;
    private boolean dataLoaded = false;
    private List<DriverCallBean> dataList;
    /**
     * Next page to request. It starts at 1 and only increases after a page parses, so a failed
     * request is retried with the same page number.
     */
    private int nowPage=1; // 当前页
    /**
     * Running sum of every vertical scroll delta. mInAtTop is true while this sum is zero or
     * negative, meaning the list is back at its start.
     */
    private int mScrollTotal;
    private boolean mInAtTop = true;
    /**
     * True from the start of a refresh until its request completes, fails or cannot be parsed;
     * reloadData returns early while it is set.
     */
    private boolean isReloaded = false;



    public static DriverCallFragment newInstance() {
        Bundle args = new Bundle();
        DriverCallFragment fragment = new DriverCallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentDriverCallBinding.inflate(inflater, container, false);
        RelativeLayout root = holder.getRoot();

        holder.topbar.setTitle("通话记录").getPaint().setFakeBoldText(true);
        Button back = holder.topbar.addLeftTextButton(StrKit.getIconString(_mActivity, R.string.icon_back), 2);
        back.setTextSize(20);
        back.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
        back.setTypeface(BaseApplication.getFont());
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });

        holder.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        holder.refreshLayout.setOnRefreshListener(this);

        adapter = new DriverCallAdapter(_mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.recyclerView.setAdapter(adapter);
        initClick();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
    }


    private void initClick() {
        //给每一个item设置一个点击事件
        adapter.setOnItemClickListener(new DriverCallAdapter.OnClickListener() {
            @Override
            public void onClick(DriverCallBean item) {
                // The cargo detail screen opens only when goVerify returns true; otherwise the tap
                // does nothing more here.
                if (!DialogUtils.goVerify(_mActivity)) {
                    return;
                }
                CargoDetailActivity.start(_mActivity, Long.valueOf(item.getCargoId()));
            }
        });

        holder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mScrollTotal += dy;
                mInAtTop = (mScrollTotal <= 0);
            }
        });

        holder.recyclerView.addOnScrollListener(new BaseRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // 1: loading, 3: all pages loaded
                adapter.setLoadState(1);
                // Worked example: with totalPage 3, pages 1 and 2 leave dataLoaded false. Page 3
                // sets it because 3 <= 3, so the next scroll to the end only switches the footer
                // to state 3.
                if (!dataLoaded) {
                    _mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadData(true);
                        }
                    });
                } else {
                    adapter.setLoadState(3);
                }

            }
        });
    }


    private void loadData(boolean showDialog) {

        PostSubscribe.me(this).post("/portal/call-log/list", Kv.by("page", nowPage), new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String data) {
                try {
                    JSONObject jsonObj = JSONObject.parseObject(data).getJSONObject("data");
                    dataList = jsonObj.getJSONArray("list").toJavaList(DriverCallBean.class);
                    dataLoaded = jsonObj.getInteger("totalPage") <= nowPage;
                    // nowPage is passed before it is incremented, so it is the number of the page
                    // these rows belong to.
                    adapter.setData(dataList, nowPage);
                    adapter.notifyDataSetChanged();
                    // 2: loading complete
                    adapter.setLoadState(2);
                    nowPage++;
                    // Clearing this allows the next pull-to-refresh. Until a load completes,
                    // further refreshes are ignored.
                    isReloaded = false;
                } catch (Exception e) {
                    // A malformed body, such as a missing data or list field, lands here. nowPage
                    // is not advanced, so the next load asks for the same page.
                    isReloaded = false;
                    ToastUtils.toast("数据解析错误");
                }

            }

            @Override
            public void onError(String errorMsg) {
                isReloaded = false;
            }
        }, _mActivity, showDialog));
    }


    private void reloadData() {
        if (isReloaded) {
            return;
        }
        // The order matters. isReloaded is set before the request so that a second refresh during
        // it is dropped. dataLoaded and nowPage are reset before loadData reads nowPage for the
        // request body.
        dataLoaded = false;
        isReloaded = true;
        nowPage = 1;
        loadData(false);
        scrollToTop();
    }

    @Override
    public void onRefresh() {
        // The reload runs after a one-second delay, and by then the view may have been destroyed,
        // which is why holder is checked. The spinner is turned off as soon as the request is
        // started, not when it returns.
        holder.refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (holder == null) {
                    return;
                }
                reloadData();
                holder.refreshLayout.setRefreshing(false);
            }
        }, 1000);
    }

    private void scrollToTop() {
        this.holder.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Loading here rather than in onCreateView starts the first request only after the enter
     * transition has finished. It uses the current nowPage, which is 1 on a fresh instance.
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        loadData(false);
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, R.color.bg5, true);
    }

}
