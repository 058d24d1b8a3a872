/*
 * A layout whose measured height is always forced to the system status bar height, while its width
 * follows the parent's measure spec.
 */
package com.rennelia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class StatusBarView extends LinearLayout {

    private Context mContext;

    public StatusBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(context, attrs);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
        mContext = context;
    }

    private void init(Context context, AttributeSet attrs) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so that children get measured. setMeasuredDimension then
        // overrides the result and ignores heightMeasureSpec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        /**
         * 这里设置fitsSystemWindows为true，并将视图高度设为系统状态栏的高度
         */
        setFitsSystemWindows(true);
        // Uses mContext, which every constructor sets. The status bar height is fetched again on
        // each measure pass.
        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(mContext);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), statusBarHeight);
    }

}
