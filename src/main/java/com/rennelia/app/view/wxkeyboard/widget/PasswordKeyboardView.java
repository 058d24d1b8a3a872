/*
 * Keeps the entered digits in one string. Each pad press goes through press, showCells redraws all
 * six cells, and at six digits the OnFinish listener receives the string. press and showCells are
 * static and package-visible, so PasswordMoneyView applies the same rules to its own cells. clear
 * resets the string; PasswordPopup calls it on each show and after each finish.
 */
package com.rennelia.app.view.wxkeyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennelia.app.databinding.ViewPasswordKeyboardBinding;

/**
 * Six password cells over a digit pad; the sixth digit hands the password to the OnFinish listener.
 */
public class PasswordKeyboardView extends RelativeLayout {
    /**
     * Length of a complete password and the number of cells. Both view arrays must hold exactly
     * this many entries.
     */
    static final int LENGTH = 6;
    private final ViewPasswordKeyboardBinding holder;
    private final TextView[] tvPass;
    private final ImageView[] imgPass;
    private String password = "";
    private PasswordPopup.OnFinish onFinish;

    public PasswordKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = ViewPasswordKeyboardBinding.inflate(LayoutInflater.from(context), this, true);
        tvPass = new TextView[]{holder.tvPass1, holder.tvPass2, holder.tvPass3, holder.tvPass4, holder.tvPass5, holder.tvPass6};
        imgPass = new ImageView[]{holder.imgPass1, holder.imgPass2, holder.imgPass3, holder.imgPass4, holder.imgPass5, holder.imgPass6};
        // Calls the static bindKeys directly on this layout's own grid, with no point key.
        VirtualKeyboardView.bindKeys(holder.gvKeybord, false, key -> {
            password = press(password, key);
            showCells(tvPass, imgPass, password);
            // While six digits are held, another digit press leaves the string unchanged. The
            // listener therefore fires again with the same password unless it clears first, as
            // PasswordPopup does.
            if (password.length() == LENGTH && onFinish != null) {
                onFinish.onFinish(password);
            }
        });
        showCells(tvPass, imgPass, password);
    }

    public void setOnFinish(PasswordPopup.OnFinish onFinish) {
        this.onFinish = onFinish;
    }

    public void clear() {
        password = "";
        showCells(tvPass, imgPass, password);
    }

    public View getLayoutBack() {
        return holder.layoutBack;
    }

    /**
     * Delete on an empty string returns it unchanged. Digits beyond LENGTH are dropped: "12345"
     * plus "6" gives "123456", and a following "7" leaves it as it is.
     */
    static String press(String password, String key) {
        if (VirtualKeyboardView.DELETE.equals(key)) {
            return password.isEmpty() ? password : password.substring(0, password.length() - 1);
        }
        return password.length() < LENGTH ? password + key : password;
    }

    /**
     * Each cell keeps its digit hidden and shows a dot once filled.
     */
    static void showCells(TextView[] tvPass, ImageView[] imgPass, String password) {
        // Dot diameter of 10 dp in pixels; at density 3 this is 30 px.
        int size = (int) (10 * tvPass[0].getResources().getDisplayMetrics().density);
        for (int i = 0; i < LENGTH; i++) {
            boolean filled = i < password.length();
            tvPass[i].setText(filled ? password.substring(i, i + 1) : "");
            tvPass[i].setVisibility(INVISIBLE);
            // A fresh oval drawable is created for every cell on every redraw, so no two cells
            // share one.
            ShapeDrawable dot = new ShapeDrawable(new OvalShape());
            dot.getPaint().setColor(Color.BLACK);
            dot.setIntrinsicWidth(size);
            dot.setIntrinsicHeight(size);
            imgPass[i].setImageDrawable(dot);
            imgPass[i].setVisibility(filled ? VISIBLE : INVISIBLE);
        }
    }
}
