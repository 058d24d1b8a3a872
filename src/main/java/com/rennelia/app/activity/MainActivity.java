package com.rennelia.app.activity;

import android.os.Bundle;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.rennelia.app.R;
import com.rennelia.app.databinding.ActivityMainBinding;
import com.rennelia.app.fragment.MainFragment;
import com.rennelia.app.service.upgrade.CustomUpdateParser;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.utils.UpdateUtils;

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
            XUpdate.newBuild(this).updateUrl(System.getProperty("rennelia.api", "https://api.example") + "/portal/app/version?version_code="
                    + UpdateUtils.getVersionCode(this)).updateParser(new CustomUpdateParser()).update();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
    }
}
