/*
 * Shows a bottom sheet, built by the shared bottomSheet helper, with the product texts, a price
 * and an editable quantity. builder() must come first, because every setter and getter reads the
 * binding it creates. Callers attach their own listeners to the views returned by the getters.
 * setSelectNum reads and writes the quantity only through the numShow field's text, so typing and
 * counting stay in step.
 */
package com.rennelia.app.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennelia.app.databinding.ProductOutInAlertdialogBinding;

/**
 * Stock-out/in sheet at the bottom of the screen: the product, its price and a quantity counter.
 */
public class ProductOutInDialog {
    private final Context context;
    private Dialog dialog;
    private ProductOutInAlertdialogBinding holder;

    public ProductOutInDialog(Context context) {
        this.context = context;
    }

    public ProductOutInDialog builder() {
        holder = ProductOutInAlertdialogBinding.inflate(LayoutInflater.from(context));
        dialog = ProductDetailDialog.bottomSheet(context, holder.getRoot());
        return this;
    }

    public ProductOutInDialog setTitle(String title) {
        holder.proName.setText(title);
        return this;
    }

    public ProductOutInDialog setIntro(String intro) {
        holder.proIntro.setText(intro);
        return this;
    }

    public ProductOutInDialog setNum(String num) {
        holder.proNum.setText(num);
        return this;
    }

    public ProductOutInDialog setPrice(String price) {
        holder.money.setText(price);
        return this;
    }

    /**
     * "add" raises the quantity by one, "jian" lowers it by one down to 0.
     */
    public void setSelectNum(String step) {
        String text = holder.numShow.getText().toString().trim();
        // Blank text counts as 0; text that isn't an integer makes parseInt throw
        // NumberFormatException.
        int num = text.isEmpty() ? 0 : Integer.parseInt(text);
        // Any step other than "add" lowers the count: 3 with "jian" gives 2, and 0 stays 0.
        num = "add".equals(step) ? num + 1 : Math.max(0, num - 1);
        holder.numShow.setText(String.valueOf(num));
    }

    public View getClose() {
        return holder.selectClose;
    }

    public View getMoneyEdit() {
        return holder.moneyEdit;
    }

    public TextView getMoney() {
        return holder.money;
    }

    public View getNumAdd() {
        return holder.numAdd;
    }

    public View getNumAbstrct() {
        return holder.numAbstrct;
    }

    /**
     * Returned as an EditText so callers can read or watch the typed quantity directly.
     */
    public EditText getNumShow() {
        return holder.numShow;
    }

    public View getSubmit() {
        return holder.submit;
    }

    public void show() {
        dialog.show();
    }

    public void setDismiss() {
        dialog.dismiss();
    }
}
