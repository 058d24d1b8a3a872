/*
 * Withdrawal screen: lists the user's bank cards page by page, lets the user pick one and enter an
 * amount, then sends the cash request after a confirm dialog and a password popup. onCreateView
 * sets the balance limit from the arguments and builds the card list with load-more paging and the
 * submit checks. onEnterAnimationEnd loads the first page. submit posts the password, card, amount
 * and user id; on success it posts a RefreshBean with the caller's tag and goes back. cardId,
 * nowPage, dataLoaded and the shared req map carry state between these steps.
 */
package com.rennelia.app.fragment.wallet;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.CashCardAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.BankCardBean;
import com.rennelia.app.bean.RefreshBean;
import com.rennelia.app.databinding.FragmentWalletCashBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.listener.BaseRecyclerOnScrollListener;
import com.rennelia.app.util.DecimalDigitsInputFilterUtil;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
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

public class WalletCashFragment extends BaseBackFragment {
    /**
     * View binding, valid between onCreateView and onDestroyView.
     */
    private FragmentWalletCashBinding holder;
    /**
     * Created in the confirm dialog's callback; the success path in submit dismisses it, so it is
     * expected to exist by then.
     */
    private PasswordPopup passwordPopup;
    /**
     * Request body reused across submits; each submit overwrites the same four keys.
     */
    private Map<String, Object> req = new HashMap<>();

    /**
     * This is static, so it is shared by all instances and set by the latest newInstance call. It
     * stays 0 unless newInstance sets it or it is restored from the arguments in onCreateView, and
     * then any positive amount is rejected as over the balance.
     */
    static BigDecimal walletMoneyNow = new BigDecimal("0");
    private CashCardAdapter adapter;
    /**
     * Holds only the most recently loaded page, which is passed to the adapter together with
     * nowPage.
     */
    private List<BankCardBean> dataList;
    /**
     * Becomes true once the server reports no pages beyond the one just loaded, which stops
     * onLoadMore from requesting more.
     */
    private boolean dataLoaded = false;
    /**
     * Next page to request. It starts at 1 and advances only after a page is parsed successfully.
     */
    private int nowPage = 1;
    private static final String TAG = "WalletCashFragment";
    /**
     * Id of the selected card; 0 means none is chosen, and the submit handler stops while it is 0.
     */
    private long cardId = 0L;

