/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.rennelia.app.util;

import android.widget.Toast;

import com.rennelia.app.base.BaseApplication;

public class ToastUtils {

    public static void toast(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
