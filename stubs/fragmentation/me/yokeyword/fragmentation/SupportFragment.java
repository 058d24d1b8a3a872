// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation): a stack of fragments kept by add+hide, with visibility, lazy-init and enter callbacks.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class SupportFragment extends Fragment implements ISupportFragment {
    protected SupportActivity _mActivity;
    private Bundle savedState;
    private boolean supportVisible;
    private boolean lazyInitDone;
    private boolean enterDone;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        setSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    public void start(ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        setSupportVisible(false);
        // This stub pushes with a plain add-and-hide and no transition, whereas Fragmentation
        // animates start; the new fragment is tagged and back-stacked under its class name.
        getParentFragmentManager().beginTransaction()
                .add(getId(), to, tag)
                .hide(this)
                .addToBackStack(tag)
                .commit();
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction().show((Fragment) showFragment);
        if (hideFragment != showFragment) {
            ((SupportFragment) hideFragment).setSupportVisible(false);
            transaction.hide((Fragment) hideFragment);
        }
        transaction.commit();
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    public void hideSoftInput() {
        View view = _mActivity.getCurrentFocus();
        if (view == null) {
            view = _mActivity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean parentVisible = parent == null || (parent instanceof SupportFragment
                ? ((SupportFragment) parent).supportVisible : !parent.isHidden());
        setSupportVisible(isResumed() && !isHidden() && getView() != null && parentVisible);
    }

    private void setSupportVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
            // No animation runs in this stub, so onEnterAnimationEnd fires once, right after the
            // first onSupportVisible, instead of when an enter animation ends as in Fragmentation.
            if (!enterDone) {
                enterDone = true;
                onEnterAnimationEnd(savedState);
            }
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }

    static boolean dispatchBack(FragmentManager fragmentManager) {
        SupportFragment top = null;
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0 && top == null; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden()) {
                top = (SupportFragment) fragment;
            }
        }
        if (top == null) {
            return false;
        }
        if (dispatchBack(top.getChildFragmentManager()) || top.onBackPressedSupport()) {
            return true;
        }
        if (fragmentManager.getBackStackEntryCount() == 0) {
            return false;
        }
        top.setSupportVisible(false);
        fragmentManager.popBackStack();
        return true;
    }
}
