/*
 * Subclasses the platform KeyboardView without adding behaviour, exposing the constructors used
 * when it is inflated from a layout.
 */
package com.rennelia.app.view.customkeyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The keyboard view that view_custom_keyboard consists of.
 */
public class MyKeyBoardView extends KeyboardView {
    public MyKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyKeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
