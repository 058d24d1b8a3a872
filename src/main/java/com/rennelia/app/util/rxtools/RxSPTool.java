/*
 * Reads and writes string values in the private SharedPreferences file named config; the user
 * cache is one such value under its own key.
 */
package com.rennelia.app.util.rxtools;

import android.content.Context;
import android.content.SharedPreferences;

public class RxSPTool {

    private static final String NAME = "config";

    private static final String USER_CACHE = "user_cache";

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk asynchronously and returns at once, but reads in this process
        // already see the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as an empty string.
        return sp(context).getString(key, "");
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static String getUserCache(Context context) {
        return getString(context, USER_CACHE);
    }

    public static void putUserCache(Context context, String json) {
        putString(context, USER_CACHE, json);
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
