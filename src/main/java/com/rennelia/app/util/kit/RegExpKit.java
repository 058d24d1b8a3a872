/*
 * Regex checks on value.toString(), where null always fails, plus trimming of trailing zeros from
 * decimal text.
 */
package com.rennelia.app.util.kit;

import java.util.regex.Pattern;

public class RegExpKit {

    public static boolean isPhone(String value) {
        return regExp(value, "^1[3-9]\\d{9}$");
    }

    public static boolean isPwd(Object value) {
        return regExp(value, "^\\d{6}$");
    }

    public static boolean isId(Object value) {
        return regExp(value, "^\\d{15,19}$");
    }

    public static boolean isMoney(Object value) {
        // Accepts 0 or a number without leading zeros, with at most two decimals: 12.5 passes,
        // while 012 and 1.234 fail.
        return regExp(value, "^(0|[1-9]\\d*)(\\.\\d{1,2})?$");
    }

    public static boolean regExp(Object value, String regex) {
        return value != null && Pattern.matches(regex, value.toString());
    }

    public static String regCotainZreo(String value) {
        if (value.indexOf('.') < 0) {
            return value;
        }
        // Only text with a dot is trimmed, so 100 keeps its zeros; 12.500 gives 12.5 and 12.00
        // gives 12.
        return value.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
