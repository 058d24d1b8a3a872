package com.rennelia.app.activity;

import android.os.Bundle;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.rennelia.app.R;
import com.rennelia.app.databinding.ActivityMainBinding;
import com.rennelia.app.fragment.MainFragment;

/** 主界面 */
public class MainActivity extends BaseActivity {
    private ActivityMainBinding holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(this);
        holder = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(holder.getRoot());
        QMUIStatusBarHelper.translucent(this);
        setFrameLayout(holder.flContainer);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
    }
}