    /**
     * The balance goes both into the static field and into the arguments. tag is the key placed in
     * the RefreshBean posted after a successful withdrawal.
     */
    public static WalletCashFragment newInstance(BigDecimal walletMoney, String tag) {
        walletMoneyNow = walletMoney;
        Bundle args = new Bundle();
        WalletCashFragment fragment = new WalletCashFragment();
        args.putSerializable("walletMoney", walletMoney);
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentWalletCashBinding.inflate(inflater, container, false);
        Bundle savedArgs = getArguments();
        // A value from the arguments overrides the static field, so this instance checks against
        // its own balance even if a later newInstance call changed the shared field.
        if (savedArgs != null && savedArgs.getSerializable("walletMoney") != null) {
            walletMoneyNow = (BigDecimal) savedArgs.getSerializable("walletMoney");
        }
        LinearLayout root = holder.getRoot();
        adapter = new CashCardAdapter(_mActivity);
       //bankcardlist
        adapter.setOnClickListener(new CashCardAdapter.OnClickListener() {
            @Override
            public void onClick(BankCardBean rs) {
                cardId = rs.getId();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        holder.bankCardList.setLayoutManager(linearLayoutManager);
        // Scrolling to the end fetches the next page only while dataLoaded is false.
        holder.bankCardList.addOnScrollListener(new BaseRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (!dataLoaded) {
                    loadData();
                }

            }
        });
        holder.bankCardList.setAdapter(adapter);
        //只能输入数字金额(带两位小数)
        holder.money.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(2), new InputFilter.LengthFilter(10)});
        BaseActivityKit.setTopBarBack(_mActivity, "提现到银行卡", holder.topbar);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(BaseConstant.THEME_COLOR);
        // GradientDrawable takes the corner radius in pixels.
        drawable.setCornerRadius(5);
        holder.submit.setBackgroundDrawable(drawable);
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: card chosen, amount text accepted by RegExpKit.isMoney,
                // then amount not above the balance. The first failure shows a toast and stops.
                if (cardId == 0) {
                    ToastUtils.toast("请选择提现银行卡");
                    return;
                }
                if (!RegExpKit.isMoney(holder.money.getText().toString())) {
                    ToastUtils.toast("请输入金额");
                    return;
                }
                //判断提现金额不能大于账户金额
                BigDecimal amount = new BigDecimal(holder.money.getText().toString());
                // compareTo ignores scale, so with a balance of 100, "100.00" passes and "100.01"
                // is rejected.
                if (amount.compareTo(walletMoneyNow) > 0) {
                    ToastUtils.toast("提现金额不能超过账户余额");
                    return;
                }
                DialogUtils.confirm(_mActivity, "确认提现吗？", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The password is requested only after the user confirms, and finishing
                        // the entry calls submit with it.
                        passwordPopup = new PasswordPopup(_mActivity, new PasswordPopup.OnFinish() {
                            @Override
                            public void onFinish(String pwd) {
                                submit(pwd);
                            }
                        });
                        passwordPopup.showAtLocation(holder.submit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        dialog.dismiss();
                    }
                });


            }
        });
        return root;
    }

    /**
     * Requests page nowPage. On success it replaces dataList with that page, marks loading done
     * when the server's "pages" is at most nowPage, hands the page to the adapter and advances
     * nowPage. For example, with pages=3, loading pages 1 and 2 leaves dataLoaded false and
     * loading page 3 sets it true.
     */
    private void loadData() {
        PostSubscribe.me(WalletCashFragment.this)
                .post("/pay/mybank/card-list", Kv.by("page", nowPage), new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String json) {
                        try {
                            JSONObject data = JSONObject.parseObject(json).getJSONObject("data");
                            dataList = data.getJSONArray("list").toJavaList(BankCardBean.class);
                            // If "pages" is missing, getInteger returns null and the unboxing
                            // throws. The catch below handles it, leaving nowPage unchanged, so
                            // the same page is requested next time.
                            dataLoaded = data.getInteger("pages") <= nowPage;
                            adapter.setData(dataList, nowPage);
                            adapter.notifyDataSetChanged();
                            nowPage++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String e) {

                    }
                }, _mActivity, true));
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first page is requested only after the enter animation, so the list starts empty.
        loadData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    private void submit(String pwd) {
        // The amount is read again from the field at send time, so it is the text currently in the
        // field.
        req.put("pwd", pwd);
        req.put("card_id", cardId);
        req.put("money", holder.money.getText().toString());
        req.put("user_id", Session.getUser(_mActivity).getId());
        PostSubscribe.me(this).post("/pay/mybank/cash", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String json) {
                JSONObject result = JSONObject.parseObject(json);
                // A server failure shows its message in an alert and leaves the popup and screen
                // open.
                if (!StrKit.isOk(result)) {
                    DialogUtils.alert(_mActivity, result.getString("message"));
                    return;
                }
                Bundle args = getArguments();
                ToastUtils.toast(result.getString("message"));
                // Notifies the caller through the tag given to newInstance; with no arguments, no
                // event is posted.
                if (args != null) {
                    EventBus.getDefault().post(new RefreshBean(args.getString("tag")));
                }
                passwordPopup.dismiss();
                // The screen closes only after the popup is dismissed.
                _mActivity.onBackPressed();
            }

            @Override
            public void onError(String e) {

            }
        }, _mActivity, true));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the binding is cleared. This fragment never registers with EventBus, so there is
        // nothing to unregister.
        holder = null;
    }
}
