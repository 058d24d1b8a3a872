/*
 * Shows the cargo-transport tax entry menu and routes each tap to the next screen. One row opens
 * the user's own order history, one opens the enterprise-information list, and one starts a new
 * order in AddCargoActivity. The new-order row first checks that the user has passed verification
 * and has set a payment password. Every screen opened from here receives this class's TAG so it
 * can tell where it came from.
 */
package com.rennelia.app.fragment.tax;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rennelia.app.activity.AddCargoActivity;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.databinding.FragmentCargoTransTaxBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.util.DialogUtils;

import org.greenrobot.eventbus.EventBus;

public class CargoTransTaxFragment extends BaseBackFragment {

    private static final String TAG = "CargoTransTaxFragment";
    private FragmentCargoTransTaxBinding holder;

    /**
     * The arguments bundle is empty; the fragment needs no input to build its menu.
     */
    public static CargoTransTaxFragment newInstance()
    {
        Bundle args = new Bundle();
        CargoTransTaxFragment fragment = new CargoTransTaxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        holder = FragmentCargoTransTaxBinding.inflate(inflater, container, false);
        LinearLayout layout = (LinearLayout) holder.getRoot();
        // Opens the user's own order history, passing TAG as the source marker.
        holder.llTaxOpenMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(TaxHistoryOrderForMeListFragment.newInstance(TAG));
            }
        });
        // The new-order path has two checks, and either one can stop it. If DialogUtils.goVerify
        // returns false, nothing else happens. If the session user has no payment password, the
        // set-password dialog is shown instead of the order screen.
        holder.llTaxOpenOthers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 检测是否通过完善信息并审核
                if (!DialogUtils.goVerify(_mActivity)){
                    return;
                }
                // 检测是否有设置支付密码
                if (!Session.getUser(_mActivity).isPassword()){
                    DialogUtils.setPwd(_mActivity);
                    return;
                }
                // 填写新的订单
                Long id = 0L;
                Intent intent = new Intent(_mActivity, AddCargoActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("copy", false);
                intent.putExtra("tag", TAG);
                startActivity(intent);
            }
        });
        // Opens the enterprise-information list, passing TAG as the source marker.
        holder.llEnterpriseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(TaxEnterpriseInfoListFragment.newInstance(TAG));
            }
        });
        holder.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        return layout;
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState)
    {
        super.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onSupportVisible()
    {
        super.onSupportVisible();
        // Runs every time the fragment becomes visible again, not only the first time, so
        // returning from a child screen puts the black status bar back.
        BaseActivityKit.setStatusBarColor((BaseActivity)_mActivity, BaseConstant.BLACK, true);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance itself may still be alive.
        holder = null;
    }
}
