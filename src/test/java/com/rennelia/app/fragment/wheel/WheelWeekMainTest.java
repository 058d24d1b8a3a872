/*
 * Checks the week-and-time wheel picker. The time it reports must survive being formatted with a
 * weekday and having the weekday cut back out. Turning the year wheel must keep the chosen month,
 * day and time.
 */
package com.rennelia.app.fragment.wheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.rennelia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WheelWeekMainTest {

    @Test
    public void pickedTimeSurvivesTheCallersCut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = LayoutInflater.from(activity).inflate(R.layout.show_week_popup_window, null);
        WheelWeekMain wheel = new WheelWeekMain(view, true);
        wheel.screenheight = new ScreenInfo(activity).getHeight();
        // Months are passed zero-based, so 4 is May, as the expected 2024-05-01 shows.
        wheel.initDateTimePicker(2024, 4, 1, 9, 5);
        assertEquals("2024-05-01 09:05", wheel.getTime());
        String s = DateUtils.formateStringH(wheel.getTime(), "yyyy-MM-dd HH:mm");
        assertEquals("2024-05-01 (星期三) 09:05", s);
        // substring(0, 10) takes the date and substring(16, 22) takes the space and the time,
        // dropping the six characters " (星期三)" in between.
        assertEquals("2024-05-01 09:05", s.substring(0, 10) + s.substring(16, 22));
    }

    @Test
    public void yearChangeKeepsTheDayWithinTheYear() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = LayoutInflater.from(activity).inflate(R.layout.show_week_popup_window, null);
        WheelWeekMain wheel = new WheelWeekMain(view, true);
        // Month 11 with day 31 is 31 December, the last day of the year.
        wheel.initDateTimePicker(2024, 11, 31, 23, 59);
        assertEquals("2024-12-31 23:59", wheel.getTime());
        WheelView year = view.findViewById(R.id.year);
        // One step of the year wheel, from 2024 to 2025, must leave month, day and time unchanged.
        year.setCurrentItem(year.getCurrentItem() + 1);
        assertEquals("2025-12-31 23:59", wheel.getTime());
        assertTrue(JudgeDate.isDate(DateUtils.currentMonth(), "yyyy-MM-dd"));
    }
}
