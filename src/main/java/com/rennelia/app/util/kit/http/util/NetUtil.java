/*
 * Reports whether the active network is connected, using the application context from
 * BaseApplication.
 */
package com.rennelia.app.util.kit.http.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rennelia.app.base.BaseApplication;

public class NetUtil {

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which yields false.
        return info != null && info.isConnected();
    }
}
