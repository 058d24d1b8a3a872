/*
 * Adds a tap-to-clear icon at the end of an EditText. A text watcher shows or hides the icon as
 * text appears or vanishes, and onTouchEvent clears the text when a release lands on the icon's
 * area.
 */
package com.rennelia.app.util.kit.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText whose end icon shows while it holds text; tapping the icon clears the text.
 */
public class EditText_Clear extends AppCompatEditText {
    private Drawable clearIcon;

    public EditText_Clear(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 2 is the right compound drawable, so an icon set in the layout is used as it is.
        // Only the fallback needs explicit bounds, because setCompoundDrawables draws nothing
        // without them.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }
        // The icon starts hidden, and only a later text change shows it.
        showClear(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClear(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showClear(boolean show) {
        Drawable[] d = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Counts only a release while the icon is shown, with x in the rightmost strip of icon
        // width plus right padding. For example, width 400, padding 16 and icon 48 accept x ≥ 336.
        // Returning true consumes the event.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
