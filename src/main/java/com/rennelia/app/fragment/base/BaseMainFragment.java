/*
 * Base for top-level pages: on becoming visible it sets the primary status-bar colour with light
 * text, and it turns the back key into a press-twice-to-exit gesture. The status bar height is
 * measured when the activity is created and kept in a static field shared by every instance, read
 * back through getStatusBarHeight. startBrotherFragment forwards a fragment to the parent
 * MainFragment only when the parent is one.
 */
package com.rennelia.app.fragment.base;

import android.os.Bundle;
import android.widget.Toast;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.fragment.MainFragment;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseMainFragment extends SupportFragment {
    // 再点一次退出程序时间设置
    private static final long WAIT_TIME = 2000L;
    private long TOUCH_TIME = 0;
    private static int statusBarHeight;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity)_mActivity,R.color.colorPrimary,true);

    }

    @Override
    public boolean onBackPressedSupport() {
        // TOUCH_TIME starts at 0, so the first press never exits. Example: a press at 10000 ms
        // stores 10000 and shows the toast; a second press at 11500 gives 1500 < 2000 and finishes
        // the activity, while one at 12500 just restarts the window.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            _mActivity.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            Toast.makeText(_mActivity, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
        }
        // Returning true consumes the back event in both branches, so the fragmentation library
        // does no further back handling.
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(_mActivity);
    }

    public void startBrotherFragment(SupportFragment targetFragment) {
        System.out.println("===打开兄弟节点==="+targetFragment.toString());
        if (!(getParentFragment() instanceof MainFragment)) return;
        MainFragment mainFragment = (MainFragment) getParentFragment();
        mainFragment.startBrotherFragment(targetFragment);
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public String getResourceString(int id) {
        return _mActivity.getResources().getString(id);
    }

}
