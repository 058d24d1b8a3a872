/*
 * Hosts RegionFragment, passing it the code and tag extras that start() put in the intent.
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
import com.rennelia.app.view.region.RegionFragment;

public class RegionActivity extends BaseActivity {

    public static void start(Context context, String code, String tag) {
        Intent intent = new Intent(context, RegionActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.addActivity(this);

        // Reuses the activity_add_order layout only for its fl_container frame.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_add_order, null);
        setContentView(rootView);
        QMUIStatusBarHelper.translucent(this);
        setFrameLayout((FrameLayout) rootView.findViewById(R.id.fl_container));
        // The fragment is added only on first creation; after recreation the restored fragment is
        // reused, so no duplicate is stacked.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, RegionFragment.newInstance(getIntent().getStringExtra("code"), getIntent().getStringExtra("tag")));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseActivity.removeActivity(this);
    }
}
