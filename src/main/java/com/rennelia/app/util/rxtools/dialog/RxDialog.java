/*
 * Dialog base that drops the title bar and keeps the window's layout attributes in mLayoutParams
 * for subclasses to adjust.
 */
package com.rennelia.app.util.rxtools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public class RxDialog extends Dialog {

    protected WindowManager.LayoutParams mLayoutParams;

    public RxDialog(Context context) {
        super(context);
        initView();
    }

    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * Alpha and gravity are written only after initView has fetched the attributes.
     */
    public RxDialog(Context context, float alpha, int gravity) {
        super(context);
        initView();
        mLayoutParams.alpha = alpha;
        mLayoutParams.gravity = gravity;
    }

    private void initView() {
        // Requesting the feature in the constructor comes before any content is set, which Android
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLayoutParams = getWindow().getAttributes();
    }
}
