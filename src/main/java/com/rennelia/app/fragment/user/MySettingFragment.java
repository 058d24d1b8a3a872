/*
 * Builds the settings screen: when the view is created, it reads the current user from Session and
 * fills a one-column list of ActionMyBean rows. Taps are routed by matching each row's title text.
 * Shipper accounts that are not child accounts get extra management rows ahead of the rows every
 * user sees. Logout asks for confirmation, clears the stored token and the in-memory Retrofit
 * access token, then opens the login activity and finishes the current one. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.rennelia.app.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.LoginActivity;
import com.rennelia.app.activity.WebActivity;
import com.rennelia.app.adapter.MyInfoAdapter;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.ActionMyBean;
import com.rennelia.app.bean.UserBean;
import com.rennelia.app.databinding.FragmentMySettingBinding;
import com.rennelia.app.fragment.AboutFragment;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.goods.GoodsBuyFragment;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.http.util.RetrofitFactory;
import com.rennelia.app.util.rxtools.RxSPTool;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.util.ArrayList;
import java.util.List;

public class MySettingFragment extends BaseBackFragment {
    private static final String TAG = "MySettingFragment";

    /**
     * View binding, set in onCreateView and cleared in onDestroyView so the fragment does not keep
     * the view tree after it is gone.
     */
    private FragmentMySettingBinding holder;


    /**
     * Snapshot of the user taken once at view creation; the contract URL uses its id, while the
     * child-account check reads Session again at tap time.
     */
    private UserBean userBean;
    private MyInfoAdapter mMyInfoAdapter;

    /**
     * Rows in display order; the click handler matches on title, so a row acts only if its title
     * equals a case label exactly.
     */
    private List<ActionMyBean> mMyData;

    /**
     * The Bundle is empty, so no arguments are passed in.
     */
    public static MySettingFragment newInstance() {
        Bundle args = new Bundle();
        MySettingFragment fragment = new MySettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentMySettingBinding.inflate(inflater, container, false);
        LinearLayout rootView = holder.getRoot();
        BaseActivityKit.setTopBarBack(_mActivity, "系统设置", holder.topbar);

        userBean = Session.getUser(_mActivity);
        mMyData = new ArrayList<>();
        // Only a shipper that is not itself a child account gets these rows.
        if (userBean.isShipper() && !userBean.isChild()) {
            // The value shows used over total; with getCountChild 2 and getCountTotalChild 5 the
            // text is "2/5".
            mMyData.add(new ActionMyBean(String.format("%s/%s", userBean.getCountChild(), userBean.getCountTotalChild()), R.drawable.sz_zzh, "子账号数量"));
            mMyData.add(new ActionMyBean("", R.drawable.sz_wlhy, "网络货运业务合同(货主版)"));
            mMyData.add(new ActionMyBean("", R.drawable.sz_yh, ""));
        }

        // Version name of the installed package, prefixed with V, so 1.2.0 is shown as V1.2.0.
        mMyData.add(new ActionMyBean("V" + UpdateUtils.getVersionName(BaseApplication.getContext()), R.drawable.sz_app, "APP版本"));
        mMyData.add(new ActionMyBean("", R.drawable.sz_yh, "用户协议"));
        mMyData.add(new ActionMyBean("", R.drawable.sz_yh, ""));
        mMyData.add(new ActionMyBean("", R.drawable.sz_ys, "隐私政策"));
        mMyData.add(new ActionMyBean("", R.drawable.sz_gy, "关于行四方"));
        mMyData.add(new ActionMyBean("", R.drawable.sz_zx, "注销账户"));

        // A span count of 1 lays the rows out as a single column.
        holder.myList.setLayoutManager(new GridLayoutManager(_mActivity, 1));
        mMyInfoAdapter = new MyInfoAdapter(_mActivity, mMyData);
        holder.myList.setAdapter(mMyInfoAdapter);

        mMyInfoAdapter.setOnClickListener(new MyInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ActionMyBean bean) {
                // Rows whose title matches no case, such as the version row or the empty-title
                // rows, do nothing when tapped.
                switch (bean.getTitle()) {
                    case "子账号数量":
                        // When goVerify returns false, the action stops here.
                        if (!DialogUtils.goVerify(_mActivity)) return;

                        // Uses a fresh Session read rather than userBean, so a purchase made since
                        // the screen opened is seen; without child accounts the user is sent to
                        // buy them with product code "C".
                        if (!Session.getUser(_mActivity).hasChild()) {
                            ToastUtils.toast("请先购买子账号");
                            start(GoodsBuyFragment.newInstance("C"));
                            return;
                        }

                        // Passes this fragment's TAG as the caller tag.
                        start(ChildAddFragment.newInstance(TAG));
                        break;
                    case "网络货运业务合同(货主版)":
                        if (!DialogUtils.goVerify(_mActivity)) return;

                        Intent intent = new Intent(_mActivity, WebActivity.class);
                        // The contract page is loaded in WebActivity with the owner id from
                        // userBean appended as a query parameter.
                        intent.putExtra("url", "https://portal.example/portal/about/owner/contract.html?owner_id=" + userBean.getId());
                        startActivity(intent);
                        break;
                    case "用户协议":
                        intent = new Intent(_mActivity, WebActivity.class);
                        intent.putExtra("url", "https://portal.example/portal/about/doc/agreement.html");
                        startActivity(intent);
                        break;
                    case "隐私政策":
                        intent = new Intent(_mActivity, WebActivity.class);
                        intent.putExtra("url", "https://portal.example/portal/about/doc/privacy.html");
                        startActivity(intent);
                        break;
                    case "关于行四方":
                        start(AboutFragment.newInstance());
                        break;
                    case "注销账户":
                        // Account deletion is not done in the app; the row only shows an alert
                        // telling the user to contact support.
                        DialogUtils.alert(_mActivity, "联系客服");
                        break;
                }
            }
        });

        holder.logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.confirm(_mActivity, "系统提示", "确定退出吗？", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The stored token is cleared first, then the token held by
                        // RetrofitFactory, so neither the next launch nor later requests in this
                        // process carry the old token.
                        RxSPTool.putString(_mActivity, "token", null);
                        RetrofitFactory.getInstance().resetAccessToken();

                        // Opens login and finishes the hosting activity so Back does not return to
                        // the settings screen.
                        Intent intent = new Intent(_mActivity, LoginActivity.class);
                        startActivity(intent);
                        _mActivity.finish();
                    }
                });
            }
        });

        return rootView;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reapplied each time the fragment becomes visible, since another screen may have changed
        // the status bar color.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed views can be collected.
        holder = null;
    }

}
