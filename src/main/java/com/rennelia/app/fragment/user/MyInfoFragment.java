/*
 * Shows the signed-in user's details as a single column of read-only rows, built once from the
 * session user in onCreateView. Which rows appear depends on the role flags. The phone always
 * comes first with an empty label and again at the end labelled as the phone number. Shipper-only
 * and driver-only rows sit between, with the membership expiry last.
 */
package com.rennelia.app.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.MyInfoAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.ActionMyBean;
import com.rennelia.app.bean.UserBean;
import com.rennelia.app.databinding.FragmentMyInfoBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.util.kit.StrKit;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的信息
 */
public class MyInfoFragment extends BaseBackFragment {

    private static final String TAG = MyInfoFragment.class.getSimpleName();

    private FragmentMyInfoBinding holder;
    private List<ActionMyBean> mMyData;
    private MyInfoAdapter mMyInfoAdapter;

    private UserBean userBean;

    public static MyInfoFragment newInstance() {
        MyInfoFragment fragment = new MyInfoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentMyInfoBinding.inflate(inflater, container, false);

        LinearLayout layout = holder.getRoot();

        BaseActivityKit.setTopBarBack(_mActivity, "我的信息", holder.topbar);

        userBean = Session.getUser(_mActivity);

        mMyData = new ArrayList<>();
        // The first row holds the phone with an empty label; the later "手机号" row repeats the same
        // value.
        mMyData.add(new ActionMyBean(userBean.getPhone(), 0,""));
        // The shipper and driver checks are independent, so a user with both flags gets both
        // groups of rows, and the name appears twice.
        if (userBean.isShipper()) {
            mMyData.add(new ActionMyBean(userBean.getEnterpriseName(), 0,"公司名称"));
            mMyData.add(new ActionMyBean(userBean.getName(), 0,"授权使用人姓名"));
        }

        if (userBean.isDriver()) {
            mMyData.add(new ActionMyBean(userBean.getName(), 0,"使用人姓名"));
            mMyData.add(new ActionMyBean(userBean.getTruckNo(), 0,"车牌号"));
        }

        mMyData.add(new ActionMyBean(userBean.getPhone(), 0,"手机号"));
        // Expiry value is formatted through StrKit.getDate before display.
        mMyData.add(new ActionMyBean(StrKit.getDate(userBean.getGmtExpiry()), 0,"会员有效期"));


        // A span count of 1 makes the grid a single vertical column.
        holder.myList.setLayoutManager(new GridLayoutManager(_mActivity, 1));
        mMyInfoAdapter = new MyInfoAdapter(_mActivity, mMyData);
        holder.myList.setAdapter(mMyInfoAdapter);

        // The click listener has an empty body, so tapping a row has no effect.
        mMyInfoAdapter.setOnClickListener(new MyInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ActionMyBean entity) {
            }
        });
        return layout;

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Binding is released with the view; mMyData and the adapter are rebuilt on the next
        // onCreateView.
        holder = null;
    }


}
