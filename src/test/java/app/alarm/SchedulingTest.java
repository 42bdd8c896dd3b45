/*
 * Checks the times MainActivity hands to AlarmManager for seeded alarms, with the clock pinned to
 * a time of day and repeat days set relative to today.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SchedulingTest extends AlarmScreen {
    @Test
    public void listedAlarmsFireTodayTomorrowOrOnTheNextSelectedDay() {
        at(12, 0);
        int d = today();
        seed(13, 0, true, false, 60, "", 0);
        seed(11, 0, true, false, 60, "", 0);
        // % binds before <<, so this sets day d + 2 wrapped into 0..6, and the 9:00 repeat fires
        // two days on.
        seed(9, 0, true, true, 60, "", 1 << (d + 2) % 7);
        seed(14, 0, false, false, 60, "", 127);
        start();
        assertEquals(time(0, 13, 0), fireAt(1));
        // A one-shot already past at 12:00 moves to tomorrow, and the disabled alarm sets nothing.
        assertEquals(time(1, 11, 0), fireAt(2));
        assertEquals(time(2, 9, 0), fireAt(3));
        assertEquals(-1, fireAt(4));
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void nextFireDayWrapsTheWeekAndMidnight() {
        at(23, 30);
        int d = today();
        // (d + 6) % 7 is yesterday's weekday, which is six days ahead.
        seed(23, 45, true, true, 60, "", 1 << (d + 6) % 7);
        seed(23, 45, true, true, 60, "", 1 << d);
        seed(23, 0, true, true, 60, "", 1 << d);
        seed(0, 15, true, true, 60, "", 1 << (d + 1) % 7 | 1 << (d + 6) % 7);
        seed(0, 15, true, false, 60, "", 0);
        start();
        assertEquals(time(6, 23, 45), fireAt(1));
        assertEquals(time(0, 23, 45), fireAt(2));
        // 23:00 today is past at 23:30, so the only set day is a week away; 0:15 falls after
        // midnight, so it is tomorrow whether it repeats or not.
        assertEquals(time(7, 23, 0), fireAt(3));
        assertEquals(time(1, 0, 15), fireAt(4));
        assertEquals(time(1, 0, 15), fireAt(5));
    }
}
