/*
 * Balance screen that shows the session user's wallet money and links to bill details, recharge
 * and password change. onCreateView inflates the binding, registers with EventBus, reads the user
 * and loads the font. onEnterAnimationEnd then sets the handlers, refreshes the user and requests
 * a form token. Every user refresh ends in loadData, which writes the balance text while the view
 * still exists. Recharge is started with TAG; a RefreshBean carrying that tag, or a push event
 * starting with "money_", triggers another refresh.
 */
package com.rennelia.app.fragment.wallet;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.PasswordActivity;
import com.rennelia.app.activity.RechargeActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.JpushBean;
import com.rennelia.app.bean.RefreshBean;
import com.rennelia.app.bean.UserBean;
import com.rennelia.app.databinding.FragmentWalletSitongyouBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钱包
 */
public class SiTongYouWalletFragment extends BaseBackFragment {
    /**
     * View binding, non-null only between onCreateView and onDestroyView. loadData checks it
     * because refresh callbacks can arrive after the view is gone.
     */
    private FragmentWalletSitongyouBinding holder;
    private Intent intent;
    /**
     * Set from the "token" field of getFormToken once that request is parsed.
     */
    private String formToken;
    private UserBean userBean;
    private Typeface typeface;
    /**
     * Passed to RechargeActivity and compared in onRechargeEvent, so a RefreshBean posted with
     * this string reaches this fragment.
     */
    private static final String TAG = "SiTongYouWalletFragment";

    public static SiTongYouWalletFragment newInstance() {
        Bundle args = new Bundle();
        SiTongYouWalletFragment fragment = new SiTongYouWalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding makes late refresh callbacks stop at the null check in loadData.
        holder = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentWalletSitongyouBinding.inflate(inflater, container, false);
        LinearLayout root = holder.getRoot();
        // Paired with the unregister in onDestroyView, so each created view holds exactly one
        // EventBus registration.
        EventBus.getDefault().register(this);
        userBean = Session.getUser(_mActivity);

        typeface = Typeface.createFromAsset(_mActivity.getAssets(), "fonts/sansm.ttf");
        return root;
    }

    protected void initView() {
        BaseActivityKit.setTopBarBack(_mActivity, "四统油余额", holder.topbar);
        // Top-bar text button that opens the same WalletListFragment as iconMoney.
        Button rightBtn = holder.topbar.addRightTextButton("账单明细", 2);
        rightBtn.setTextColor(ContextCompat.getColor(_mActivity,R.color.gray3));
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(WalletListFragment.newInstance());
            }
        });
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

            }
        });
        //加油卡充值
        holder.qbRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recharge is started with this fragment's TAG, so a RefreshBean carrying that tag
                // is matched in onRechargeEvent.
                RechargeActivity.start(_mActivity,TAG);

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

            }
        });
       }



    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    /**
     * Re-reads the user from the session, then shows the balance as a fixed prefix character
     * followed by the string form of getWalletMoney().
     */
    private void loadData() {
        userBean = Session.getUser(_mActivity);
        // The user is read before this check, so userBean stays current even when there is no view
        // to update.
        if (holder == null) {
            return;
        }
        holder.walletMoney.setText("\uffe5" + userBean.getWalletMoney());
    }

    private void initToken() {
        // POST with no body. A parse failure shows a toast, and network errors are ignored.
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
        // The session reloads the user, and the callback runs loadData so the balance text follows
        // the new data.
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
        // Reapplied on every return to visibility, for example after the bill list or recharge
        // screen closes.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Views are wired before refreshData, so the balance view is ready when the reload
        // completes.
        initView();
        refreshData();
        initToken();
    }


    /**
     * 通用通知处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJpushEvent(JpushBean bean) {
        // Only "money_" push events show an alert with the title and reload the balance.
        if (bean.getEvent().startsWith("money_")) {
            DialogUtils.alert(_mActivity, bean.getTitle());
            refreshData();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeEvent(RefreshBean bean) {
        // Refreshes only for events tagged with this fragment's TAG.
        if (bean.getTag().equals(TAG)) {
            refreshData();
        }
    }
}
