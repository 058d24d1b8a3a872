/*
 * Real-name verification screen that hosts VerifyNewFragment in the main layout's container and
 * forwards every activity result to it. Each result is wrapped in an ActivityResultBean tagged
 * "VerifyActivity" before being handed over.
 */
package com.rennelia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.rennelia.app.R;
import com.rennelia.app.bean.ActivityResultBean;
import com.rennelia.app.fragment.verify.VerifyNewFragment;

/** 实名认证 */
public class VerifyActivity extends BaseActivity {
    VerifyNewFragment verifyNewFragment;
    public static void start(Context context) {
        Intent intent = new Intent(context, VerifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.addActivity(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        setContentView(view);
        QMUIStatusBarHelper.translucent(this);
        // The container is given to setFrameLayout before the fragment is loaded into the same id.
        setFrameLayout((FrameLayout) view.findViewById(R.id.fl_container));
        verifyNewFragment = VerifyNewFragment.newInstance();
        loadRootFragment(R.id.fl_container, verifyNewFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragment field is assigned in onCreate, so forwarding relies on onCreate having run.
        // The request code, result code and data intent are passed through unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        ActivityResultBean activityResultBean = new ActivityResultBean();
        activityResultBean.setRequestCode(requestCode);
        activityResultBean.setResultCode(resultCode);
        activityResultBean.setData(data);
        activityResultBean.setTag("VerifyActivity");

        verifyNewFragment.setResultEvent(activityResultBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseActivity.removeActivity(this);
    }
}
