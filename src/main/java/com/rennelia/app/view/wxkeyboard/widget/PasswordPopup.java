package com.rennelia.app.view.wxkeyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.rennelia.app.databinding.ViewWxkeyboardPasswordBinding;

/**
 * 支付密码输入框
 * A full-width popup that hands over the six digits and starts empty on every show. Callers
 * dismiss it themselves.
 */
public class PasswordPopup extends PopupWindow {
    private final ViewWxkeyboardPasswordBinding holder;

    public PasswordPopup(Context context, OnFinish onFinish) {
        super(context);
        holder = ViewWxkeyboardPasswordBinding.inflate(LayoutInflater.from(context));
        setContentView(holder.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        holder.pwdView.setOnFinish(password -> {
            holder.pwdView.clear();
            onFinish.onFinish(password);
        });
        holder.pwdView.getLayoutBack().setOnClickListener(v -> dismiss());
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        holder.pwdView.clear();
        super.showAtLocation(parent, gravity, x, y);
    }

    public interface OnFinish {
        void onFinish(String password);
    }

    /**
     * The same listener under the name callback; a subtype, so lambdas still mean OnFinish.
     */
    public interface EditStringListener extends OnFinish {
        void callback(String text);

        @Override
        default void onFinish(String password) {
            callback(password);
        }
    }
}
