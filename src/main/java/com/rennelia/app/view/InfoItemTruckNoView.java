/*
 * Shows a titled plate-number input driven by a popup keyboard that is attached to it and to the
 * activity. A completed number, whether it is reported during input or when input finishes, is
 * stored in truckNo and sent to the activity under the form item's name, and then the keyboard is
 * dismissed. isEmpty() checks truckNo, not the displayed text.
 */
package com.rennelia.app.view;

import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.rennelia.app.activity.OrderMachineSubmitActivity;
import com.rennelia.app.bean.OrderFormItemsBean;
import com.rennelia.app.databinding.ViewInfoTruckNoBinding;

/**
 * 车牌号输入的组件: the plate keyboard fills the row, and a finished plate goes to the activity.
 */
public class InfoItemTruckNoView extends InfoItemBaseView {
    private ViewInfoTruckNoBinding holder;
    private OrderMachineSubmitActivity mContext;
    private OrderFormItemsBean formBean;
    private PopupKeyboard mPopupKeyboard;
    private String msgTitle = null;
    private String baseTitle = "";
    /**
     * Starts empty, so isEmpty reports the row blank until setData or the keyboard fills it.
     */
    private String truckNo = "";

    public InfoItemTruckNoView(OrderMachineSubmitActivity context, OrderFormItemsBean bean) {
        super(context, (AttributeSet) null);
        mContext = context;
        formBean = bean;
        holder = ViewInfoTruckNoBinding.inflate(LayoutInflater.from(context), this, true);
        mPopupKeyboard = new PopupKeyboard(context);
        mPopupKeyboard.attach(holder.truckNo, context);
        // Passing false keeps the OK key shown.
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(false);
        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(String number, boolean isCompleted) {
                // Only complete numbers are taken; partial input is ignored.
                if (isCompleted) {
                    putTruckNo(number);
                }
            }

            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                // Stores the number whenever input finishes, whether or not it was completed
                // automatically.
                putTruckNo(number);
            }
        });
    }

    private void putTruckNo(String number) {
        truckNo = number;
        mContext.putTruckNo(formBean.getName(), number);
        // Dismissing the keyboard needs the activity it was attached to.
        mPopupKeyboard.dismiss(mContext);
    }

    /**
     * The preset plate is shown under the same rule by which the activity takes it into the request.
     */
    public void setData(String title, String value) {
        baseTitle = title;
        holder.tvTitle.setText(title);
        // Null, empty and the one literal compared here leave the row blank. setData does not send
        // the value to the activity.
        if (value != null && !value.equals("") && !value.equals("鲁B22222")) {
            truckNo = value;
            holder.truckNo.updateNumber(value);
        }
    }

    @Override
    public String message() {
        return msgTitle;
    }

    @Override
    public void focus() {
        // Simulates a tap on the plate input to start entry.
        holder.truckNo.performClick();
    }

    @Override
    public boolean isEmpty() {
        // Only truckNo is checked, so a preset value that was skipped still counts as empty.
        if (truckNo.length() == 0) {
            this.msgTitle = baseTitle + "不能为空";
            return true;
        }
        return false;
    }
}
