/*
 * Lets the user enter an order search keyword. A non-blank, trimmed entry is written to the shared
 * BaseConstant.searchKw, and the screen goes back. OrderSearchFragment reads that field when it
 * becomes visible again and loads page 1 with it.
 */
package com.rennelia.app.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.JpushBean;
import com.rennelia.app.databinding.FragmentOrderSearchMessageBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.ToastUtils;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSearchMessageFragment extends SwipeBackFragment{
    private FragmentOrderSearchMessageBinding holder;
    private QMUITopBar mTopBar;
    /**
     * Set by newInstance; being static, it is shared by all instances and holds the last tag
     * passed.
     */
    static String  returnTag;
    public static OrderSearchMessageFragment newInstance(String tag) {
        returnTag = tag;
        Bundle args = new Bundle();
        OrderSearchMessageFragment fragment = new OrderSearchMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentOrderSearchMessageBinding.inflate(inflater, container, false);
        View rootView = holder.getRoot();
        // EventBus rejects registering a class with no @Subscribe method; the empty onJpushEvent
        // below provides one.
        EventBus.getDefault().register(this);
        mTopBar =rootView.findViewById(R.id.region_top_bar);
        BaseActivityKit.setTopBarBack(_mActivity, "搜索订单", mTopBar);

        holder.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String searchKw = holder.kw.getText().toString().trim();
                // Empty input shows a toast and keeps the screen open, leaving the shared keyword
                // unchanged.
                if (searchKw.equals("")){
                    ToastUtils.toast("请输入搜索内容");
                }else{
                    BaseConstant.searchKw = searchKw;
                    _mActivity.onBackPressed();
                }
            }
        });

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // White status bar while this screen is shown; OrderSearchFragment sets its theme color
        // again when it becomes visible.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJpushEvent(JpushBean jpushBean) {
    }
}
