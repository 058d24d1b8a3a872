/*
 * Registration screen that takes a phone number, an SMS code and an optional referrer, and
 * registers the user under the role chosen before launch. The SMS button first asks the server
 * whether the phone already has an account. Code 200 offers a jump to login, and code 500 sends
 * the code. Submitting checks the inputs, fills the request map, posts it to the register endpoint
 * and then posts the same map to the login endpoint. On success it stores the returned data in the
 * session and opens the main screen. The role lives in a static field that start() sets before the
 * activity is created.
 */
package com.rennelia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.databinding.ActivityRegisterBinding;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.SendSmsUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.RegExpKit;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.LogUtil;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.HashMap;
import java.util.Map;

/** 注册界面 */
public class RegisterActivity extends FragmentActivity {
    /**
     * View binding inflated in onCreate; every click handler reads the form fields through it,
     * which is why initTopBar runs only after it is assigned.
     */
    private ActivityRegisterBinding holder;
    /**
     * Request body filled by fillData and sent as-is to both the register call and the login call
     * that follows it.
     */
    private Map<String, Object> req = new HashMap<>();

    /**
     * Role code shared by every instance of this screen. "A" labels the button for a company and
     * "B" for a driver, and the value is sent as the type field. It stays "B" unless start()
     * overwrites it.
     */
    static String roleType = "B";

    /**
     * 启动注册界面
     * @param context 上下文内容
     */
    public static void start(Context context, String phone, String type) {
        // The role is not put in the intent, so it must be stored here before the launch for the
        // new instance to read it in initTopBar and fillData.
        roleType = type;
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this instance with BaseActivity's list; onDestroy removes it again, so the two
        // calls stay paired.
        BaseActivity.addActivity(this);
        // 沉浸式
        QMUIStatusBarHelper.translucent(RegisterActivity.this);
        QMUIStatusBarHelper.setStatusBarLightMode(RegisterActivity.this);

        holder = ActivityRegisterBinding.inflate(getLayoutInflater());
        LinearLayout rootView = holder.getRoot();

        initTopBar();

        setContentView(rootView);
    }


    /**
     * 登录
     */
    public void goLogin() {
        // Hands the phone as currently typed to the login screen and closes registration, so back
        // does not return here.
        LoginActivity.start(this, holder.phone.getText().toString());
        finish();
    }

