// Stand-in for QMUI 1.x QMUITabSegment (com.qmuiteam.qmui.widget): a scrollable row of text tabs with a selected colour and an indicator.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;

    private final LinearLayout container;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.BLUE;
    private boolean hasIndicator;
    private boolean indicatorWidthAdjustContent = true;
    private int mode = MODE_SCROLLABLE;
    private int selectedIndex = -1;

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
    }

    public void setIndicatorWidthAdjustContent(boolean adjustContent) {
        indicatorWidthAdjustContent = adjustContent;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void reset() {
        container.removeAllViews();
        selectedIndex = -1;
    }

    public QMUITabSegment addTab(Tab tab) {
        TextView view = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER);
        view.setText(tab.text);
        view.setTextColor(normalColor);
        int index = container.getChildCount();
        view.setOnClickListener(v -> selectTab(index));
        container.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return this;
    }

    public void selectTab(int index) {
        int previous = selectedIndex;
        selectedIndex = index;
        notifyDataChanged();
        View tab = container.getChildAt(index);
        if (tab != null) {
            smoothScrollTo(tab.getLeft(), 0);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (previous == index) {
                listener.onTabReselected(index);
            } else {
                if (previous >= 0) {
                    listener.onTabUnselected(previous);
                }
                listener.onTabSelected(index);
            }
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void notifyDataChanged() {
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == selectedIndex ? selectedColor : normalColor);
        }
        invalidate();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        TextView tab = (TextView) container.getChildAt(selectedIndex);
        if (!hasIndicator || tab == null) {
            return;
        }
        float width = indicatorWidthAdjustContent ? tab.getPaint().measureText(tab.getText().toString()) : tab.getWidth();
        float left = tab.getLeft() + (tab.getWidth() - width) / 2;
        float height = 2 * getResources().getDisplayMetrics().density;
        indicatorPaint.setColor(selectedColor);
        canvas.drawRect(left, getHeight() - height, left + width, getHeight(), indicatorPaint);
    }

    public static class Tab {
        private final CharSequence text;

        public Tab(CharSequence text) {
            this.text = text;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        void onDoubleTap(int index);
    }
}
