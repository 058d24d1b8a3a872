package com.rennelia.app.fragment.wheel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date texts of the wheel picker.
 */
public class DateUtils {
    static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String currentMonth() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Parses time in pattern and returns "yyyy-MM-dd (星期X) HH:mm": the date is at 0-9 and " HH:mm" at 16-21.
     */
    public static String formateStringH(String time, String pattern) {
        Date date;
        try {
            date = new SimpleDateFormat(pattern).parse(time);
        } catch (ParseException e) {
            return time;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new SimpleDateFormat("yyyy-MM-dd").format(date)
                + " (" + WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1] + ") "
                + new SimpleDateFormat("HH:mm").format(date);
    }
}
