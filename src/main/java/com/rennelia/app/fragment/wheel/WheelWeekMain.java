/*
 * Sets up the year, day-of-year, hour and minute wheels from a start moment and turns their
 * positions back into a date-time text. The year wheel covers ten years on either side of the
 * start year. Changing the year refills the day wheel with that year's days. getTime rebuilds a
 * Calendar from the chosen year and the day's position within it. screenheight has to be set
 * before initDateTimePicker runs for the text to be scaled.
 */
package com.rennelia.app.fragment.wheel;

import android.view.View;

import com.rennelia.app.databinding.ShowWeekPopupWindowBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Drives the wheels of show_week_popup_window: year, day of that year with its weekday, hour and minute.
 */
public class WheelWeekMain {
    /**
     * Screen height in pixels. When it is positive, initDateTimePicker sets every wheel's text to
     * a fiftieth of it, so 2000 gives 40px.
     */
    public int screenheight;
    private final ShowWeekPopupWindowBinding holder;
    private final boolean hasTime;
    private int startYear;

    public WheelWeekMain(View view, boolean hasTime) {
        holder = ShowWeekPopupWindowBinding.bind(view);
        this.hasTime = hasTime;
    }

    /**
     * month is zero-based, as Calendar.MONTH.
     */
    public void initDateTimePicker(int year, int month, int day, int hour, int minute) {
        // Year index i stands for startYear + i: a start year of 2024 gives 2014 to 2034, with
        // 2024 at index 10.
        startYear = year - 10;
        List<String> years = new ArrayList<>();
        for (int i = 0; i <= 20; i++) {
            years.add((startYear + i) + "年");
        }
        holder.year.setItems(years);
        holder.year.setCurrentItem(10);
        fillDays(year);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        // The day wheel has one row per day starting from 1 January, so day-of-year 32 (1
        // February) is index 31.
        holder.day.setCurrentItem(calendar.get(Calendar.DAY_OF_YEAR) - 1);
        holder.hour.setItems(numbers(24, "时"));
        holder.hour.setCurrentItem(hour);
        holder.mins.setItems(numbers(60, "分"));
        holder.mins.setCurrentItem(minute);
        // The listener is attached after the wheels are filled, so the setup above fires no
        // listener. On a year change, setItems clamps the day index: index 365 (31 December of a
        // leap year) becomes 364, which is still 31 December.
        holder.year.setOnWheelChangedListener((wheel, oldValue, newValue) -> fillDays(startYear + newValue));
        if (!hasTime) {
            holder.hour.setVisibility(View.GONE);
            holder.mins.setVisibility(View.GONE);
        }
        if (screenheight > 0) {
            for (WheelView wheel : new WheelView[]{holder.year, holder.day, holder.hour, holder.mins}) {
                wheel.setTextSize(screenheight / 50f);
            }
        }
    }

    private void fillDays(int year) {
        List<String> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 ");
        // Stops once adding a day rolls into the next year, which leaves 365 or 366 rows.
        while (calendar.get(Calendar.YEAR) == year) {
            days.add(format.format(calendar.getTime()) + DateUtils.WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        holder.day.setItems(days);
    }

    private static List<String> numbers(int count, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Two-digit numbers with the unit, so 5 with 时 gives 05时; the row index equals the
            // number.
            list.add(String.format("%02d", i) + unit);
        }
        return list;
    }

    /**
     * The chosen moment as "yyyy-MM-dd HH:mm".
     */
    public String getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, startYear + holder.year.getCurrentItem());
        // The day of year is the row index plus one, matching the rows laid out by fillDays. The
        // clear() above leaves no month or day fields from the current time.
        calendar.set(Calendar.DAY_OF_YEAR, holder.day.getCurrentItem() + 1);
        // Without time wheels the result is always at 00:00.
        calendar.set(Calendar.HOUR_OF_DAY, hasTime ? holder.hour.getCurrentItem() : 0);
        calendar.set(Calendar.MINUTE, hasTime ? holder.mins.getCurrentItem() : 0);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
    }
}
