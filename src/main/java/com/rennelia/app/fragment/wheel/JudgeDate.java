package com.rennelia.app.fragment.wheel;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Tells whether a text parses as a date in a given pattern.
 */
public class JudgeDate {

    public static boolean isDate(String date, String pattern) {
        try {
            new SimpleDateFormat(pattern).parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
