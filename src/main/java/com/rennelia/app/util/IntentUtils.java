/*
 * Helpers for opening the dialer, checking whether a package is installed and logging a call to
 * the server.
 */
package com.rennelia.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

public class IntentUtils {

    public static void gotoCall(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static boolean isAvilible(Context context, String packageName) {
        try {
            // An installed package returns its info; a missing one throws NameNotFoundException,
            // which is read as false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void logCall(Context context, Long userId, Long cargoId) {
        // Both callbacks are empty, so the caller never learns whether the log was stored.
        PostSubscribe.me().post("/portal/call-log/create", Kv.by("user_id", userId).set("cargo_id", cargoId), new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
            }

            @Override
            public void onError(String error) {
            }
        }));
    }
}
