/*
 * Base for child pages that can be swiped back: each time it becomes visible it sets the status
 * bar to the primary colour with light-mode text. Once the activity exists it sets the swipe
 * parallax offset to 0.5. It also offers resource-string helpers and a way to open a sibling page
 * through the parent fragment.
 */
package com.rennelia.app.fragment.base;

import android.os.Bundle;

import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.fragment.MainFragment;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

/**
 * @describe 子页面还是用此类
 */

public class BaseBackFragment extends SwipeBackFragment {

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity)_mActivity,R.color.colorPrimary,true);
    }

    /**
     * Requires the parent to be a MainFragment; unlike BaseMainFragment.startBrotherFragment,
     * there is no instanceof check before the cast.
     */
    public void openBrotherFragment(SupportFragment targetFragment) {
        MainFragment mainFragment = (MainFragment)  getParentFragment();
        mainFragment.startBrotherFragment(targetFragment);
    }

    public String getResourceString(int id) {
        return _mActivity.getResources().getString(id);
    }

    public String getArrow() {
        return _mActivity.getResources().getString(R.string.icon_arrow);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setParallaxOffset(0.5f);
    }
}
