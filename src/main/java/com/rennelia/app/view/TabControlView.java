/*
 * Builds one equal-width TextView tab for each entry of the layout's android:entries and tracks
 * the chosen tab in mSelected. A click goes through select(), which repaints the previous and the
 * new tab with paint() and passes the new label to the listener. Without entries the view has no
 * tabs, and mSelected stays null.
 */
package com.rennelia.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennelia.app.base.BaseConstant;

/**
 * Segmented tabs whose labels come from the layout's android:entries; the first one starts selected.
 */
public class TabControlView extends LinearLayout {
    private OnTabSelectionChangedListener mListener;
    private TextView mSelected;

    public TabControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        if (entries == null) {
            return;
        }
        // 8dp truncated to whole pixels; for example, density 2.625 gives 21.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (CharSequence entry : entries) {
            TextView tab = new TextView(context);
            tab.setText(entry);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(v -> select(tab));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            // getChildCount() is 1 only for the first tab added, so that tab alone starts filled.
            paint(tab, getChildCount() == 1);
        }
        mSelected = (TextView) getChildAt(0);
    }

    private void select(TextView tab) {
        // Clicking the selected tab does nothing, so the listener hears only real changes.
        if (tab == mSelected) {
            return;
        }
        paint(mSelected, false);
        paint(tab, true);
        mSelected = tab;
        if (mListener != null) {
            String text = tab.getText().toString();
            // The label is passed as both the text and the value.
            mListener.newSelection(text, text);
        }
    }

    private void paint(TextView tab, boolean selected) {
        // A new drawable is made on each call, so tabs never share background state.
        GradientDrawable bg = new GradientDrawable();
        // Every tab gets a 1px border in the theme colour; the selected tab is also filled with it
        // and shows white text.
        bg.setStroke(1, BaseConstant.THEME_COLOR);
        bg.setColor(selected ? BaseConstant.THEME_COLOR : Color.WHITE);
        tab.setBackground(bg);
        tab.setTextColor(selected ? Color.WHITE : BaseConstant.THEME_COLOR);
    }

    public void setOnTabSelectionChangedListener(OnTabSelectionChangedListener listener) {
        mListener = listener;
    }

    public interface OnTabSelectionChangedListener {
        void newSelection(String text, String value);
    }
}
