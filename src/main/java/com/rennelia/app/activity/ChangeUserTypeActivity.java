/*
 * Switches an existing account to another user type after SMS verification. start() stores the
 * current type in the static userType before launching, and initTopBar uses it to preselect a
 * checkbox and label the submit button. The send-code button first asks /user/sso/check-user
 * whether the phone belongs to a user, and requests the SMS only if it does. Submitting gathers
 * the phone, checked type and code through fillData and posts them as JSON to
 * /user/user/change-type. A successful response is stored in Session as both user and token, and
 * MainActivity opens once the success dialog is acknowledged.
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
import com.rennelia.app.databinding.ActivityChangeUserTypeBinding;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.SendSmsUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.RegExpKit;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.HashMap;
import java.util.Map;

public class ChangeUserTypeActivity extends FragmentActivity {
    /**
     * Static, so it outlives the activity and is shared with later instances; only start() sets
     * it. A launch without start() keeps the previous value or the empty default, and in that case
     * initTopBar preselects nothing.
     */
    public static String userType = "";
    private ActivityChangeUserTypeBinding holder;
    /**
     * Reused request map; fillData overwrites phone, type and code on every submit.
     */
    private Map<String, Object> req = new HashMap<>();

    /**
     * USER_TYPE goes into the static field, while the phone travels as an intent extra that
     * initTopBar reads back at its end.
     */
    public static void start(Context context, String phone, String USER_TYPE) {
        userType = USER_TYPE;
        Intent intent = new Intent(context, ChangeUserTypeActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The class extends FragmentActivity, not BaseActivity, but still registers in
        // BaseActivity's static list; onDestroy removes it.
        BaseActivity.addActivity(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        holder = ActivityChangeUserTypeBinding.inflate(getLayoutInflater());
        LinearLayout root = holder.getRoot();
        initTopBar();
        setContentView(root);
    }


    /**
     * Opens login with whatever number is currently in the phone field, then closes this screen.
     */
    public void goLogin() {
        LoginActivity.start(this, holder.phone.getText().toString());
        finish();
    }

    private void initTopBar() {
        holder.topbar.setTitle("更改用户类型").getPaint().setFakeBoldText(true);

        // equals is called on the static field, so a null USER_TYPE passed to start() throws here.
        // For driver, the shipper box is checked and the button offers enterprise registration;
        // for shipper it is the reverse. Any other value leaves the layout defaults.
        if (userType.equals("driver")) {
            holder.shipper.setChecked(true);
            holder.driver.setChecked(false);
            holder.railwayLine.setChecked(false);
            holder.submit.setText("注册为企业(货主物流公司)");
        } else if (userType.equals("shipper")) {
            holder.shipper.setChecked(false);
            holder.driver.setChecked(true);
            holder.railwayLine.setChecked(false);
            holder.submit.setText("注册为司机(个人)");
        }
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginSubmit();
            }
        });

        holder.sendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is not trimmed; RegExpKit.isPhone decides validity, and the
                // check-user request goes out only when it passes.
                String phone = holder.phone.getText().toString();

                // 发送获取验证码请求
                if (!RegExpKit.isPhone(phone)) {
                    ToastUtils.toast("号码错误");
                    return;
                }

                PostSubscribe.me(ChangeUserTypeActivity.this).post("/user/sso/check-user", Kv.by("phone", phone), new OnHttpSubscribe(
                        new OnHttpListener() {
                            @Override
                            public void onComplete(String result) {
                                JSONObject jsonObject = JSONObject.parseObject(result);

                                // Only code 200 triggers the SMS and code 500 shows the
                                // user-not-found toast; any other code does nothing.
                                if (jsonObject.getInteger("code") == 200) {
                                    new SendSmsUtils().create(ChangeUserTypeActivity.this).sendSms(phone, holder.sendSms);
                                } else if (jsonObject.getInteger("code") == 500) {
                                    ToastUtils.toast("用户不存在");
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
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

        // Both protocol links open the same consent dialog; the string tag decides which page
        // opens after the user agrees.
        holder.tvUserProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("yonghu");
            }
        });
        holder.tvPrivacyProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("yinsi");
            }
        });

        holder.phone.setText(getIntent().getStringExtra("phone"));
    }

    /**
     * 确认用户和隐私协议
     */
    private void showConfirmDialog(String from) {
        // The first action only dismisses. The agree action opens WebActivity with the agreement
        // or privacy URL chosen by from, and an unknown from value just dismisses.
        new QMUIDialog.MessageDialogBuilder(ChangeUserTypeActivity.this)
                .setTitle("服务协议和隐私政策")
                .setMessage("请你务必审慎阅读、充分理解“服务协议和隐私政策”各条款，包括但不限于：为了想你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n" + "你可以阅读<服务协议>和<隐私政策>了解详细信息。如你同意，请点击“同意”开始接受我们的服务。")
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
                            Intent intent = new Intent(ChangeUserTypeActivity.this, WebActivity.class);
                            intent.putExtra("url", "https://app.example/portal/about/doc/agreement.html");
                            startActivity(intent);
                        } else if (from.equals("yinsi")) {
                            Intent intent = new Intent(ChangeUserTypeActivity.this, WebActivity.class);
                            intent.putExtra("url", "https://app.example/portal/about/doc/privacy.html");
                            startActivity(intent);
                        }

                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * The type starts as A, and the boxes are checked in order shipper, driver, railwayLine,
     * station, fuwu, with the last checked box winning. For example, driver plus station gives C,
     * railwayLine alone gives B, and nothing checked gives A.
     */
    private void fillData() {
        req.put("phone", holder.phone.getText().toString());

        String type = "A";
        if (holder.shipper.isChecked()) {
            type = "A";
        }

        if (holder.driver.isChecked()) {
            type = "B";
        }

        if (holder.railwayLine.isChecked()) {
            type = "B";
        }

        if (holder.station.isChecked()) {
            type = "C";
        }

        if (holder.fuwu.isChecked()) {
            type = "E";
        }

        req.put("type", type);
        // The SMS code is sent under the key code, taken from the captcha field untrimmed.
        req.put("code", holder.captcha.getText().toString());
    }

    /**
     * There is no client-side check here: fillData's values are posted as JSON at once, and the
     * server's message is the only feedback on an empty code.
     */
    public void loginSubmit() {
        fillData();

        PostSubscribe.me(this).postJson("/user/user/change-type", req, new OnHttpSubscribe(
                new OnHttpListener() {
                    @Override
                    public void onComplete(String result) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(result);

                            if (!StrKit.isOk(jsonObject)) {
                                DialogUtils.alert(ChangeUserTypeActivity.this, jsonObject.getString("message"));
                                return;
                            }

                            // Both are stored before the dialog appears, so the session is already
                            // updated even if the dialog button is never tapped.
                            Session.saveUser(ChangeUserTypeActivity.this, jsonObject.getString("data"));
                            Session.saveToken(ChangeUserTypeActivity.this, jsonObject.getString("data"));

                            // MainActivity starts only when the dialog action is tapped; finish
                            // then removes this screen from the back stack.
                            DialogUtils.alert(ChangeUserTypeActivity.this, "注册成功", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    startActivity(new Intent(ChangeUserTypeActivity.this, MainActivity.class));
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                        } catch (Exception e) {
                            // Parse failures and missing fields in the response end up here as a
                            // generic toast.
                            ToastUtils.toast("数据提交错误");
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // Transport failures show a toast with the error text appended.
                        ToastUtils.toast("请求失败：" + errorMsg);
                    }
                }, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseActivity.removeActivity(this);
    }
}
