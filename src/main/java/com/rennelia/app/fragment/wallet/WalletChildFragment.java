/*
 * Shows a wallet balance with a menu of account shortcuts, fetches the balance from the server,
 * and refreshes it when push or refresh events arrive. onCreateView registers with EventBus and
 * reads the session user and font. View setup and the first balance request wait until
 * onEnterAnimationEnd, which calls initView and then refreshData. loadData's callback writes both
 * the displayed balance and the walletMoney field, and the transfer entry passes that field on
 * when tapped. Menu taps are routed by comparing each item's title text, so the titles added in
 * initView and the switch cases must stay identical.
 */
package com.rennelia.app.fragment.wallet;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.PasswordActivity;
import com.rennelia.app.adapter.MyInfoAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.ActionMyBean;
import com.rennelia.app.bean.JpushBean;
import com.rennelia.app.bean.RefreshBean;
import com.rennelia.app.bean.UserBean;
import com.rennelia.app.databinding.FragmentWalletChildBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.cargo.SelectFreightChargeListFragment;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.IntentUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletChildFragment extends BaseBackFragment {

    private List<ActionMyBean> mMyData;
    private MyInfoAdapter     mMyInfoAdapter;
    private Typeface typeface;
    /**
     * Simple class name that is passed to the screens this fragment starts and matched against
     * RefreshBean tags in onWalletTransferEvent.
     */
    private static final String TAG = WalletChildFragment.class.getSimpleName();
    /**
     * Last balance parsed from the server. It stays zero until the first successful balance
     * response, so a transfer opened before then receives zero.
     */
    BigDecimal walletMoney =new BigDecimal("0");
    private UserBean userBean;


    public static WalletChildFragment newInstance() {
        Bundle args = new Bundle();
        WalletChildFragment fragment = new WalletChildFragment();
        fragment.setArguments(args);

        return fragment;
    }


    private FragmentWalletChildBinding holder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.holder = null;
        // Registration happens in onCreateView, so unregistering here keeps the two paired for
        // each view; EventBus rejects registering an object that is already registered.
        EventBus.getDefault().unregister(this);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentWalletChildBinding.inflate(inflater, container, false);
        LinearLayout layout = holder.getRoot();
        EventBus.getDefault().register(this);
        userBean= Session.getUser(_mActivity);
        // Loaded here, before initView runs, because initView applies it to the balance text.
        typeface=Typeface.createFromAsset(_mActivity.getAssets(), "fonts/sansm.ttf");
        return layout;
    }



    /**
     * Called from onEnterAnimationEnd once the view exists. It adds a bill-detail button to the
     * top bar, styles the intro label with a rounded theme-colored background, and fills the
     * one-column menu.
     */
    protected void initView() {
        BaseActivityKit.setTopBarBack(_mActivity, "四方通宝", holder.topbar);
        Button btn = holder.topbar.addRightTextButton("账单明细", 2);
        btn.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
        btn.setOnClickListener((v) -> {
            start(WalletListFragment.newInstance());
        });

        holder.walletMoney.setTypeface(typeface);

        GradientDrawable normalDrawble = new GradientDrawable();
        normalDrawble.setColor(BaseConstant.THEME_COLOR);
        normalDrawble.setCornerRadius(5);
        holder.tvIntro.setBackgroundDrawable(normalDrawble);

        mMyData = new ArrayList<>();
        // Only shippers get the transfer entry, placed first, so the menu has four items for them
        // and three otherwise.
        if (userBean.isShipper()) {
            mMyData.add(new ActionMyBean("", R.drawable.wallet_zizhanghao, "转账给主账号"));
        }
        mMyData.add(new ActionMyBean("",R.drawable.wallet_shoukuanren, "收款人管理"));
        mMyData.add(new ActionMyBean("",R.drawable.wallet_mima, "修改密码"));
        mMyData.add(new ActionMyBean("",R.drawable.wallet_lianxi, "联系我们"));

        holder.myList.setLayoutManager(new GridLayoutManager(_mActivity, 1));

        mMyInfoAdapter = new MyInfoAdapter(_mActivity, mMyData);
        holder.myList.setAdapter(mMyInfoAdapter);

        mMyInfoAdapter.setOnClickListener(new MyInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ActionMyBean item) {
                // Matches on the exact title text; a title with no matching case does nothing when
                // tapped.
                switch (item.getTitle()) {
                    case "转账给主账号":
                        // walletMoney is read at tap time, so the transfer screen gets the latest
                        // loaded balance.
                        start(WalletTransgerFragment.newInstance(walletMoney,TAG));
                        break;
                    case "收款人管理":
                        start(SelectFreightChargeListFragment.newInstance(TAG ));
                        break;
                    case "修改密码":
                        PasswordActivity.start(_mActivity);
                        break;
                    case "联系我们":
                        IntentUtils.gotoCall(_mActivity,getResourceString(R.string.telephone) );
                        break;
                }
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    /**
     * Posts with no body. On success the data.wallet_money value is shown with a yuan prefix
     * (12.50 becomes ￥12.50) and is kept in walletMoney. A reply that fails StrKit.isOk shows its
     * message in a dialog, any exception while parsing shows a toast instead, and network errors
     * are ignored.
     */
    private void loadData() {
        PostSubscribe.me(this)
                .postBean("/pay/wallet/balance", null , new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String response) {
                        try {
                            com.alibaba.fastjson.JSONObject object = JSONObject.parseObject(response);
                            if (!StrKit.isOk(object)) {
                                DialogUtils.alert(_mActivity, object.getString("message"));
                                return;
                            }

                            holder.walletMoney.setText(String.format("￥%s", object.getJSONObject("data").getBigDecimal("wallet_money")));
                            walletMoney=object.getJSONObject("data").getBigDecimal("wallet_money");

                        } catch (Exception e) {
                            ToastUtils.toast("数据解析错误");
                        }
                    }

                    @Override
                    public void onError(String err) {
                    }
                }, _mActivity));
    }

    private void refreshData() {
        loadData();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        // Setup and the first balance request both wait until the enter animation has finished.
        initView();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJpushEvent(JpushBean event) {
        // Only push events whose name starts with money_ are handled: the event title is shown in
        // a dialog and the balance is fetched again.
        if (event.getEvent().startsWith("money_")) {
            DialogUtils.alert(_mActivity, event.getTitle());
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletTransferEvent(RefreshBean event) {
        // Refreshes only for events tagged with this class's TAG, the value this fragment passes
        // to the screens it starts.
        if (event.getTag().equals(TAG)) {
            refreshData();
        }
    }

}
