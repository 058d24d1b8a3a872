/*
 * Lists the user's bound bank cards page by page from the card-list endpoint. loadData requests
 * page nowPage, hands the parsed list and page number to the adapter and then advances nowPage.
 * Once the server's page count is reached, dataLoaded stops further load-more calls. A
 * pull-to-refresh or a RefreshBean carrying this TAG resets the list to page 1, and the add
 * screens post such an event after a successful bind. The top-bar button opens the shipper or
 * driver add screen with this TAG, and tapping a card opens DeleteBankCardActivity.
 */
package com.rennelia.app.fragment.bank_card;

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
import com.rennelia.app.activity.DeleteBankCardActivity;
import com.rennelia.app.adapter.BankCardAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.BankCardBean;
import com.rennelia.app.bean.RefreshBean;
import com.rennelia.app.databinding.FragmentBankCardListBinding;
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

public class BankCardFragment extends BaseBackFragment {

    private final static String TAG = BankCardFragment.class.getSimpleName();
    private FragmentBankCardListBinding holder;
    //记录是否全部加载完成
    private boolean dataLoaded = false;
    /**
     * The 1-based page requested by the next loadData call. It advances only after a response is
     * parsed.
     */
    private int nowPage = 1;
    private List<BankCardBean> dataList;
    private BankCardAdapter adapter;

    public static BankCardFragment newInstance() {
        Bundle args = new Bundle();
        BankCardFragment fragment = new BankCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentBankCardListBinding.inflate(inflater, container, false);
        View rootView = holder.getRoot();
        BaseActivityKit.setTopBarBack(_mActivity, "银行卡", holder.topbar);

        EventBus.getDefault().register(this);
        // The add screen receives TAG so that its success event is accepted by onRefresh below.
        Button btn = holder.topbar.addRightTextButton("添加+", 2);
        btn.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Session.getUser(_mActivity).isShipper()) {
                    start(AddBankCardShipperFragment.newInstance(TAG));
                } else {
                    start(AddBankCardDriverFragment.newInstance(TAG));
                }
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
                // The reload starts after a fixed 2000 ms. By then the view may be gone, which
                // sets holder to null, so the runnable checks for it.
                holder.pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (holder == null) {
                            return;
                        }
                        nowPage = 1;
                        loadData();
                        // The spinner is closed as soon as the request is started, without waiting
                        // for the response.
                        holder.pullToRefresh.finishRefresh();
                    }
                }, 2000);
            }
        });

        adapter = new BankCardAdapter(_mActivity);

        adapter.setOnClickListener(rs -> {
            // TAG is passed with the card's id, bank name and card number.
            DeleteBankCardActivity.start(_mActivity,TAG,Long.valueOf(rs.getId()),rs.getBankName(),rs.getCardNo());
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        holder.recyclerList.setLayoutManager(linearLayoutManager);
        holder.recyclerList.addOnScrollListener(new BaseRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                //loadmore
                if (!dataLoaded) {
                    // Further pages are requested only while the last response reported more pages
                    // than the one just loaded.
                    loadData();
                }
            }
        });
        holder.recyclerList.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first page loads after the enter animation ends, not in onCreateView.
        loadData();

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }


    private void loadData() {
        PostSubscribe.me(this).post("/pay/mybank/card-list", Kv.by("page", nowPage), new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
                    dataList = data.getJSONArray("list").toJavaList(BankCardBean.class);

                    // Compared before the increment. With pages=3, loading page 3 sets it to true,
                    // while page 2 leaves it false. With no cards the server reports pages=0,
                    // which is also true on page 1.
                    dataLoaded = data.getInteger("pages") <= nowPage;

                    // The total count, not the size of this page, decides between the list and the
                    // empty view.
                    if (data.getInteger("total") > 0) {
                        holder.pullToRefresh.setVisibility(View.VISIBLE);
                        holder.emptyView.setVisibility(View.GONE);
                    } else {
                        holder.pullToRefresh.setVisibility(View.GONE);
                        holder.emptyView.setVisibility(View.VISIBLE);
                    }
                    // nowPage still holds the page just loaded when it is handed to the adapter.
                    adapter.setData(dataList, nowPage);
                    adapter.notifyDataSetChanged();
                    nowPage++;
                } catch (Exception e) {
                    // On a parse failure the empty view is shown and nowPage is not advanced, so
                    // the next load asks for the same page.
                    holder.pullToRefresh.setVisibility(View.GONE);
                    holder.emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String errorMsg) {
            }
        }, _mActivity, true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshBean obj) {
        if (obj.getTag().equals(TAG)) {
            nowPage = 1;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        holder = null;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Passes a colour resource id, whereas onSupportVisible passes BaseConstant.WHITE_COLOR.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, R.color.bg5, true);
    }
}
