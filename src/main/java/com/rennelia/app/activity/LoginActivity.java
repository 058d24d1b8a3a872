/*
 * Handles sign-in with a phone number and an SMS code. When it is opened from the launcher and a
 * token plus a cached user with a type are stored, it forwards straight to MainActivity and
 * finishes. Otherwise the send-code button first asks /user/sso/check-user whether the phone is
 * registered, and only then does SendSmsUtils send a code. Submit checks the phone and a code of
 * at least six characters, posts both to /user/sso/login, stores the returned data in Session and
 * opens MainActivity. Other links lead to registration in RoleSelectActivity and to agreement
 * pages in WebActivity.
 */
package com.rennelia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.rennelia.app.bean.UserBean;
import com.rennelia.app.databinding.ActivityLoginBinding;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.SendSmsUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.RegExpKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.util.rxtools.RxSPTool;

/** 登录界面 */
public class LoginActivity extends FragmentActivity {
    private ActivityLoginBinding holder;

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shortcut applies only to ACTION_MAIN launches, so opening this screen through
        // start() always shows the form.
        if (Intent.ACTION_MAIN.equals(getIntent().getAction()) && isLogin()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // Returning here skips addActivity; the removeActivity call in onDestroy then finds
            // nothing to remove.
            return;
        }
        BaseActivity.addActivity(this);
        QMUIStatusBarHelper.translucent(LoginActivity.this);
        QMUIStatusBarHelper.setStatusBarLightMode(LoginActivity.this);

        holder = ActivityLoginBinding.inflate(getLayoutInflater());
        LinearLayout rootView = holder.getRoot();

        initTopBar();

        setContentView(rootView);
    }

    /**
     * Counts as logged in only with a non-empty stored token and a cached user JSON whose type is
     * set. A missing, malformed or typeless cache yields false, either directly or through the
     * catch.
     */
    private boolean isLogin() {
        if (TextUtils.isEmpty(RxSPTool.getString(this, "token"))) {
            return false;
        }
        try {
            return JSONObject.parseObject(RxSPTool.getUserCache(this)).toJavaObject(UserBean.class).getType() != null;
        } catch (Exception e) {
            return false;
        }
    }

    private void initTopBar() {
        holder.topbar.setTitle("登录").getPaint().setFakeBoldText(true);

        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit runs the same phone check as send-code, then checks the code.
                if (!RegExpKit.isPhone(holder.phone.getText().toString())) {
                    ToastUtils.toast("号码错误");
                    return;
                }
                // Only the length is checked: at least six characters after trimming.
                if (holder.captcha.getText().toString().trim().length() < 6) {
                    ToastUtils.toast("请输入正确的验证码");
                    return;
                }
                loginSubmit();
            }
        });

        holder.sendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = holder.phone.getText().toString();
                if (!RegExpKit.isPhone(phone)) {
                    ToastUtils.toast("号码错误");
                    return;
                }
                PostSubscribe.me(LoginActivity.this).post("/user/sso/check-user", Kv.by("phone", phone), new OnHttpSubscribe(
                        new OnHttpListener() {
                            @Override
                            public void onComplete(String result) {
                                JSONObject jsonObject = JSONObject.parseObject(result);
                                // Only code 200 lets the SMS be sent; any other code is reported
                                // as an unregistered user.
                                if (jsonObject.getInteger("code") == 200) {
                                    new SendSmsUtils().create(LoginActivity.this).sendSms(phone, holder.sendSms);
                                } else {
                                    ToastUtils.toast("用户不存在，请先注册");
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                ToastUtils.toast(errorMsg);
                            }
                        }));
            }
        });

        holder.reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whatever is in the phone field is carried over to registration, valid or not.
                RoleSelectActivity.start(LoginActivity.this, holder.phone.getText().toString());
            }
        });

        holder.tvUserProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWeb("https://docs.example/portal/about/doc/agreement.html");
            }
        });
        holder.tvPrivacyProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWeb("https://docs.example/portal/about/doc/privacy.html");
            }
        });
        // A missing "phone" extra leaves the field empty.
        holder.phone.setText(getIntent().getStringExtra("phone"));
    }

    private void openWeb(String url) {
        Intent intent = new Intent(LoginActivity.this, WebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void loginSubmit() {
        Kv req = Kv.by("phone", holder.phone.getText().toString());
        req.set("captcha", holder.captcha.getText().toString().trim());
        // Unlike the other requests here, this one is sent as a JSON body.
        PostSubscribe.me(this).postJson("/user/sso/login", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                // Any exception while parsing or storing lands in the catch and shows a
                // parse-error toast.
                try {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    // A non-200 code shows the server message in a dialog and keeps the user on
                    // this screen.
                    if (jsonObject.getInteger("code") != 200) {
                        DialogUtils.alert(LoginActivity.this, jsonObject.getString("message"));
                        return;
                    }
                    // Both Session calls receive the same data string; MainActivity starts only
                    // after both return.
                    Session.saveUser(LoginActivity.this, jsonObject.getString("data"));
                    Session.saveToken(LoginActivity.this, jsonObject.getString("data"));
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } catch (Exception e) {
                    ToastUtils.toast("解析错误");
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toast("请求失败：" + errorMsg);
            }
        }, LoginActivity.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseActivity.removeActivity(this);
    }
}
