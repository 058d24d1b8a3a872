/*
 * Lets the user choose between registering as a company or as a driver, then forwards the phone
 * number to the registration screen with role "A" or "B". The phone travels both in a static field
 * and as an intent extra, and onCreate prefers the extra when it is present. Each choice closes
 * this screen after launching registration.
 */
package com.rennelia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.rennelia.app.databinding.ActivityRoleSelectBinding;

import java.util.HashMap;
import java.util.Map;

/** 身份选择界面 */
public class RoleSelectActivity extends FragmentActivity {
    private ActivityRoleSelectBinding holder;
    private Map<String, Object> req = new HashMap<>();

    /**
     * Phone shared by every instance. start() and onCreate both write it, and the two click
     * handlers read it.
     */
    static String rolePhone = "";
    /**
     * 启动身份选择界面
     * @param context 上下文内容
     */
    public static void start(Context context, String phone) {
        rolePhone = phone;
        Intent intent = new Intent(context, RoleSelectActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.addActivity(this);
        String phone = getIntent().getStringExtra("phone");
        // A missing extra keeps whatever the static field already holds, such as the value set by
        // start().
        if (phone != null) {
            rolePhone = phone;
        }

        // 沉浸式
        QMUIStatusBarHelper.translucent(RoleSelectActivity.this);
        QMUIStatusBarHelper.setStatusBarLightMode(RoleSelectActivity.this);

        holder = ActivityRoleSelectBinding.inflate(getLayoutInflater());

        LinearLayout rootView = holder.getRoot();

        initTopBar();

        setContentView(rootView);
    }

    private void initTopBar() {
        holder.topbar.setTitle("身份选择").getPaint().setFakeBoldText(true);
        holder.llShipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.start(RoleSelectActivity.this, rolePhone, "A");
                // Finishing here means back from registration skips the role choice.
                finish();
            }
        });

        holder.llDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.start(RoleSelectActivity.this, rolePhone, "B");
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseActivity.removeActivity(this);
    }
}
