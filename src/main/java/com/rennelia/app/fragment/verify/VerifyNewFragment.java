/*
 * Shows the qualification screen, titled by whether the user is a shipper. After the enter
 * animation it creates a UserCenterVerifyDialog with the image and re-upload views and calls init
 * on it. Activity results reach it through setResultEvent, which forwards them to the picker
 * inside that dialog's verify service.
 */
package com.rennelia.app.fragment.verify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.ActivityResultBean;
import com.rennelia.app.databinding.FragmentVerifyNewBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.service.verify.UserCenterVerifyDialog;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public class VerifyNewFragment extends SwipeBackFragment {
    private FragmentVerifyNewBinding holder;
    private UserCenterVerifyDialog userCenterVerifyDialog;


    public static VerifyNewFragment newInstance() {
        Bundle args = new Bundle();
        VerifyNewFragment fragment = new VerifyNewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentVerifyNewBinding.inflate(inflater, container, false);
        RelativeLayout root = holder.getRoot();
        initView();
        return root;
    }

    protected void initView() {
        if(Session.getUser(_mActivity).isShipper())
         BaseActivityKit.setTopBarBack(_mActivity, "操作人资格认证", holder.topbar);
        else
            BaseActivityKit.setTopBarBack(_mActivity, "资格认证", holder.topbar);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        // The dialog is created only here, after the enter animation. setResultEvent dereferences
        // it, so it relies on this step having already run.
        userCenterVerifyDialog = new UserCenterVerifyDialog(_mActivity, "VerifyActivity", holder.flowImage, holder.reUpload);
        userCenterVerifyDialog.init();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Applies a white status bar each time this fragment becomes visible.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    /**
     * Not registered with EventBus here. A caller must pass results in through this method, and
     * the bean goes straight to the dialog's picker without a tag check.
     */
    public void setResultEvent(ActivityResultBean bean) {
        userCenterVerifyDialog.getVerifyUserService().getPickerImage().setResultEvent(bean);
    }
}
