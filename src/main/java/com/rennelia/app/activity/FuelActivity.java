/*
 * Hosts the fuel-card picker: the start() tag travels in the "tag" extra and is handed to
 * FuelCardSelectFragment, the root fragment inside the shared activity_add_order container. The
 * screen registers with BaseActivity's list while it is alive.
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
import com.rennelia.app.fragment.fuel_card.FuelCardSelectFragment;

/** 选择加油卡 */
public class FuelActivity extends BaseActivity {

    public static void start(Context context, String tag) {
        Intent intent = new Intent(context, FuelActivity.class);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.addActivity(this);
        // Reuses the add-order layout only for its fl_container frame.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_add_order, null);
        setContentView(rootView);
        QMUIStatusBarHelper.translucent(this);
        setFrameLayout((FrameLayout) rootView.findViewById(R.id.fl_container));
        // The root fragment is loaded only on a fresh start; after recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, FuelCardSelectFragment.newInstance(getIntent().getStringExtra("tag")));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseActivity.removeActivity(this);
    }
}
