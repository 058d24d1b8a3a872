// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): a plain container view, as the one binding that names it needs.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
