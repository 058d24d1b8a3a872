/*
 * Thin static wrappers over the Android Vibrator service. Each vibrate call fetches the service
 * from the given context into the shared static field, and vibrateStop cancels through that field,
 * doing nothing if no vibrate call has run yet.
 */
package com.rennelia.app.util.rxtools;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动部分的工具封装类
 */

public class RxVibrateTool {
    private static Vibrator vibrator;

    /**
     * 一次性震动
     *
     * @param milliseconds 震动时间
     */
    public static void vibrateOnce(Context context, int milliseconds) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    /**
     * Per Vibrator.vibrate, repeat -1 plays the pattern once; any other value is the index in
     * pattern to loop from.
     */
    public static void vibrateComplicated(Context context, long pattern[], int repeat) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, repeat);
    }

    public static void vibrateStop() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

}
