/*
 * A form for moving wallet money between a main account and its child accounts. A child user gets
 * the owner's payee_id and transfer_id loaded from the server. Other users load the child list and
 * pick a payee by tapping a row. The shared req map collects these ids and, at submit, the
 * password, amount and remark. A press of the submit button validates the input, asks for
 * confirmation, shows a password popup and posts req. On success, it sends an EventBus refresh
 * event carrying the caller's tag and goes back.
 */
package com.rennelia.app.fragment.wallet;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.WalletTransferAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.RefreshBean;
import com.rennelia.app.bean.UserVo;
import com.rennelia.app.databinding.FragmentWalletTransferBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.listener.BaseRecyclerOnScrollListener;
import com.rennelia.app.util.DecimalDigitsInputFilterUtil;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.RegExpKit;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.wxkeyboard.widget.PasswordPopup;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WalletTransgerFragment extends BaseBackFragment {
    private static final String TAG = "WalletTransgerFragment";
    private WalletTransferAdapter adapter;
    private boolean dataLoaded = false;
    private int nowPage = 1;
    private FragmentWalletTransferBinding holder;
    private List<UserVo> dataList;
    private PasswordPopup passwordPopup;
    /**
     * Request body built up across calls: payee_id comes from a row tap or the owner load,
     * transfer_id from either load, and pwd, money and remark are added in submit.
     */
    private Map<String, Object> req = new HashMap<>();
    /**
     * Stays 0 until a child row is tapped; for non-child users, 0 means no payee has been chosen.
     */
    private long cardId = 0;
    /**
     * Static, so it is shared by every instance. It holds the balance passed to newInstance, which
     * is also kept in the arguments and read back in onCreateView. It is the upper limit for the amount.
     */
    static  BigDecimal walletMoneyNow = new BigDecimal("0");
    /**
     * The tag is kept in the arguments and echoed in the refresh event after a successful
     * transfer, so the caller can tell which screen to refresh.
     */
    public static WalletTransgerFragment newInstance(BigDecimal walletMoney,String tag) {
        walletMoneyNow = walletMoney;
        Bundle args = new Bundle();
        WalletTransgerFragment fragment = new WalletTransgerFragment();
        args.putString("tag",tag);
        args.putSerializable("walletMoney", walletMoney);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentWalletTransferBinding.inflate(inflater, container, false);
        View view = holder.getRoot();
        Bundle args = getArguments();
        // Restores the balance from the arguments, so the limit follows this fragment's own bundle
        // rather than the last newInstance call.
        if (args != null && args.getSerializable("walletMoney") != null) {
            walletMoneyNow = (BigDecimal) args.getSerializable("walletMoney");
        }

        adapter = new WalletTransferAdapter(_mActivity);
        adapter.setOnClickListener(new WalletTransferAdapter.OnClickListener() {
            @Override
            public void onClick(UserVo rs) {
                // Each tap overwrites the payee, so the last tapped row wins.
                cardId = rs.getId();
                req.put("payee_id", cardId);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        holder.bankCardList.setLayoutManager(manager);
        holder.bankCardList.addOnScrollListener(new BaseRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (!dataLoaded) {
                    loadData();
                }
            }
        });
        holder.bankCardList.setAdapter(adapter);
        // Limits the amount to two decimal places and ten characters in total.
        holder.money.setFilters(
                new InputFilter[]{
                        new DecimalDigitsInputFilterUtil(2),              // 小数点后两位
                        new InputFilter.LengthFilter(10)                        // 长度限制
                }
        );
        // Only one of the two loads runs, and which one depends on the session user being a child
        // account.
        if(Session.getUser(_mActivity).isChild()) {
            BaseActivityKit.setTopBarBack(_mActivity, "转账给主账号",  holder.topbar);
            loadOwner();
        }else{
            holder.tvTransInfo.setText("选择待转账子账号");
            BaseActivityKit.setTopBarBack(_mActivity, "转账给子账号",  holder.topbar);
            loadData();
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(BaseConstant.THEME_COLOR);
        drawable.setCornerRadius(5);
        holder.submit.setBackgroundDrawable(drawable);
        holder.submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Checks run in order: payee chosen, owner ids loaded, amount format, then the
                // balance limit. With a balance of 100.00, an amount of 100.01 compares greater
                // and is rejected, while 100.00 compares equal and passes.
                if(!Session.getUser(_mActivity).isChild() && cardId ==0 ) {
                    ToastUtils.toast("请先选择待转账子账号");
                    return;
                }
                if(Session.getUser(_mActivity).isChild() && (req.get("payee_id") == null || req.get("transfer_id") == null)) {
                    ToastUtils.toast("主账号信息加载失败");
                    return;
                }
                if (!RegExpKit.isMoney(holder.money.getText().toString())) {
                    ToastUtils.toast("请输入金额");
                    return;
                }
                if(new BigDecimal(holder.money.getText().toString()).compareTo(walletMoneyNow)>0) {
                    ToastUtils.toast("转账金额不能超过账户余额");
                    return;
                }
                // The password popup opens only after the confirm action, and submit runs only
                // when the popup reports a finished password.
                DialogUtils.confirm(_mActivity, "确认转账吗？", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        passwordPopup = new PasswordPopup(_mActivity, new PasswordPopup.OnFinish() {
                            @Override
                            public void onFinish(String result) {
                                submit(result);
                            }
                        });
                        passwordPopup.showAtLocation(holder.submit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        dialog.dismiss();
                    }
                });
            }
        });
        return view;
    }

    private void loadData() {
        // Posts no parameters. Each response replaces the adapter's rows with the full list and
        // records transfer_id.
        PostSubscribe.me(this).post("/pay/wallet/child-list",null,new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject res = JSONObject.parseObject(result);
                    JSONObject data = res.getJSONObject("data");
                    dataList = data.getJSONArray("list").toJavaList(UserVo.class);
                    req.put("transfer_id",data.getLong("transfer_id"));
                    adapter.setData(dataList);
                    adapter.notifyDataSetChanged();

                } catch (Exception e) {
                    // A parse failure is only printed, so transfer_id stays unset and the list
                    // stays empty.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        }, _mActivity, true));
    }

    /**
     * Fills the info line with the owner's enterprise name and phone. It also stores the owner as
     * payee and stores the transfer id.
     */
    private void loadOwner() {
        PostSubscribe.me(this).post("/pay/wallet/owner",null,new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject res = JSONObject.parseObject(result);
                    JSONObject data = res.getJSONObject("data");

                    holder.tvTransInfo.setText("主账号："+data.getString("enterprise_name")+" 电话："+data.getString("phone"));
                    req.put("payee_id",data.getLong("owner_id"));
                    req.put("transfer_id",data.getLong("transfer_id"));
                } catch (Exception e) {
                    // On failure the ids stay absent, and the submit check then shows the
                    // owner-load error instead of posting.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        }, _mActivity, true));
    }
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor(((BaseActivity) _mActivity), BaseConstant.WHITE_COLOR, true);
    }

    /**
     * Trims the amount and remark before sending. A response that StrKit rejects shows its message
     * in an alert and leaves the password popup open for another try.
     */
    private void submit(String payPassword) {
        req.put("pwd", payPassword);
        req.put("money",holder.money.getText().toString().trim());
        req.put("remark",holder.remark.getText().toString().trim());
        PostSubscribe.me(this).post("/pay/wallet/transfer", req, new OnHttpSubscribe(new OnHttpListener() {

            @Override
            public void onComplete(String result) {
                JSONObject object = JSONObject.parseObject(result);
                if (!StrKit.isOk(object)) {
                    DialogUtils.alert(_mActivity, object.getString("message"));
                    return;
                }
                // The event is posted only when arguments exist, which newInstance always
                // supplies.
                Bundle bundle = WalletTransgerFragment.this.getArguments();
                ToastUtils.toast(object.getString("message"));
                if(bundle!=null){
                    EventBus.getDefault().post(new RefreshBean(bundle.getString("tag")));
                }
                // Closes the popup and then leaves the screen once the transfer succeeds.
                passwordPopup.dismiss();
                _mActivity.onBackPressed();
            }

            @Override
            public void onError(String errorMsg) {

            }
        }, _mActivity, true));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding when the view is destroyed.
        holder = null;
    }

}
