/*
 * Lets the user top up a balance. The user types an amount, picks one of three pay methods, and
 * submits to /pay/recharge/create. Picking the bank-transfer method first fetches the receiving
 * account from /pay/recharge/bank and shows it. After a successful order the user confirms a
 * dialog that shows the returned status. That confirmation posts a RefreshBean carrying the launch
 * tag on EventBus and closes the screen.
 */
package com.rennelia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.bean.RefreshBean;
import com.rennelia.app.databinding.ActivityRechargeBinding;
import com.rennelia.app.util.DecimalDigitsInputFilterUtil;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.RegExpKit;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import org.greenrobot.eventbus.EventBus;

/** 充值 */
public class RechargeActivity extends BaseActivity {
    private static final String KEY_TAG = "tag";
    private ActivityRechargeBinding holder;
    /**
     * Alias for this activity, used inside listeners and request callbacks in place of
     * RechargeActivity.this.
     */
    private RechargeActivity me;
    /**
     * Becomes "WECHAT", "ALIPAY" or "MYBANK" once a method is tapped; while it is null, submission
     * is blocked.
     */
    private String payType;

    public static void start(Context context, String tag) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra(KEY_TAG, tag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initView, whose button styling and listeners read it.
        me = this;
        BaseActivity.addActivity(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        holder = ActivityRechargeBinding.inflate(getLayoutInflater());
        LinearLayout root = holder.getRoot();
        initView();
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseActivity.removeActivity(this);
    }

    private void sendEvent() {
        // The tag passed to start() goes into the event; without the extra it is null.
        EventBus.getDefault().post(new RefreshBean(getIntent().getStringExtra(KEY_TAG)));
        me.finish();
    }

    private void initView() {
        holder.topbar.setTitle("充值").getPaint().setFakeBoldText(true);
        Button bt_back = holder.topbar.addLeftTextButton(StrKit.getIconString(me, R.string.icon_back), 2);
        bt_back.setTextSize(20);
        bt_back.setTextColor(ContextCompat.getColor(me, R.color.gray3));
        bt_back.setTypeface(BaseApplication.getFont());
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                me.finish();
            }
        });

        // Input goes through the decimal-digits filter built with 2, then a ten-character cap.
        holder.money.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(2), new InputFilter.LengthFilter(10)});
        // Bank details stay hidden until the bank method is picked and its data arrives.
        holder.bankTips.setVisibility(View.GONE);

        View.OnClickListener typeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three buttons share this listener, and the clicked view decides the method.
                selectType((RadioButton) view);
            }
        };
        holder.typeWechat.setOnClickListener(typeListener);
        holder.typeAlipay.setOnClickListener(typeListener);
        holder.typeMybank.setOnClickListener(typeListener);

        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount format is checked first, then whether a method was picked; only when
                // both pass is the order sent.
                if (!RegExpKit.isMoney(holder.money.getText().toString())) {
                    ToastUtils.toast("请输入正确的金额");
                    return;
                }
                if (payType == null) {
                    ToastUtils.toast("请选择充值方式");
                    return;
                }
                recharge();
            }
        });
    }

    private void selectType(RadioButton button) {
        // Each button is set explicitly, leaving only the tapped one checked.
        holder.typeWechat.setChecked(button == holder.typeWechat);
        holder.typeAlipay.setChecked(button == holder.typeAlipay);
        holder.typeMybank.setChecked(button == holder.typeMybank);
        if (button == holder.typeWechat) {
            payType = "WECHAT";
        } else if (button == holder.typeAlipay) {
            payType = "ALIPAY";
        } else {
            payType = "MYBANK";
        }
        if (payType.equals("MYBANK")) {
            // Every tap on the bank method fetches the account details again.
            loadBank();
        } else {
            holder.bankTips.setVisibility(View.GONE);
        }
    }

    private void loadBank() {
        // Sent with no parameters. On success the five account fields are filled and the tips
        // block is shown; a failed or rejected request leaves the block as it was.
        PostSubscribe.me(this).post("/pay/recharge/bank", null, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                JSONObject jsonObject = JSONObject.parseObject(result);
                if (!StrKit.isOk(jsonObject)) {
                    ToastUtils.toast(jsonObject.getString("message"));
                    return;
                }
                JSONObject data = jsonObject.getJSONObject("data");
                holder.wyHuming.setText("户名：" + data.getString("account_name"));
                holder.wyZh.setText("账号：" + data.getString("account_no"));
                holder.wyYh.setText("银行：" + data.getString("bank_name"));
                holder.wyLhh.setText("联行号：" + data.getString("branch_no"));
                holder.wyDiqu.setText("地区：" + data.getString("area"));
                holder.bankTips.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toast("请求失败：" + errorMsg);
            }
        }, me));
    }

    private void recharge() {
        // The amount is sent as the typed text, not parsed into a number.
        Kv req = Kv.by("money", holder.money.getText().toString());
        req.set("type", payType);
        PostSubscribe.me(this).post("/pay/recharge/create", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                JSONObject jsonObject = JSONObject.parseObject(result);
                if (!StrKit.isOk(jsonObject)) {
                    // A rejected order shows the server message and leaves the screen open for
                    // another try.
                    DialogUtils.alert(me, jsonObject.getString("message"));
                    return;
                }
                // Only confirming this dialog sends the refresh event and finishes; the status
                // text is taken from data.status_text.
                DialogUtils.alert(me, "充值订单已提交，支付状态：" + jsonObject.getJSONObject("data").getString("status_text"), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        sendEvent();
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toast("请求失败：" + errorMsg);
            }
        }, me, true));
    }
}
