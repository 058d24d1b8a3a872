/*
 * Small text helpers: a response-code check, relative times, dates and weekday names, list joining
 * and IDs.
 */
package com.rennelia.app.util.kit;

import android.content.Context;

import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StrKit {

    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static boolean isOk(JSONObject json) {
        // Compares through Integer.equals, so a missing or non-200 code gives false instead of an
        // unboxing error.
        return json != null && Integer.valueOf(200).equals(json.getInteger("code"));
    }

    public static String getIconString(Context ctx, int resId) {
        return ctx.getString(resId);
    }

    public static String friendlyTime(Date date) {
        if (date == null) {
            return "";
        }
        // Counts whole minutes since the date, and a future date gives a negative count that falls
        // into 刚刚. For example, 90 minutes gives 1小时前, and from 30 days (43200 minutes) on the
        // absolute date is shown.
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 60 * 24) {
            return minutes / 60 + "小时前";
        }
        if (minutes < 60 * 24 * 30) {
            return minutes / (60 * 24) + "天前";
        }
        return getDate(date);
    }

    public static String getDate(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    public static String getWeekName(int dayOfWeek) {
        // dayOfWeek follows Calendar.DAY_OF_WEEK, from 1 for Sunday to 7 for Saturday; any other
        // value throws.
        return WEEK_NAMES[dayOfWeek - 1];
    }

    public static String getLastStr(List<String> list) {
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public static String join(List<String> list, String separator) {
        return list == null ? "" : String.join(separator, list);
    }

    public static boolean notBlank(String s) {
        return StrUtil.isNotBlank(s);
    }

    public static String getSnowflakeId() {
        // Returns a Hutool snowflake ID as text.
        return IdUtil.getSnowflakeNextIdStr();
    }
}
