/*
 * Checks the two list orders: records by timestamp with the newest first, and alarms by hour with
 * ties broken by minute.
 */
package app.alarm;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

import org.junit.Test;

public class TimeOrderTest {
    @Test
    public void recordsNewestFirst() {
        List<RecordItem> items = new ArrayList<>();
        for (long t : new long[] {2, 3, 1}) {
            RecordItem item = new RecordItem();
            item.timestamp = t;
            items.add(item);
        }
        // The input 2, 3, 1 comes out as 3, 2, 1.
        items.sort(new TimeDescendingComparator<>());
        assertEquals(List.of(3L, 2L, 1L), List.of(items.get(0).timestamp, items.get(1).timestamp, items.get(2).timestamp));
    }

    @Test
    public void alarmsByHourThenMinute() {
        List<AlarmItem> alarms = new ArrayList<>();
        for (int[] time : new int[][] {{9, 30}, {7, 45}, {9, 5}}) {
            AlarmItem alarm = new AlarmItem();
            alarm.hour = time[0];
            alarm.minute = time[1];
            alarms.add(alarm);
        }
        // compareBy tries HOUR first and uses MINUTE only when hours are equal, so 7:45 leads and
        // 9:5 precedes 9:30 as numbers.
        alarms.sort(ComparisonsKt.compareBy(TimeFieldSelector.HOUR, TimeFieldSelector.MINUTE));
        assertEquals("7:45 9:5 9:30", alarms.get(0).hour + ":" + alarms.get(0).minute + " "
                + alarms.get(1).hour + ":" + alarms.get(1).minute + " " + alarms.get(2).hour + ":" + alarms.get(2).minute);
    }
}
