/*
 * Parses "yyyy-MM-dd HH:mm:ss" text; text that doesn't parse gives null rather than an exception.
 */
package com.rennelia.app.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static Date strToDateLong(String str) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(str, new ParsePosition(0));
    }
}
