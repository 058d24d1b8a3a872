/*
 * Main wallet screen: it shows the balance, offers recharge, cash-out and a financing application,
 * and lists account management shortcuts. onCreateView registers with EventBus and reads the
 * session user and font, and onEnterAnimationEnd then builds the views in initView. The balance is
 * requested from onSupportVisible, so it is fetched again each time the screen becomes visible,
 * for example after returning from the recharge or cash-out screens. It is also fetched on money_
 * push events. loadData stores the parsed balance in walletMoney, which the cash-out and transfer
 * entries pass along when tapped, and menu taps are dispatched on the item title text.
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
import com.rennelia.app.activity.RechargeActivity;
import com.rennelia.app.adapter.MyInfoAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.ActionMyBean;
import com.rennelia.app.bean.JpushBean;
import com.rennelia.app.bean.UserBean;
import com.rennelia.app.databinding.FragmentWalletBinding;
import com.rennelia.app.fragment.bank_card.BankCardFragment;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.cargo.SelectFreightChargeListFragment;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.IntentUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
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

public class WalletFragment extends BaseBackFragment {

    private List<ActionMyBean> mMyData;
    private MyInfoAdapter     mMyInfoAdapter;
    private Typeface typeface;
    /**
     * Passed as the caller identifier to the recharge, cash-out, transfer and payee screens.
     */
    private static final String TAG = WalletFragment.class.getSimpleName();
    /**
     * Last balance parsed from the server. It stays zero until the first successful balance
     * response.
     */
    BigDecimal walletMoney =new BigDecimal("0");
    private UserBean userBean;


    public static WalletFragment newInstance() {
        Bundle args = new Bundle();
        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private FragmentWalletBinding holder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.holder = null;
        // Pairs with the registration in onCreateView; EventBus rejects registering an object that
        // is already registered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentWalletBinding.inflate(inflater, container, false);
        LinearLayout layout = holder.getRoot();

        EventBus.getDefault().register(this);
        userBean= Session.getUser(_mActivity);
        // Loaded here because initView, which runs later, applies it to the balance text.
        typeface=Typeface.createFromAsset(_mActivity.getAssets(), "fonts/sansm.ttf");

        return layout;
    }

    /**
     * Called once the enter animation ends. It adds a bill-detail button to the top bar, styles
     * and wires the recharge, cash-out and financing buttons, and fills the one-column menu.
     */
    protected void initView() {
        BaseActivityKit.setTopBarBack(_mActivity, "四方通宝", holder.topbar);
        Button btn = holder.topbar.addRightTextButton("账单明细", 2);
        btn.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
        btn.setOnClickListener((v) -> {
            start(WalletListFragment.newInstance());
        });
        holder.walletMoney.setTypeface(typeface);

        // One drawable instance is shared by tvIntro and jinrong, so changing its color or radius
        // later changes both views.
        GradientDrawable normalDrawble = new GradientDrawable();
        normalDrawble.setColor(BaseConstant.THEME_COLOR);
        normalDrawble.setCornerRadius(5);
        holder.tvIntro.setBackgroundDrawable(normalDrawble);
        holder.jinrong.setBackgroundDrawable(normalDrawble);


        // Outlined variant with a 1-pixel theme-colored stroke and no fill color set. The recharge
        // and cash-out buttons share this one instance.
        GradientDrawable normalDrawbleQb = new GradientDrawable();
        normalDrawbleQb.setCornerRadius(5);
        normalDrawbleQb.setStroke(1,BaseConstant.THEME_COLOR);
        holder.qbRecharge.setBackgroundDrawable(normalDrawbleQb);
        holder.qbCash.setBackgroundDrawable(normalDrawbleQb);

        holder.qbRecharge.setTextColor(BaseConstant.THEME_COLOR);
        holder.qbCash.setTextColor(BaseConstant.THEME_COLOR);
        holder.qbRecharge.setOnClickListener((v) -> {
            RechargeActivity.start(_mActivity,TAG);
        });
        holder.qbCash.setOnClickListener((v) -> {
            // walletMoney is read at tap time, so the cash-out screen gets the most recently
            // loaded balance, or zero if none has loaded yet.
            start(WalletCashFragment.newInstance(walletMoney,TAG));
        });
        holder.jinrong.setOnClickListener((v) -> {
            getJinRongData();
        });

        mMyData = new ArrayList<>();
        mMyData.add(new ActionMyBean("",R.drawable.wallet_yinhangka, "银行卡管理"));
        mMyData.add(new ActionMyBean("",R.drawable.wallet_shoukuanren, "收款人管理"));
        // Only shippers see the sub-account transfer, placed third, so the menu has five items for
        // them and four otherwise.
        if (userBean.isShipper()) {
            mMyData.add(new ActionMyBean("", R.drawable.wallet_zizhanghao, "转账给子账号"));
        }

        mMyData.add(new ActionMyBean("",R.drawable.wallet_mima, "修改密码"));
        mMyData.add(new ActionMyBean("",R.drawable.wallet_lianxi, "联系我们"));

        holder.myList.setLayoutManager(new GridLayoutManager(_mActivity, 1));

        mMyInfoAdapter = new MyInfoAdapter(_mActivity, mMyData);
        holder.myList.setAdapter(mMyInfoAdapter);

        mMyInfoAdapter.setOnClickListener(new MyInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ActionMyBean item) {
                // Dispatches on the exact title text; a title with no matching case does nothing
                // when tapped.
                switch (item.getTitle()) {
                    case "转账给子账号":
                        start(WalletTransgerFragment.newInstance(walletMoney,TAG));
                        break;
                    case "收款人管理":
                        start(SelectFreightChargeListFragment.newInstance(TAG ));
                        break;
                    case "修改密码":
                        PasswordActivity.start(_mActivity);
                        break;
                    case "银行卡管理":
                        start(BankCardFragment.newInstance());
                        break;
                    case "联系我们":
                        IntentUtils.gotoCall(_mActivity,getResourceString(R.string.telephone) );
                        break;
                }
            }
        });
    }


    /**
     * Sends an application whose type is the supply-chain finance label. On success the data
     * field, read as a string, is shown in a dialog; a failure reply shows the server message
     * instead. Parse exceptions show a toast, and network errors are ignored.
     */
    private void getJinRongData(){
        PostSubscribe.me(this)
                .post("/user/user/apply", Kv.by("type","供应链金融"), new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String response) {
                        try {
                            com.alibaba.fastjson.JSONObject object = JSONObject.parseObject(response);
                            if (!StrKit.isOk(object)) {
                                DialogUtils.alert(_mActivity, object.getString("message"));
                                return;
                            }

                            DialogUtils.alert(_mActivity, object.getString("data"));

                        } catch (Exception e) {
                            ToastUtils.toast("数据解析错误");
                        }
                    }

                    @Override
                    public void onError(String err) {
                    }
                }, _mActivity));
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    /**
     * Posts with no body. On success data.wallet_money is shown with a yuan prefix (12.50 becomes
     * ￥12.50) and kept in walletMoney. A reply failing StrKit.isOk shows its message in a dialog,
     * and parse exceptions show a toast.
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
        // Runs each time the screen becomes visible, unlike WalletChildFragment, which loads once
        // after its enter animation and afterwards only on events.
        refreshData();
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        // Views are built only after the enter animation finishes; the balance request is not made
        // here.
        initView();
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
}
