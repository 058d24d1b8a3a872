/*
 * Writes error-level messages to Logcat under the fixed tag LogUtil.
 */
package com.rennelia.app.util.kit.http.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
