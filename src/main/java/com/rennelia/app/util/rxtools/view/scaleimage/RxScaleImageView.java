/*
 * Plain AppCompatImageView subclass with the code and layout-inflation constructors; it adds no
 * behaviour of its own.
 */
package com.rennelia.app.util.rxtools.view.scaleimage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RxScaleImageView extends AppCompatImageView {

    public RxScaleImageView(Context context) {
        super(context);
    }

    public RxScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
