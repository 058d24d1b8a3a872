/*
 * Each press from the pad is folded into the amount string by press, and the whole result is shown
 * again. That string is the only state.
 */
package com.rennelia.app.view.wxkeyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.rennelia.app.databinding.ViewWxkeyboardMoneyBinding;

/**
 * Amount entry: the digit pad writes an amount with at most two decimals into pay_amount.
 */
public class MoneyView extends RelativeLayout {
    private final ViewWxkeyboardMoneyBinding holder;
    private String amount = "";

    public MoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = ViewWxkeyboardMoneyBinding.inflate(LayoutInflater.from(context), this, true);
        holder.virtualKeyboardView.setKeys(true, key -> {
            amount = press(amount, key);
            holder.payAmount.setText(amount);
        });
    }

    /**
     * Delete drops the last character. Once a point exists, a second point and any digit beyond
     * two decimals are ignored: "12.5" plus "3" gives "12.53", and a following "4" is dropped. A
     * point on an empty amount gives "0.".
     */
    private static String press(String amount, String key) {
        if (VirtualKeyboardView.DELETE.equals(key)) {
            return amount.isEmpty() ? amount : amount.substring(0, amount.length() - 1);
        }
        int point = amount.indexOf('.');
        if (point >= 0 && (key.equals(".") || amount.length() - point > 2)) {
            return amount;
        }
        return key.equals(".") && amount.isEmpty() ? "0." : amount + key;
    }
}
