/*
 * Wraps a PasswordMoneyView in a focusable, full-width popup filled from a KeyboardBean. The
 * result leaves as an EventBus event rather than through a callback.
 */
package com.rennelia.app.view.wxkeyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.rennelia.app.databinding.ViewWechatKeyboardPayBinding;
import com.rennelia.app.view.wxkeyboard.KeyboardBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Payment keyboard popup: at the sixth digit it closes and posts the bean with the password set.
 */
public class PayKeyboard extends PopupWindow {

    public PayKeyboard(Context context, KeyboardBean bean) {
        super(context);
        ViewWechatKeyboardPayBinding holder = ViewWechatKeyboardPayBinding.inflate(LayoutInflater.from(context));
        setContentView(holder.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        holder.pwdView.setData(bean.getTitle(), bean.getMoney(), bean.getIntro());
        holder.pwdView.setOnCancel(v -> dismiss());
        // Writes the password into the caller's bean, dismisses the popup, and only then posts
        // that same bean. Subscribers therefore receive it with the password set and the popup
        // already dismissed.
        holder.pwdView.setOnFinish(password -> {
            bean.setPassword(password);
            dismiss();
            EventBus.getDefault().post(bean);
        });
    }
}
