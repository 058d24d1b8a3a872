/*
 * Static helpers around one preferences key. toArray reads and parses the stored text, toJsonArray
 * serializes a list, saveHistory stores that text, and clear removes the key.
 */
package com.rennelia.app.view.searchbox.cache;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.rennelia.app.util.rxtools.RxSPTool;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history, kept as a JSON array of texts in the preferences.
 */
public class HistoryCache {
    private static final String KEY = "search_history";

    public static List<String> toArray(Context context) {
        List<String> list = JSON.parseArray(RxSPTool.getString(context, KEY), String.class);
        // A null parse result becomes a new empty list, so callers never get null.
        return list == null ? new ArrayList<>() : list;
    }

    public static void clear(Context context) {
        RxSPTool.remove(context, KEY);
    }

    public static void saveHistory(Context context, String json) {
        // Stores the text as given, with no check that it is a JSON array.
        RxSPTool.putString(context, KEY, json);
    }

    public static String toJsonArray(ArrayList<String> list) {
        return JSON.toJSONString(list);
    }
}
