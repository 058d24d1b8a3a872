/*
 * Wallet screen whose buttons open other screens and a bank picker; it is set up once its enter
 * animation ends. onCreateView inflates the binding, registers with EventBus and reads the session
 * user, the font and two colours. onEnterAnimationEnd then sets the click handlers, refreshes the
 * user, requests a form token, fills the picker list and builds the picker. The colours from
 * onCreateView and the list from getPickerData must both exist before initPicker uses them. Push
 * and refresh events from EventBus re-fetch the user, and onDestroyView undoes the registration.
 */
package com.rennelia.app.fragment.wallet;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.PasswordActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.JpushBean;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.bean.RefreshBean;
import com.rennelia.app.bean.UserBean;
import com.rennelia.app.databinding.FragmentQianbaoBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.fuel_card.FuelCardFragment;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钱包
 */
public class QianBaoFragment extends BaseBackFragment {
    /**
     * View binding, set in onCreateView and nulled in onDestroyView, so it is only usable between
     * those two callbacks.
     */
    private FragmentQianbaoBinding holder;
    private Intent intent;
    private int colorGray;
    private int colorPrimary;
    /**
     * Filled from the "token" field of the getFormToken response; it stays null until that request
     * completes, or if parsing fails.
     */
    private String formToken;
    private UserBean userBean;
    private Typeface typeface;
    /**
     * Built in initPicker after initView has set the qbCard listener. Both run in the same
     * main-thread callback, so a click can only reach the listener once the picker exists.
     */
    private OptionsPickerView pvBank;
    /**
     * Rows shown by the picker. getPickerData appends rather than replaces, so every call adds two
     * more entries.
     */
    private ArrayList<PickerBean> handbank = new ArrayList<>();
    /**
     * Compared with RefreshBean tags in onRechargeEvent; a RefreshBean posted with this string
     * triggers a user refresh here.
     */
    private static final String TAG = "QianBaoFragment";

    /**
     * Arguments bundle is empty; the fragment takes no parameters.
     */
    public static QianBaoFragment newInstance() {
        Bundle args = new Bundle();
        QianBaoFragment fragment = new QianBaoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // The binding is dropped here, and the unregister balances the register in onCreateView
        // for each created view.
        super.onDestroyView();
        holder = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentQianbaoBinding.inflate(inflater, container, false);
        LinearLayout root = holder.getRoot();
        // EventBus throws if a subscriber registers twice. Pairing this with the unregister in
        // onDestroyView keeps one registration per view.
        EventBus.getDefault().register(this);
        userBean = Session.getUser(_mActivity);
        // Font is loaded from assets on each view creation and applied to the balance text in
        // initView.
        typeface = Typeface.createFromAsset(_mActivity.getAssets(), "fonts/sansm.ttf");
        colorGray = ContextCompat.getColor(_mActivity, R.color.gray);
        colorPrimary = ContextCompat.getColor(_mActivity, R.color.colorPrimary);
        return root;
    }

    /**
     * Sets the top bar and all click handlers. Called from onEnterAnimationEnd, so holder is
     * non-null when it runs.
     */
    protected void initView() {
        BaseActivityKit.setTopBarBack(_mActivity, "加油卡", holder.topbar);
        //钱包余额
        holder.walletMoney.setTypeface(typeface);
        //点击查看钱包明细
        holder.iconMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(WalletListFragment.newInstance());
            }
        });
        //加油卡绑定
        holder.qbCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the picker built by initPicker.
                pvBank.show();
            }
        });
        //加油卡充值
        holder.qbRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(FuelCardFragment.newInstance());
            }
        });
        //修改密码
        holder.editPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PasswordActivity.start(_mActivity);
            }
        });

        //加油卡提现
        holder.qbCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(new SiTongYouWalletFragment());
            }
        });
       }

    /**
     * Fills the list the picker reads; each PickerBean is given the same string twice.
     */
    private void getPickerData() {
        handbank.add(new PickerBean("网商银行", "网商银行"));
        handbank.add(new PickerBean("新网银行", "新网银行"));
    }

    /**
     * Builds a single-column picker over handbank (the second and third columns are null) with the
     * first row preselected. Gray is used for the title and cancel button, and the primary colour
     * for submit.
     */
    private void initPicker() {
        pvBank = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                PickerBean bean;
                // options1 is the index of the chosen row in handbank.
                bean = handbank.get(options1);

            }
        }).setTitleText("选择贷款银行")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary)
                .build();
        // Must run after getPickerData; with an empty list, setSelectOptions(0, 0, 0) would point
        // at no row.
        pvBank.setNPicker(handbank, null, null);
        pvBank.setSelectOptions(0, 0, 0);
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    /**
     * Only replaces the cached user with the session copy; no view is updated here.
     */
    private void loadData() {
        userBean = Session.getUser(_mActivity);
    }

    /**
     * Posts with no body. A parse failure in onComplete shows a toast, and onError does nothing.
     */
    private void initToken() {
        PostSubscribe.me(this).postBean("/portal/index/getFormToken", null,
                new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String json) {
                        try {
                            JSONObject data = JSONObject.parseObject(json);
                            formToken = data.getString("token");
                        } catch (Exception e) {
                            ToastUtils.toast("数据解析错误");
                        }
                    }

                    @Override
                    public void onError(String e) {

                    }
                }, _mActivity)
        );
    }

    private void refreshData() {
        // The session reloads the user, then the callback runs loadData to copy the reloaded user
        // into userBean.
        Session.refreshUser(_mActivity, new Session.OnLoadUser() {
            @Override
            public void onLoad() {
                loadData();
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs every time the fragment becomes visible again, including after pushed screens are
        // closed, so the white status bar is reapplied.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Order matters: initPicker reads handbank, so getPickerData must run before it.
        initView();
        refreshData();
        initToken();
        getPickerData();
        initPicker();
    }



    /**
     * 通用通知处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJpushEvent(JpushBean bean) {
        // Only push events whose name starts with "money_" show their title in an alert and
        // re-fetch the user; all others are ignored.
        if (bean.getEvent().startsWith("money_")) {
            DialogUtils.alert(_mActivity, bean.getTitle());
            refreshData();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeEvent(RefreshBean bean) {
        // Reacts only to refreshes addressed to this fragment's TAG.
        if (bean.getTag().equals(TAG)) {
            refreshData();
        }
    }
}
