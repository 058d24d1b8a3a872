package com.rennelia.app.view.dialog;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Builds, without showing, the loading tip that callers show and dismiss themselves.
 */
public class LoadingDialog {

    public QMUITipDialog create(Context context, String text) {
        return new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
    }
}
