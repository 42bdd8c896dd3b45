/*
 * Checks AlarmDatabase against rows written by the shared seed helper. Insert, getAll, update and
 * getById keep every field and the Sunday-first day list. An absent id yields a default item, and
 * opening the same file at version 3 finds no rows. Each check opens a fresh db() at version 2, so
 * every result is read back from the file rather than from an object held in memory.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmDatabaseTest extends AlarmScreen {
    /**
     * Builds one line per item in a fixed field order, so a single string assertion covers every
     * column; an empty label leaves two spaces after the id.
     */
    private static String describe(AlarmItem a) {
        return a.recordId + " " + a.label + " " + a.hour + ":" + a.minute + " " + a.enabled + " "
                + a.repeat + " " + a.durationMinutes + " " + a.repeatDays;
    }

    @Test
    public void insertGetAllUpdateGetByIdAndUpgrade() {
        // 1 << 1 | 1 << 5 is 34, so repeatDays indexes 1 and 5 are true; ids start at 1 in insert
        // order, as the asserted strings expect.
        seed(7, 5, true, true, 90, "Bob's", 1 << 1 | 1 << 5);
        seed(23, 59, false, false, 0, "", 0);
        List<AlarmItem> all = db().getAll();
        assertEquals(2, all.size());
        AlarmItem a = all.get(0);
        assertEquals("1 Bob's 7:5 true true 90 [false, true, false, false, false, true, false]", describe(a));
        a.label = "Run";
        a.hour = 6;
        a.enabled = false;
        a.repeat = false;
        a.durationMinutes = 30;
        a.repeatDays.set(0, true);
        db().update(a);
        assertEquals("1 Run 6:5 false false 30 [true, true, false, false, false, true, false]", describe(db().getById(1)));
        assertEquals("2  23:59 false false 0 [false, false, false, false, false, false, false]", describe(db().getById(2)));

        // The same file opened at version 3 returns no rows after its upgrade from 2.
        assertTrue(new AlarmDatabase(ctx(), "AlarmRec_Alarm.db", null, 3).getAll().isEmpty());
    }

    @Test
    public void missingIdGivesADefaultItemAndUpdatesNoRow() {
        seed(7, 5, true, true, 90, "Bob's", 1);
        // An absent id gives an item with recordId -1 and zeroed fields, and the update of id 9
        // below changes no stored row.
        assertEquals("-1  0:0 false false 0 [false, false, false, false, false, false, false]", describe(db().getById(9)));
        AlarmItem ghost = new AlarmItem();
        ghost.recordId = 9;
        db().update(ghost);
        List<AlarmItem> all = db().getAll();
        assertEquals(1, all.size());
        assertEquals("1 Bob's 7:5 true true 90 [true, false, false, false, false, false, false]", describe(all.get(0)));
    }
}
