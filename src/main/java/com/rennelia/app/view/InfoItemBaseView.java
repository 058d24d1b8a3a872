/*
 * Neutral form-row base: a LinearLayout that satisfies InfoItemInterface by reporting never empty,
 * a null message and a no-op focus, so subclasses override only the checks they need.
 */
package com.rennelia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InfoItemBaseView extends LinearLayout implements InfoItemInterface {
    public InfoItemBaseView(Context context) {
        super(context);
    }

    public InfoItemBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InfoItemBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InfoItemBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Since a plain row never reports a problem here, message has nothing to return.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public String message() {
        return null;
    }

    @Override
    public void focus() {

    }
}
