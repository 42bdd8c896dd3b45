/*
 * Checks how ValueComparator and SortComparator order records by the index they are given, and
 * that ItemFieldSelector reads an alarm's hour and minute. labels and stamps each build three
 * records in a fixed unsorted order, sort them with the comparator under test and join the
 * results, so each expected string reads directly as an order.
 */
package unnamed;

import static org.junit.Assert.*;

import app.alarm.AlarmItem;
import app.alarm.RecordInfo;
import app.alarm.RecordItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class ComparatorsTest {
    private static String labels(Comparator<RecordInfo> order) {
        List<RecordInfo> infos = new ArrayList<>();
        for (String s : new String[] {"a2", "b3", "c1"}) {
            RecordInfo info = new RecordInfo();
            info.label = s;
            // lastModified gets the digit's char code, so the records rank by it as 2, 3, 1 even
            // though the values are 49 to 51.
            info.lastModified = s.charAt(1);
            infos.add(info);
        }
        infos.sort(order);
        return infos.stream().map(i -> i.label).collect(Collectors.joining(" "));
    }

    private static String stamps(Comparator<RecordItem> order) {
        List<RecordItem> items = new ArrayList<>();
        for (long t : new long[] {2, 3, 1}) {
            RecordItem item = new RecordItem();
            item.timestamp = t;
            items.add(item);
        }
        items.sort(order);
        return items.stream().map(i -> "" + i.timestamp).collect(Collectors.joining());
    }

    @Test
    public void recordComparatorsOrderByTheirField() {
        assertEquals("a2 b3 c1", labels(new ValueComparator<>(0)));
        // The expected strings require index 1 of ValueComparator to put the largest lastModified
        // first, and index 0 of SortComparator to put the smallest first.
        assertEquals("b3 a2 c1", labels(new ValueComparator<>(1)));
        assertEquals("c1 a2 b3", labels(new SortComparator<>(0)));
        assertEquals("c1 b3 a2", labels(new SortComparator<>(2)));
        assertEquals("123", stamps(new SortComparator<>(1)));
        assertEquals("321", stamps(new ValueComparator<>(2)));
    }

    @Test
    public void itemFieldSelectorsReadHourAndMinute() {
        AlarmItem alarm = new AlarmItem();
        alarm.hour = 7;
        alarm.minute = 45;
        assertEquals(7, (int) ItemFieldSelector.HOUR.invoke(alarm));
        assertEquals(45, (int) ItemFieldSelector.MINUTE.invoke(alarm));
    }
}
