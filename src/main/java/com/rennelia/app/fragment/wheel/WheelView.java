/*
 * Draws rows of text around a highlighted middle row and turns vertical drags into index changes.
 * Callers fill the wheel with setItems and read or move it with getCurrentItem and setCurrentItem.
 * Every index change passes through setCurrentItem, whether it comes from code or a drag; that
 * method clamps the index to the list and tells the listener. Row height follows the text size, so
 * setTextSize also changes the measured height. The drag shift lives only during a gesture and is
 * cleared when the gesture ends.
 */
package com.rennelia.app.fragment.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts; dragging moves the item in the middle row, which is the current one.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private int currentItem;
    /**
     * Pixel shift of the rows during a drag, positive downward. Move events keep it within half a
     * row of the current item while there are items left to step to.
     */
    private float offset;
    private float lastY;
    private float textSize;
    private OnWheelChangedListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> items) {
        this.items = items;
        // Re-clamps the kept index to the new list, so a shorter list pulls it back to its last
        // item and may notify the listener.
        setCurrentItem(currentItem);
        invalidate();
    }

    public void setTextSize(float px) {
        textSize = px;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // On an empty list min gives -1 and max lifts it to 0.
        int newItem = Math.max(0, Math.min(index, items.size() - 1));
        int old = currentItem;
        currentItem = newItem;
        // Only real changes reach the listener; setting the same index again is silent.
        if (old != newItem && listener != null) {
            listener.onChanged(this, old, newItem);
        }
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    private int itemHeight() {
        return (int) (textSize * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of height: a 40px text size gives 80px rows and a 400px request,
        // which the parent's spec may cap or override.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setTextSize(textSize);
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        // Moves the baseline by half the ascent-descent span so the glyphs sit vertically centred
        // on each row's y.
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        // Runs from -3 to 3, one row beyond the five visible rows on each side, so a row sliding
        // in during a drag is already drawn.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            paint.setColor(i == 0 ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(items.get(index), getWidth() / 2f, centerY + i * itemHeight + offset + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                int itemHeight = itemHeight();
                // Dragging down past half a row steps to the previous item. With 80px rows, a 50px
                // pull gives offset 50 > 40, so the index drops by one and offset becomes -30,
                // which keeps the text under the finger.
                while (offset > itemHeight / 2f && currentItem > 0) {
                    offset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (offset < -itemHeight / 2f && currentItem < items.size() - 1) {
                    offset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                break;
            default:
                // Up, cancel and other actions drop the leftover shift, so the wheel snaps back
                // onto the current row.
                offset = 0;
                invalidate();
        }
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }
}
