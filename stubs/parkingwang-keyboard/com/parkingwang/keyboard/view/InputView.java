// Stand-in for the plate input view (com.parkingwang.keyboard.view.InputView): a row of boxes showing the plate number.
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputView extends LinearLayout {
    private static final int CELLS = 8;
    private static final int COMPLETED_LENGTH = 7;

    private String number = "";

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < CELLS; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            cell.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke((int) density, i == CELLS - 1 ? Color.rgb(0x4C, 0xAF, 0x50) : Color.GRAY);
            cell.setBackground(border);
            cell.setMinHeight((int) (40 * density));
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.setMargins((int) (2 * density), 0, (int) (2 * density), 0);
            addView(cell, params);
        }
    }

    public void updateNumber(String number) {
        this.number = number == null ? "" : number;
        for (int i = 0; i < CELLS; i++) {
            ((TextView) getChildAt(i)).setText(i < this.number.length() ? String.valueOf(this.number.charAt(i)) : "");
        }
    }

    public String getNumber() {
        return number;
    }

    public boolean isCompleted() {
        return number.length() >= COMPLETED_LENGTH;
    }
}
