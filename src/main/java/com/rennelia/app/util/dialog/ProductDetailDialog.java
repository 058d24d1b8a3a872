/*
 * Builds a dialog docked at the bottom of the screen from an inflated layout and fills its text
 * fields through chained setters. builder() must be called before any setter or getter, since each
 * one reads the binding it creates. No clicks are wired here: the getters hand out the close and
 * detail views so callers can attach their own listeners. bottomSheet is shared with
 * ProductOutInDialog, so a change to it affects both dialogs.
 */
package com.rennelia.app.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.rennelia.app.databinding.ProductDetailAlertdialogBinding;

/**
 * Product detail sheet at the bottom of the screen: name, intro, stock and prices.
 */
public class ProductDetailDialog {
    private final Context context;
    private Dialog dialog;
    private ProductDetailAlertdialogBinding holder;

    public ProductDetailDialog(Context context) {
        this.context = context;
    }

    public ProductDetailDialog builder() {
        holder = ProductDetailAlertdialogBinding.inflate(LayoutInflater.from(context));
        dialog = bottomSheet(context, holder.getRoot());
        return this;
    }

    /** A dialog with no title that shows content full width at the bottom of the screen. */
    static Dialog bottomSheet(Context context, View content) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        // A transparent background drops the default dialog frame so the layout's own shape shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Bottom gravity with MATCH_PARENT width spreads the content across the bottom edge, and
        // WRAP_CONTENT keeps the height to what the layout needs.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Each setter returns this so calls chain after builder(), for example
     * builder().setTitle(name).setIntro(text).show().
     */
    public ProductDetailDialog setTitle(String title) {
        holder.proName.setText(title);
        return this;
    }

    public ProductDetailDialog setIntro(String intro) {
        holder.proIntro.setText(intro);
        return this;
    }

    public ProductDetailDialog setNum(String num) {
        holder.proNum.setText(num);
        return this;
    }

    public ProductDetailDialog setMoneySale(String money) {
        holder.moneySale.setText(money);
        return this;
    }

    public ProductDetailDialog setMoneyBuy(String money) {
        holder.moneyBuy.setText(money);
        return this;
    }

    public View getClose() {
        return holder.selectClose;
    }

    public View getProNumDetail() {
        return holder.proNumDetail;
    }

    public View getProDetail() {
        return holder.proDetail;
    }

    public void show() {
        dialog.show();
    }

    public void setDismiss() {
        dialog.dismiss();
    }
}
