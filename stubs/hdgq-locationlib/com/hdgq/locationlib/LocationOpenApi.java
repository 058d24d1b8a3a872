// Stand-in for the national freight platform location API (com.hdgq.locationlib.LocationOpenApi): the platform cannot be had, so each call answers onFailure once on the UI thread.
package com.hdgq.locationlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

public class LocationOpenApi {
    private static final String UNAVAILABLE = "-1";

    public static void start(Context context, ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        answer(listener, "location platform not available: start");
    }

    public static void stop(Context context, ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        answer(listener, "location platform not available: stop");
    }

    private static void answer(OnResultListener listener, String message) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(UNAVAILABLE, message));
    }
}
