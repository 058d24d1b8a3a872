/*
 * Shows the user's own cargo listings as a paged, pull-to-refresh list, filtered by a tab flag,
 * and lets each row be favourited, re-priced, bumped to the top, taken down, copied, bid-listed or
 * opened. Rows arrive through loadData, which posts the current flag and page number and hands the
 * parsed list to the adapter. reloadData restarts paging at page 1, and it runs after a tab
 * change, on becoming visible, on pull-to-refresh, after a successful favourite or refresh-top,
 * and after a submit event. The isReloaded and reloadPending flags make reloads run one at a time.
 * finishReload runs on every loadData outcome, clears the busy flag and replays one deferred
 * reload. Load-more paging is wired in onLazyInitView, and the EventBus registration made in
 * onCreateView is undone in onDestroyView.
 */
package com.rennelia.app.fragment.cargo;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.AddCargoActivity;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.CargoDetailActivity;
import com.rennelia.app.adapter.CargoMyAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.BaseVO;
import com.rennelia.app.bean.CargoMyBean;
import com.rennelia.app.bean.CargoPO;
import com.rennelia.app.bean.CargoSearchPO;
import com.rennelia.app.bean.CargoSearchVo;
import com.rennelia.app.bean.CargoSubmitSubscribeBean;
import com.rennelia.app.databinding.FragmentCargoMyBinding;
import com.rennelia.app.fragment.MainFragment;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseMainFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.bid.BidPriceListFragment;
import com.rennelia.app.fragment.listener.BaseRecyclerOnScrollListener;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.TabControlView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CargoMyFragment extends BaseMainFragment implements SwipeRefreshLayout.OnRefreshListener {
    private final static String TAG = CargoMyFragment.class.getSimpleName();

    /**
     * View binding for the layout; it is null after onDestroyView, which is why the delayed
     * refresh and the deferred reload check it before touching views.
     */
    private FragmentCargoMyBinding holder;
    private CargoMyAdapter adapter;
    /**
     * Becomes true once the server's page count is at or below the page just fetched; while true,
     * load-more stops requesting.
     */
    private boolean dataLoaded = false;
    /**
     * Number of the next page to request: reset to 1 by reloadData and incremented after each page
     * that parses.
     */
    private int nowPage = 1;
    /**
     * Only its flag is read when building a request, so it serves as the holder of the current
     * tab's flag.
     */
    private CargoSearchPO requestData = new CargoSearchPO();
    /**
     * Running sum of vertical scroll deltas from the tracking listener; mInAtTop is true while the
     * sum is zero or less.
     */
    private int mScrollTotal;
    private boolean mInAtTop = true;
    private String nowClickTag;

    /**
     * Empty argument bundle: the fragment takes no parameters.
     */
    public static CargoMyFragment newInstance() {
        Bundle args = new Bundle();
        CargoMyFragment fragment = new CargoMyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentCargoMyBinding.inflate(inflater, container, false);
        RelativeLayout view = holder.getRoot();
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers only fire
        // while a view exists.
        EventBus.getDefault().register(this);
        // 下拉刷新设置
        holder.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        holder.refreshLayout.setOnRefreshListener(this);

        adapter = new CargoMyAdapter(_mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);

        holder.recyclerView.setLayoutManager(layoutManager);
        holder.recyclerView.setAdapter(adapter);

        // Flag "A" is also what the tab listener's default branch picks, so the first load matches
        // the initially selected tab.
        requestData.setFlag("A");
        requestData.setPage(1);

        holder.tabWrap.setBackgroundColor(BaseConstant.THEME_COLOR);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(BaseConstant.THEME_COLOR);
        // GradientDrawable takes the radius in pixels, not dp.
        gd.setCornerRadius(5);
        holder.cargoAdd.setBackgroundDrawable(gd);
        initClick();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        holder = null;
    }

    private void initClick() {
        // Add button: goVerify must pass, then a user without a password is sent to set one;
        // otherwise AddCargoActivity opens with id 0 and copy false, unlike the copy action below,
        // which passes the row's id and copy true.
        holder.cargoAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DialogUtils.goVerify(_mActivity)) {
                    return;
                }
                if (!Session.getUser(_mActivity).isPassword()) {
                    DialogUtils.setPwd(_mActivity);
                } else {
                    Long id = 0L;
                    Intent intent = new Intent(_mActivity, AddCargoActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("copy", false);
                    intent.putExtra("tag", TAG);
                    startActivity(intent);
                }
            }
        });

        holder.tabFlag.setOnTabSelectionChangedListener(new tabClickLinstener());

        adapter.setOnItemClickListener((position, view, holder) ->
        {
            // Set before verification and before the action runs, because delete() reads posDel
            // when it sends the request and removes that index when the server answers.
            posDel = position;
            if (!DialogUtils.goVerify(_mActivity)) {
                return;
            }
            // vo is captured by the confirm lambda, so the id deleted is the one shown when the
            // row was tapped.
            CargoSearchVo vo = adapter.getItem(position);
            switch (view.getId()) {
                case R.id.cargo_fav:
                    saveFav(vo.getId());
                    break;
                case R.id.cargo_update:
                    // Re-pricing passes a CargoPO whose only field set is the id, as a string.
                    CargoPO po = new CargoPO();
                    po.setId(String.valueOf(adapter.getItem(position).getId()));
                    startBrotherFragment(CargoMoneyFragment.newInstance(TAG, po));
                    break;
                case R.id.cargo_refresh_top:
                    refreshTop(vo.getId());
                    break;
                case R.id.cargo_delete:
                    // The delete request is sent only when the confirm button is pressed;
                    // dismissing the dialog sends nothing.
                    DialogUtils.confirm(_mActivity, "系统提醒", "该操作无法恢复，确认下架吗？", (dialog, v) -> {
                        delete(vo.getId());
                        dialog.dismiss();
                    });
                    break;
                case R.id.cargo_bid:
                    startBrotherFragment(BidPriceListFragment.newInstance(TAG, adapter.getItem(position).getId()));
                    break;
                case R.id.cargo_calls:
                    startBrotherFragment(CargoCallLogListFragment.newInstance(vo.getId()));
                    break;
                case R.id.cargo_copy:
                    Intent intent = new Intent(_mActivity, AddCargoActivity.class);
                    intent.putExtra("id", adapter.getItem(position).getId());
                    intent.putExtra("tag", TAG);
                    intent.putExtra("copy", true);
                    startActivity(intent);
                    break;
                // Any other clicked view id, such as the row itself, opens the detail screen.
                default:
                    CargoDetailActivity.start(_mActivity, vo.getId());
            }
        });
    }

    /**
     * On an ok reply the whole list is reloaded from page 1 rather than patching the one row; a
     * not-ok reply shows the server's message.
     */
    private void saveFav(Long id) {
        PostSubscribe
                .me(this)
                .post("/portal/cargo/save-fav", Kv.by("id", id),
                        new OnHttpSubscribe(new OnHttpListener() {
                            @Override
                            public void onComplete(String body) {
                                BaseVO baseVO = JSONObject.parseObject(body, BaseVO.class);
                                if (baseVO.isOk()) {
                                    reloadData();
                                } else {
                                    ToastUtils.toast(baseVO.getMsg());
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                ToastUtils.toast(errorMsg);
                            }
                        }, _mActivity, true));
    }

    /**
     * Same flow as saveFav: the refresh-top result is shown by reloading from page 1.
     */
    private void refreshTop(Long id) {
        PostSubscribe
                .me(this)
                .post("/portal/cargo/refresh-top", Kv.by("id", id),
                        new OnHttpSubscribe(new OnHttpListener() {
                            @Override
                            public void onComplete(String body) {
                                BaseVO baseVO = JSONObject.parseObject(body, BaseVO.class);
                                if (baseVO.isOk()) {
                                    reloadData();
                                } else {
                                    ToastUtils.toast(baseVO.getMsg());
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                ToastUtils.toast(errorMsg);
                            }
                        }, _mActivity, true));
    }

    /**
     * Adapter index of the most recently clicked row; -1 until a row is clicked.
     */
    int posDel = -1;

    private void delete(Long id) {
        // Copies the index now, so a row click during the request cannot change which position the
        // success handler removes.
        final int pos = posDel;
        PostSubscribe
                .me(this)
                .post("/portal/cargo/delete", Kv.by("id", id),
                        new OnHttpSubscribe(new OnHttpListener() {
                            @Override
                            public void onComplete(String body) {
                                BaseVO baseVO = JSONObject.parseObject(body, BaseVO.class);
                                if (baseVO.isOk()) {
                                    // On success the row is removed locally instead of reloading
                                    // the list.
                                    adapter.removeData(pos);
                                    ToastUtils.toast("下架成功");
                                } else {
                                    ToastUtils.toast(baseVO.getMsg());
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                ToastUtils.toast(errorMsg);
                            }
                        }, _mActivity, true));
    }

    /**
     * Maps the tab value to a flag: "常发货源" gives C, "发货历史" gives B, "已失效" gives D, and any other
     * value gives A. The flag goes to both the request and the adapter so that rows render for the
     * same flag that was fetched.
     */
    private class tabClickLinstener implements TabControlView.OnTabSelectionChangedListener {

        @Override
        public void newSelection(String text, String value) {
            switch (value) {
                case "常发货源":
                    requestData.setFlag("C");
                    adapter.setFlag("C");
                    reloadData();
                    break;
                case "发货历史":
                    requestData.setFlag("B");
                    adapter.setFlag("B");
                    reloadData();
                    break;
                case "已失效":
                    requestData.setFlag("D");
                    adapter.setFlag("D");
                    reloadData();
                    break;
                default:
                    requestData.setFlag("A");
                    adapter.setFlag("A");
                    reloadData();
            }
        }
    }


    /**
     * Holds only the most recently fetched page; each load replaces it.
     */
    List<CargoSearchVo> list = new ArrayList<>();

    /**
     * Requests page nowPage with the current flag. isRefresh is passed through to OnHttpSubscribe:
     * reloads pass false and load-more passes true.
     */
    private void loadData(boolean isRefresh) {
        requestData.setPage(nowPage);
        PostSubscribe
                .me(this)
                .post("/portal/cargo/my", Kv.by("flag", requestData.getFlag()).set("page", nowPage),
                        new OnHttpSubscribe(new OnHttpListener() {
                            @Override
                            public void onComplete(String body) {
                                try {
                                    JSONObject jsonObject = JSONObject.parseObject(body);
                                    // A not-ok reply shows the server's message and ends the
                                    // reload without touching the list or the page counter.
                                    boolean loginStatus = StrKit.isOk(jsonObject);
                                    if (!loginStatus) {
                                        DialogUtils.alert(_mActivity, jsonObject.getString("message"));
                                        finishReload();
                                        return;
                                    }
                                    // 数据序列化
                                    list = jsonObject
                                            .getJSONObject("data")
                                            .getJSONArray("list")
                                            .toJavaList(CargoSearchVo.class);
                                    // Computed before nowPage++. For example, with pages = 3,
                                    // loading page 3 gives 3 <= 3, so dataLoaded becomes true and
                                    // the next load-more sets state 3 instead of requesting page
                                    // 4.
                                    dataLoaded = jsonObject
                                            .getJSONObject("data")
                                            .getInteger("pages") <= nowPage;
                                    // 数据显示
                                    adapter.setData(list, nowPage);
                                    adapter.notifyDataSetChanged();
                                    // The load-state values are set in this order: 1 when
                                    // load-more starts, 2 after a page arrives, 3 when no pages
                                    // remain.
                                    adapter.setLoadState(2);
                                    // 页码调整
                                    nowPage++;

                                    finishReload();
                                } catch (Exception e) {
                                    ToastUtils.toast("数据解析错误");
                                    finishReload();
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                ToastUtils.toast(errorMsg);
                                finishReload();
                            }
                        }, _mActivity, isRefresh));
    }


    /**
     * Pops the back stack bean.getBack() times (a value of zero or less pops nothing), then
     * reloads so the list reflects the submitted cargo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKvEvent(CargoSubmitSubscribeBean bean) {
        for (int i = 0; i < bean.getBack(); i++) {
            _mActivity.onBackPressed();
        }
        reloadData();
    }

    /**
     * True from the moment reloadData starts a request until finishReload runs for it.
     */
    private boolean isReloaded = false;
    private boolean reloadPending = false;

    /**
     * While a reload is in flight, further calls are deferred, and one more reload runs when it
     * finishes. For example, becoming visible and a tab change at the same moment end with the
     * latest flag shown. Paging restarts at page 1 with dataLoaded cleared.
     */
    private void reloadData() {
        if (isReloaded) {
            reloadPending = true;
            return;
        }
        dataLoaded = false;
        isReloaded = true;
        nowPage = 1;
        loadData(false);
        scrollToTop();
    }

    /**
     * The deferred reload is replayed only while the view exists, because reloadData ends with
     * scrollToTop, which dereferences holder.
     */
    private void finishReload() {
        isReloaded = false;
        if (reloadPending) {
            reloadPending = false;
            if (holder != null) {
                reloadData();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Waits 1000 ms, then starts the reload and hides the spinner at once, without waiting for
        // the reply.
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

    /**
     * The bean's contents are not read; the event only asks MainFragment to select the tab
     * identified by this fragment's TAG.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddEvent(CargoMyBean treeBean) {
        EventBus.getDefault().post(new MainFragment.TabSelect(TAG));

    }

    /**
     * Needs a live view, because holder is dereferenced without a check.
     */
    private void scrollToTop() {
        holder.recyclerView.smoothScrollToPosition(0);
    }


    /**
     * Each time the fragment becomes visible, the list is refetched from page 1 with the current
     * flag.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.THEME_COLOR, true);
        reloadData();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        // Keeps mScrollTotal and mInAtTop up to date from every scroll delta.
        holder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mScrollTotal += dy;
                mInAtTop = mScrollTotal <= 0;
            }
        });

        // At the end of the list, this marks loading (state 1) and then either fetches nowPage or
        // marks the end (state 3).
        holder.recyclerView.addOnScrollListener(new BaseRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                adapter.setLoadState(1);
                if (!dataLoaded) {
                    _mActivity.runOnUiThread(() -> {
                        loadData(true);
                    });
                } else {
                    adapter.setLoadState(3);
                }
            }
        });
    }
}
