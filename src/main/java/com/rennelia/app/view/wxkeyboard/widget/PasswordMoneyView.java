/*
 * Applies the same password rules as PasswordKeyboardView through its static press, showCells and
 * LENGTH, but to this layout's own cells and its VirtualKeyboardView child. setData fills the
 * header and setOnCancel wires the close button. The host, such as PayKeyboard, decides what
 * finishing and cancelling do.
 */
package com.rennelia.app.view.wxkeyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennelia.app.databinding.ViewWxkeyboardPasswordPayBinding;

/**
 * Payment panel: title, amount and intro over six password cells and a digit pad.
 */
public class PasswordMoneyView extends RelativeLayout {
    private final ViewWxkeyboardPasswordPayBinding holder;
    private final TextView[] tvPass;
    private final ImageView[] imgPass;
    private String password = "";
    private PasswordPopup.OnFinish onFinish;

    public PasswordMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = ViewWxkeyboardPasswordPayBinding.inflate(LayoutInflater.from(context), this, true);
        tvPass = new TextView[]{holder.tvPass1, holder.tvPass2, holder.tvPass3, holder.tvPass4, holder.tvPass5, holder.tvPass6};
        imgPass = new ImageView[]{holder.imgPass1, holder.imgPass2, holder.imgPass3, holder.imgPass4, holder.imgPass5, holder.imgPass6};
        // The pad has no point key. Nothing here clears the password, so each further digit press
        // after six fires onFinish again with the same text.
        holder.virtualKeyboardView.setKeys(false, key -> {
            password = PasswordKeyboardView.press(password, key);
            PasswordKeyboardView.showCells(tvPass, imgPass, password);
            if (password.length() == PasswordKeyboardView.LENGTH && onFinish != null) {
                onFinish.onFinish(password);
            }
        });
        PasswordKeyboardView.showCells(tvPass, imgPass, password);
    }

    public void setData(String title, String money, String intro) {
        holder.payTitle.setText(title);
        // The money text is shown after the yuan sign exactly as given, with no formatting.
        holder.payAmount.setText("¥" + money);
        holder.payIntro.setText(intro);
    }

    public void setOnCancel(OnClickListener listener) {
        holder.imgCancel.setOnClickListener(listener);
    }

    /**
     * With no listener set, a full password is simply held.
     */
    public void setOnFinish(PasswordPopup.OnFinish onFinish) {
        this.onFinish = onFinish;
    }
}