    private void initTopBar() {
        holder.topbar.setTitle("注册示例账号").getPaint().setFakeBoldText(true);
        // Any role other than "A" or "B" leaves the button with the text from the layout.
        if (roleType.equals("A")) {
            holder.submit.setText("注册为企业(货主物流公司)");
        } else if (roleType.equals("B")) {
            holder.submit.setText("注册为司机(个人)");
        }

        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone is checked before the code, so a bad number is reported even when the
                // code is also missing.
                if (!RegExpKit.isPhone(holder.phone.getText().toString())) {
                    ToastUtils.toast("号码错误");
                    return;
                }
                // The trimmed code must be at least six characters: "12345" is rejected and
                // "123456" passes.
                if (holder.captcha.getText().toString().trim().equals("") ||
                        holder.captcha.getText().toString().trim().length() < 6) {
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

                // 检查用户是否存在
                PostSubscribe.me(RegisterActivity.this).post("/user/sso/check-user",
                        Kv.by("phone", phone),
                        new OnHttpSubscribe(new OnHttpListener() {
                            @Override
                            public void onComplete(String result) {
                                JSONObject jsonObject = JSONObject.parseObject(result);
                                // Code 200 means the phone already has an account, so the user is
                                // steered to login instead of getting a code. Code 500 means no
                                // account, and the code is sent with the send button handed to
                                // SendSmsUtils. Any other code does nothing.
                                if (jsonObject.getInteger("code") == 200) {
                                    DialogUtils.alert(RegisterActivity.this, "用户已存在，请直接登录", new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            // Login opens with this phone filled in, and
                                            // registration closes.
                                            LoginActivity.start(RegisterActivity.this, phone);
                                            finish();
                                        }
                                    });
                                } else if (jsonObject.getInteger("code") == 500) {
                                    new SendSmsUtils().create(RegisterActivity.this).sendSms(phone, holder.sendSms);
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                ToastUtils.toast(errorMsg);
                            }
                        }));
            }
        });

        holder.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goLogin();
            }
        });


        holder.tvUserProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmDialog("yonghu");
            }
        });
        holder.tvPrivacyProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmDialog("yinsi");
            }
        });
        // Prefills the number passed by start(); it runs after all listeners are attached.
        holder.phone.setText(getIntent().getStringExtra("phone"));
    }

    /**
     * Shows the consent text. Only "同意" opens a page in WebActivity: the user agreement for
     * "yonghu" and the privacy policy for "yinsi". "暂不使用" just closes the dialog.
     */
    private void showConfirmDialog(String from) { // 服务协议和隐私政策
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("服务协议和隐私政策")
                .setMessage("请你务必审慎阅读、充分理解“服务协议和隐私政策”各条款，包括但不限于：为了想你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n" +
                        "你可以阅读<服务协议>和<隐私政策>了解详细信息。如你同意，请点击“同意”开始接受我们的服务。")
                .addAction("暂不使用", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("同意", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        if (from.equals("yonghu")) {
                            Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                            intent.putExtra("url", "https://docs.example/portal/about/doc/agreement.html");
                            startActivity(intent);
                        } else if (from.equals("yinsi")) {
                            Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                            intent.putExtra("url", "https://docs.example/portal/about/doc/privacy.html");
                            startActivity(intent);
                        }
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    private void fillData() {
        // The phone and code are sent exactly as typed. The referrer is trimmed and added only
        // when non-empty, so a field holding only spaces adds no referrer key.
        req.put("phone", holder.phone.getText().toString());

        if (holder.referrer.getText().toString().trim().length() > 0){
            req.put("referrer", holder.referrer.getText().toString().trim());
        }
        req.put("type", roleType);
        req.put("captcha", holder.captcha.getText().toString());
    }

    public void loginSubmit() {
        // The map must be filled before posting because the register body and the later login body
        // both come from it.
        fillData();

        PostSubscribe.me(this).postJson("/user/sso/register",
                req, new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String result) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(result);
                            // A response that StrKit.isOk rejects shows the server's message and
                            // stops; only an accepted one goes on to log in.
                            if (!StrKit.isOk(jsonObject)) {
                                DialogUtils.alert(RegisterActivity.this, jsonObject.getString("message"));
                                return;
                            }
                            getLoginData();
                        } catch (Exception e) {
                            ToastUtils.toast("数据提交错误");
                            return;
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.toast("请求失败：" + errorMsg);
                    }
                }, RegisterActivity.this));
    }

    private void getLoginData() {
        // Logs in with the same body just used to register, so the phone, code, type and any
        // referrer are all sent again.
        PostSubscribe.me(this).postJson("/user/sso/login",
                req, new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String result) {
                        LogUtil.e(result);
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(result);
                            // Unlike the register step, this checks the code field directly.
                            // Anything other than 200 shows the server message, and nothing is
                            // saved.
                            if (jsonObject.getInteger("code") != 200) {
                                DialogUtils.alert(RegisterActivity.this, jsonObject.getString("message"));
                                return;
                            }

                            // Both session calls receive the same data string from the response.
                            Session.saveUser(RegisterActivity.this, jsonObject.getString("data"));
                            Session.saveToken(RegisterActivity.this, jsonObject.getString("data"));
                            DialogUtils.alert(RegisterActivity.this, "注册成功", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    // The main screen opens only after the success dialog is
                                    // confirmed, and then this screen closes.
                                    startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                        } catch (Exception e) {
                            ToastUtils.toast("解析错误");
                            return;
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.toast(errorMsg);
                    }
                }, RegisterActivity.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this instance from the list it joined in onCreate.
        BaseActivity.removeActivity(this);
    }
}
