/*
 * Sets the user's payment password. The phone number is prefilled from the session user, and an
 * SMS code can be sent to it. submit() copies the form into req, checks the code and password and
 * that both passwords match, then posts to the change-password endpoint. On success the session
 * user is refreshed, a user_wallet event is posted on EventBus for subscribers, and the screen
 * closes.
 */
package com.rennelia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.JpushBean;
import com.rennelia.app.databinding.ActivityPasswordBinding;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.SendSmsUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.RegExpKit;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class PasswordActivity extends BaseActivity {
    final String TAG = getClass().getSimpleName();
    private ActivityPasswordBinding holder;
    /**
     * Reused across submits; fillData overwrites the same three keys each time, so no stale values
     * remain.
     */
    private Map<String, Object> req = new HashMap<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, PasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.addActivity(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        holder = ActivityPasswordBinding.inflate(getLayoutInflater());
        View view = holder.getRoot();
        initTopBar();
        setContentView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseActivity.removeActivity(this);
    }

    private void initTopBar() {
        holder.topbar.setTitle("设置支付密码").getPaint().setFakeBoldText(true);
        Button preBack = holder.topbar.addLeftTextButton(StrKit.getIconString(this, R.string.icon_back), 2);
        preBack.setTextSize(20);
        preBack.setTextColor(ContextCompat.getColor(this, R.color.gray3));
        preBack.setTypeface(BaseApplication.getFont());
        preBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PasswordActivity.this.finish();
            }
        });
        GradientDrawable background = new GradientDrawable();
        background.setColor(BaseConstant.THEME_COLOR);
        background.setCornerRadius(5);
        holder.submit.setBackgroundDrawable(background);
        holder.sendSms.setTextColor(BaseConstant.THEME_COLOR);
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        holder.sendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the field at tap time, so the user can edit the
                // prefilled number before sending.
                String phone = holder.phone.getText().toString();
                new SendSmsUtils().create(PasswordActivity.this).sendSms(phone, holder.sendSms);
            }
        });
        // Session.getUser must return a user here, or reading the phone throws
        // NullPointerException.
        holder.phone.setText(Session.getUser(this).getPhone());
    }


    private void fillData() {

        req.put("captcha", holder.captcha.getText().toString());
        req.put("pwd", holder.password.getText().toString());
        req.put("repwd", holder.repassword.getText().toString());
    }

    public void submit() {
        fillData();
        // The code and the password both pass through RegExpKit.isPwd. The first failing check
        // shows a toast and stops before any request is sent.
        if (!RegExpKit.isPwd(req.get("captcha"))) {
            ToastUtils.toast("请输入验证码");
            return;
        }
        if (!RegExpKit.isPwd(req.get("pwd"))) {
            ToastUtils.toast("请输入密码");
            return;
        }
        // Compares the two entries as strings, so "1234" and "1243" are rejected here.
        if (!Objects.equals(req.get("pwd"), req.get("repwd"))) {
            ToastUtils.toast("两次输入密码不一致");
            return;
        }
        PostSubscribe.me(this).post("/user/user/change-password", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject object = JSONObject.parseObject(result);
                    // A server-reported failure is shown in a dialog and the screen stays open for
                    // another try.
                    if (!StrKit.isOk(object)) {
                        DialogUtils.alert(PasswordActivity.this, object.getString("message"));
                    } else {
                        Session.refreshUser(PasswordActivity.this);
                        ToastUtils.toast(object.getString("message"));
                        // A locally built bean with event user_wallet, posted so that EventBus
                        // subscribers for this bean type react to the new password.
                        JpushBean bean = new JpushBean();
                        bean.setEvent("user_wallet");
                        bean.setTitle("支付密码设置成功");
                        bean.setMsgid("0");
                        EventBus.getDefault().post(bean);
                        PasswordActivity.this.finish();

                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed shows a toast and keeps the screen open.
                    ToastUtils.toast("数据提交错误");
                }
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(PasswordActivity.this, "请求失败：" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        }, this));
    }

}
