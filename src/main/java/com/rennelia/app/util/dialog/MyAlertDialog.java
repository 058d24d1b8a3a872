/*
 * Wraps a no-title Dialog around an inflated layout with a message, a picture and two buttons.
 * builder() must run first: it inflates the layout and creates the dialog, and every other method
 * uses the binding or dialog it sets, so an earlier call throws NullPointerException. The negative
 * button always dismisses. The listener passed to setClickButton goes to both the positive button
 * and the picture.
 */
package com.rennelia.app.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.rennelia.app.R;
import com.rennelia.app.databinding.ToastViewAlertdialogBinding;

/**
 * Verification step dialog: a message over the sample picture of the step; the picked picture
 * replaces it in getImage().
 */
public class MyAlertDialog {
    private final Context context;
    /**
     * Created by builder(); null until then.
     */
    private Dialog dialog;
    private ToastViewAlertdialogBinding holder;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    public MyAlertDialog builder() {
        holder = ToastViewAlertdialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(holder.getRoot());
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        holder.btnNeg.setOnClickListener(v -> dialog.dismiss());
        return this;
    }

    public MyAlertDialog setMsg(String msg) {
        holder.txtMsg.setText(msg);
        return this;
    }

    /**
     * name is the verification step, e.g. "id_card_front".
     */
    public MyAlertDialog setBackImage(String name) {
        // Picks the sample picture for the step name. A name not listed here leaves the picture as
        // the layout set it, and a null name throws NullPointerException in the string switch.
        switch (name) {
            case "id_card_front":
                holder.dialogMarBottom.setImageResource(R.drawable.wo_idcard_font);
                break;
            case "id_card_back":
                holder.dialogMarBottom.setImageResource(R.drawable.wo_idcard_back);
                break;
            case "driver_license":
                holder.dialogMarBottom.setImageResource(R.drawable.wo_jiashizheng);
                break;
            case "vehicle_license_front":
                holder.dialogMarBottom.setImageResource(R.drawable.wo_xsz_zhuye);
                break;
            case "vehicle_license_back":
                holder.dialogMarBottom.setImageResource(R.drawable.wo_xsz_fuye);
                break;
            case "license_image":
                holder.dialogMarBottom.setImageResource(R.drawable.wo_yingye);
                break;
            case "avatar":
                holder.dialogMarBottom.setImageResource(R.drawable.wo_touxiang);
                break;
            case "driver_cert_license":
                holder.dialogMarBottom.setImageResource(R.drawable.wo_congye);
                break;
            case "truck_cert_license":
                holder.dialogMarBottom.setImageResource(R.drawable.wo_daolu);
                break;
            case "truck_attribute":
                holder.dialogMarBottom.setImageResource(R.drawable.verify_truck_attribute);
                break;
            default:
                break;
        }
        return this;
    }

    public void setClickButton(View.OnClickListener listener) {
        holder.btnPos.setOnClickListener(listener);
        // The picture shares the listener, so tapping it acts like the positive button.
        holder.dialogMarBottom.setOnClickListener(listener);
    }

    public ImageView getImage() {
        // Callers can put a picked image into this same view, replacing the sample.
        return holder.dialogMarBottom;
    }

    public void show() {
        dialog.show();
    }

    public void setDismiss() {
        dialog.dismiss();
    }
}
