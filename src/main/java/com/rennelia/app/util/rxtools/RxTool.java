/*
 * Throttles clicks against one timestamp shared by every caller.
 */
package com.rennelia.app.util.rxtools;

public class RxTool {

    private static long lastClickTime;

    public static boolean isFastClick(int millisecond) {
        long now = System.currentTimeMillis();
        // A suppressed click leaves the timestamp alone. With 500 ms, clicks at 0, 300 and 600 ms
        // return false, true and false.
        if (now - lastClickTime < millisecond) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
