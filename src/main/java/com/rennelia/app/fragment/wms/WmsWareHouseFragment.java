/*
 * Lists the warehouses in the shared BaseConstant.wareHouses list in a single-column RecyclerView
 * and opens the add screen from a square, theme-colored button. initView runs once the enter
 * animation ends. onSupportVisible asks the adapter to redraw whenever the screen becomes visible,
 * such as after the add screen appends a warehouse and goes back. EventBus registration spans
 * onCreateView to onDestroyView.
 */
package com.rennelia.app.fragment.wms;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.WareHouseListAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.JpushBean;
import com.rennelia.app.bean.WareHouseBean;
import com.rennelia.app.databinding.FragmentWmsWareHouseBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 仓库列表界面
 */
public class WmsWareHouseFragment extends BaseBackFragment {

    /**
     * Simple class name, passed to WmsWareHouseAddFragment.newInstance when the add button is
     * tapped.
     */
    private static final String TAG = WmsWareHouseFragment.class.getSimpleName();

    /**
     * View binding for the layout; it is set in onCreateView and cleared in onDestroyView.
     */
    private FragmentWmsWareHouseBinding holder;

    public static WmsWareHouseFragment newInstance() {
        Bundle args = new Bundle();
        WmsWareHouseFragment fragment = new WmsWareHouseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
        // Balances the register in onCreateView, so each view lifetime registers exactly once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentWmsWareHouseBinding.inflate(inflater, container, false);
        View view = holder.getRoot();
        EventBus.getDefault().register(this);
        return view;
    }

    private WareHouseListAdapter mMyInfoAdapter;
    private List<WareHouseBean> mMyData = new ArrayList<>();

    protected void initView() {
        BaseActivityKit.setTopBarBack(_mActivity, "仓库列表", holder.topbar);

        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(BaseConstant.THEME_COLOR);
        // A radius of 0 keeps the add button's corners square while still giving it the theme
        // color.
        gd.setCornerRadius(0);
        holder.wareHouseAdd.setBackgroundDrawable(gd);

        // Binds to the shared list that WmsWareHouseAddFragment.submit appends to.
        mMyData = BaseConstant.wareHouses;
        //配置RecyclerView
        holder.myList.setLayoutManager(new GridLayoutManager(_mActivity, 1));
        mMyInfoAdapter = new WareHouseListAdapter(_mActivity, mMyData);
        holder.myList.setAdapter(mMyInfoAdapter);
        mMyInfoAdapter.setOnClickListener(new WareHouseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(WareHouseBean cardBean) {
            }
        });

        //添加仓库
        holder.wareHouseAdd.setOnClickListener(v->{
            // Pushes the add screen; when it goes back, onSupportVisible runs here and asks the
            // adapter to redraw.
            start(WmsWareHouseAddFragment.newInstance(TAG));
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    private void loadData() {
        // Posts to the wallet balance endpoint with no body. A response rejected by StrKit.isOk
        // shows its message field in an alert, and a parse exception shows a toast.
        PostSubscribe.me(this).postBean("/pay/wallet/balance", null, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject json = JSONObject.parseObject(result);
                    if (!StrKit.isOk(json)) {
                        DialogUtils.alert(_mActivity, json.getString("message"));
                        return;
                    }
                } catch (Exception e) {
                    ToastUtils.toast("数据解析错误");
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        },
                _mActivity));
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        loadData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Sets the status bar to BaseConstant.WHITE_COLOR each time this list becomes visible.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);

        mMyData = BaseConstant.wareHouses;
        // The adapter is null until initView has run in onEnterAnimationEnd, so the first
        // visibility call skips the redraw.
        if (mMyInfoAdapter != null)
            mMyInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The list is built here, after the enter animation, rather than in onCreateView.
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJpushEvent(JpushBean bean) {
        String type = bean.getType();
        if (type.startsWith("user_")) {
        }
    }
}
