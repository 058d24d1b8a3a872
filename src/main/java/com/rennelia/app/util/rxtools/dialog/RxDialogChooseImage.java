/*
 * Same dialog as RxDialogChooseImageAndTips, with its tips view hidden.
 */
package com.rennelia.app.util.rxtools.dialog;

import android.app.Activity;
import android.view.View;

import com.rennelia.app.R;

public class RxDialogChooseImage extends RxDialogChooseImageAndTips {

    public RxDialogChooseImage(Activity context, LayoutType layoutType) {
        super(context, layoutType);
        // Runs after the superclass constructor, which must already have created the show_tips
        // view.
        findViewById(R.id.show_tips).setVisibility(View.GONE);
    }
}
