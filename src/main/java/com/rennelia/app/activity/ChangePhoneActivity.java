/*
 * Lets the signed-in user move the account to a new phone number. The current number is prefilled
 * from the session, and each of the two numbers can request an SMS code. submit() validates the
 * form and posts it to the change-phone endpoint. On success it refreshes the cached user, shows
 * the server message, broadcasts a JpushBean on the default EventBus and closes the screen. The
 * activity joins BaseActivity's activity list in onCreate and leaves it in onDestroy.
 */
package com.rennelia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.bean.JpushBean;
import com.rennelia.app.databinding.ActivityChangePhoneBinding;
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

public class ChangePhoneActivity extends BaseActivity {
    final String TAG = getClass().getSimpleName();
    private ActivityChangePhoneBinding holder;
    /**
     * Reused across submit() calls; each call overwrites the same five keys before any validation
     * runs.
     */
    private Map<String, Object> req = new HashMap<>();

    /**
     * Launches with no extras; the screen reads everything it needs from Session and user input.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy, so the activity is listed only while it is
        // alive.
        BaseActivity.addActivity(this);
        QMUIStatusBarHelper.translucent(this);
        holder = ActivityChangePhoneBinding.inflate(getLayoutInflater());
        LinearLayout root = holder.getRoot();
        // initTopBar reads the binding, so it must run after inflate; the content view is attached
        // afterwards.
        initTopBar();

        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseActivity.removeActivity(this);
    }

    private void initTopBar() {
        holder.topbar.setTitle("更改手机号");
        // The back button's text is an icon glyph taken from a string resource and drawn with the
        // app font set below; 2 is the button id.
        Button bt_back = holder.topbar.addLeftTextButton(StrKit.getIconString(this, R.string.icon_back), 2);
        bt_back.setTextSize(20);
        bt_back.setTextColor(ContextCompat.getColor(this, R.color.gray3));
        bt_back.setTypeface(BaseApplication.getFont());
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

        holder.sendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the new-phone button, this one has no length check, so the prefilled
                // current number is sent as it stands.
                String phone = holder.phone.getText().toString();
                new SendSmsUtils().create(ChangePhoneActivity.this).sendSms(phone, holder.sendSms);
            }
        });

        holder.sendNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = holder.newPhone.getText().toString().trim();
                // Only an 11-character trimmed input is sent; a 10-digit entry gets the toast
                // instead, and the characters are not checked for digits here.
                if (phone.length() == 11) {
                    new SendSmsUtils().create(ChangePhoneActivity.this).sendSms(phone, holder.sendNew);
                } else {
                    ToastUtils.toast("请输入正确的手机号码");
                }
            }
        });

        // The field is editable, and submit() reads it again, so whatever is in the field at that
        // point is what gets sent.
        holder.phone.setText(Session.getUser(this).getPhone());
    }

    public void submit() {
        // Raw field text goes into the request untrimmed; only new_phone was trimmed, and only
        // when its code was sent.
        req.put("captcha", holder.captcha.getText().toString());
        req.put("phone", holder.phone.getText().toString());
        req.put("new_phone", holder.newPhone.getText().toString());
        req.put("pwd", holder.repassword.getText().toString());
        req.put("repwd", holder.repassword.getText().toString());

        // Checks run in order: captcha, then password, then pwd/repwd equality. The first failure
        // shows a toast and returns without sending a request.
        if (!RegExpKit.isPwd(req.get("captcha"))) {
            ToastUtils.toast("请输入验证码");
            return;
        }

        if (!RegExpKit.isPwd(req.get("pwd"))) {
            ToastUtils.toast("请输入密码");
            return;
        }

        if (!Objects.equals(req.get("pwd"), req.get("repwd"))) {
            ToastUtils.toast("两次输入密码不一致");
            return;
        }

        // The listener is wrapped with this activity as the subscription's context; its callbacks
        // run when the POST finishes.
        PostSubscribe.me(this).post("/user/user/change-phone", req, new OnHttpSubscribe(
                new OnHttpListener() {
                    @Override
                    public void onComplete(String result) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(result);

                            // A non-OK business response shows the server message in a dialog and
                            // keeps the screen open for correction.
                            if (!StrKit.isOk(jsonObject)) {
                                DialogUtils.alert(ChangePhoneActivity.this, jsonObject.getString("message"));
                                return;
                            }
                            // The cached user is refreshed before finishing, so screens that read
                            // Session see the new number.
                            Session.refreshUser(ChangePhoneActivity.this);

                            ToastUtils.toast(jsonObject.getString("message"));

                            // The bean uses the push-event shape with event user_wallet and msgid
                            // 0, so JpushBean subscribers handle it like an incoming push.
                            JpushBean jpushBean = new JpushBean();
                            jpushBean.setEvent("user_wallet");
                            jpushBean.setTitle("手机号修改成功");
                            jpushBean.setMsgid("0");
                            EventBus.getDefault().post(jpushBean);
                            finish();
                        } catch (Exception e) {
                            ToastUtils.toast("数据提交错误");
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Transport failures show a short toast with the error text appended.
                        Toast.makeText(ChangePhoneActivity.this, "请求失败：" + message, Toast.LENGTH_SHORT).show();
                    }
                }, this));
    }
}
