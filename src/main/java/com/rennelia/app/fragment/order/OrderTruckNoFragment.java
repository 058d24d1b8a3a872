/*
 * Collects a vehicle plate number through a popup plate keyboard and hands it back to the calling
 * screen over EventBus. The keyboard listener stores the number in bean once input is complete.
 * The submit button checks that stored number, goes back, and posts bean tagged with fromTag. Both
 * the custom back button and the submit button dismiss the keyboard before leaving.
 */
package com.rennelia.app.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.bean.OrderTruckNoBean;
import com.rennelia.app.databinding.FragmentOrderTruckNoBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderTruckNoFragment extends BaseBackFragment {

    private static final String TAG = "OrderTruckNoFragment";
    private FragmentOrderTruckNoBinding holder;
    /**
     * Static, so the most recent newInstance call sets it for every instance; the bundle also gets
     * the tag, but the submit reads this field.
     */
    static String fromTag;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, R.color.bg5, true);
    }


    public static OrderTruckNoFragment newInstance(String tag) {
        fromTag = tag;
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        OrderTruckNoFragment fragment = new OrderTruckNoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private PopupKeyboard mPopupKeyboard;
    /**
     * Holds the plate number between the keyboard callbacks and the submit tap, and is itself the
     * event object posted to receivers.
     */
    OrderTruckNoBean bean = new OrderTruckNoBean();

    ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[1];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentOrderTruckNoBinding.inflate(inflater, container, false);
        LinearLayout root = holder.getRoot();

        BaseActivityKit.setTopBarBack(_mActivity, "填写车牌号", holder.topbar);
        // An extra left button with a gray back icon; its handler dismisses the popup keyboard
        // before going back, so the keyboard does not outlive the screen.
        Button leftTextButton = holder.topbar.addLeftTextButton(StrKit.getIconString(_mActivity, R.string.icon_back), 2);
        BaseActivityKit.addGrayIcon(_mActivity, leftTextButton);
        EventBus.getDefault().register(this);
        leftTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupKeyboard.dismiss(_mActivity);
                _mActivity.onBackPressed();
            }
        });
        holder.submitPay.setOnClickListener(v -> {
            // An empty stored plate shows a toast and keeps the user on this screen.
            if (bean.getTruckNo().equals("")) {
                ToastUtils.toast("车牌号不能为空！");
            } else {
                mPopupKeyboard.dismiss(_mActivity);
                // The screen is popped first, and then the bean is tagged with fromTag and posted
                // so receivers can tell which caller asked for the plate.
                _mActivity.onBackPressed();
                bean.setTag(fromTag);
                EventBus.getDefault().post(bean);
            }
        });

        // The keyboard is attached to the truckNo view and keeps its OK key visible;
        // setHideOKKey(false) leaves that key shown.
        mPopupKeyboard = new PopupKeyboard(_mActivity);
        mPopupKeyboard.attach(holder.truckNo, _mActivity);
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(false);

        // 监听键盘输入事件
        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {

            @Override
            public void onChanged(String number, boolean isCompleted) {
                // 如果输入完成，关闭窗口
                if (isCompleted) {
                    OrderTruckNoFragment.this.bean.setTruckNo(number);
                    mPopupKeyboard.dismiss(_mActivity);
                }
            }

            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                // Unlike onChanged, this stores the number whatever the isAutoCompleted flag says.
                OrderTruckNoFragment.this.bean.setTruckNo(number);
                mPopupKeyboard.dismiss(_mActivity);
            }
        });
        return root;
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderTruckNoFragmentEvent(OrderTruckNoBean bean) {
    }
}
