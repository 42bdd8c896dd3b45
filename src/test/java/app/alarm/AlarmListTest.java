/*
 * Drives the alarm list of MainActivity through AlarmScreen. Alarms are seeded into the database
 * and the activity is started. Clicks and picker choices on a row are then checked in three
 * places: the stored AlarmItem, the row's texts and the alarm held by AlarmManager. Each test
 * first pins the clock to 12:00 local time, so every Today or Tomorrow chip and every expected
 * fire time follows from that hour.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import net.zalnovan.alarmrec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlarmListTest extends AlarmScreen {
    @Test
    public void listShowsStoredAlarmsByTimeWithChips() {
        at(12, 0);
        // Started once on an empty database to see the add hint, then again after seeding, because
        // the list is read when the activity is set up.
        start();
        assertEquals(View.VISIBLE, act.findViewById(R.id.no_alarm_add_msg).getVisibility());
        seed(21, 5, true, false, 45, "Night", 0);
        // 1 | 1 << 6 is Sunday and Saturday, shown as Weekends; 62 sets bits 1 to 5, shown as
        // Weekdays. Rows are ordered by time of day rather than insert order, and 0:30 reads AM
        // 12:30.
        seed(0, 30, true, true, 120, "", 1 | 1 << 6);
        seed(21, 0, true, true, 90, "Work", 62);
        start();
        assertEquals(View.GONE, act.findViewById(R.id.no_alarm_add_msg).getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("AM 12:30|Weekends|2 h|-", shown(0));
        assertEquals("PM 9:00|Weekdays|1 h 30 min|Work", shown(1));
        // A one-shot at 21:05 is still ahead of 12:00, so its chip says Today; an empty label
        // hides the label chip, read here as "-".
        assertEquals("PM 9:05|Today|45 min|Night", shown(2));
    }

    @Test
    public void addStoresListsAndSchedulesUpToTheFreeLimit() {
        at(12, 0);
        seed(20, 0, true, false, 60, "", 0);
        seed(9, 0, true, false, 60, "", 0);
        start();
        click(act.findViewById(R.id.btn_add));
        // The new alarm gets the next id, 3, a 60-minute duration, is on and one-shot, and has all
        // seven days set. Since 7:30 is already past at 12:00, it fires tomorrow and sorts first.
        pick(7, 30);
        AlarmItem a = db().getById(3);
        assertEquals("7:30 60 true false [true, true, true, true, true, true, true]",
                a.hour + ":" + a.minute + " " + a.durationMinutes + " " + a.enabled + " " + a.repeat + " " + a.repeatDays);
        assertEquals("AM 7:30|Tomorrow|1 h|-", shown(0));
        assertEquals("AM 9:00", text(row(1).time));
        assertEquals(time(1, 7, 30), fireAt(3));
        // Adding the third alarm raised fullAdCharge to 1.
        assertEquals(1, prefs().getInt("fullAdCharge", 0));

        // With three alarms stored, add opens the purchase message instead of a picker; confirming
        // it closes the dialog and adds neither a row nor to the counter.
        click(act.findViewById(R.id.btn_add));
        AlertDialog buy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(act.getString(R.string.pro_purchase_msg), text(buy.findViewById(android.R.id.message)));
        click(buy.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(buy.isShowing());
        assertEquals(3, db().getAll().size());
        assertEquals(1, prefs().getInt("fullAdCharge", 0));
    }

    @Test
    public void editingARowReachesDatabaseListAndAlarmManager() {
        at(12, 0);
        seed(8, 0, false, true, 60, "Nap", 1 << 1);
        seed(10, 0, true, false, 60, "", 127);
        start();
        // Tapping a row expands it and shows delete; tapping another collapses the first, so only
        // one row is open at a time.
        click(row(0).parent);
        assertEquals(View.VISIBLE, row(0).btnDelete.getVisibility());
        click(row(1).parent);
        assertEquals(View.GONE, row(0).btnDelete.getVisibility());
        assertEquals(View.VISIBLE, row(1).btnDelete.getVisibility());

        // Toggling off writes enabled false, cancels the AlarmManager entry and greys the time;
        // toggling back on reschedules the one-shot 10:00 for tomorrow.
        click(row(1).toggleOn);
        assertFalse(db().getById(2).enabled);
        assertEquals(-1, fireAt(2));
        assertEquals(ContextCompat.getColor(act, R.color.grey), row(1).time.getCurrentTextColor());
        click(row(1).toggleOn);
        assertTrue(db().getById(2).enabled);
        assertEquals(time(1, 10, 0), fireAt(2));

        click(row(1).time);
        // Moving alarm 2 to 6:45 puts it ahead of the 8:00 alarm, so from here row 0 is id 2.
        pick(6, 45);
        assertEquals(6 * 60 + 45, db().getById(2).hour * 60 + db().getById(2).minute);
        assertEquals("AM 6:45", text(row(0).time));
        assertEquals(time(1, 6, 45), fireAt(2));

        click(row(0).parent);
        click(row(0).checkRepeat);
        assertTrue(db().getById(2).repeat);
        assertEquals(View.VISIBLE, row(0).groupRepeatDay.getVisibility());
        // Index 2 clears one day from the full week that 127 set.
        click(row(0).repeatButtons.get(2));
        assertEquals("[true, true, false, true, true, true, true]", db().getById(2).repeatDays.toString());

        click(row(0).groupDuration);
        // The duration uses the same time picker, read as hours and minutes: 1:30 becomes 90
        // minutes.
        pick(1, 30);
        assertEquals(90, db().getById(2).durationMinutes);
        assertEquals("1 h 30 min", text(row(0).tvDuration));

        click(row(0).groupLabel);
        // The label prompt is a framework AlertDialog, not the appcompat kind used for the
        // purchase message.
        android.app.AlertDialog label = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputLayout) label.findViewById(R.id.layout)).getEditText().setText("Gym");
        click(label.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Gym", db().getById(2).label);
        assertEquals("Gym", text(row(0).tvLabel));

        // Delete cancels the alarm and removes both the row and the record, leaving alarm 1
        // exactly as seeded.
        click(row(0).btnDelete);
        assertEquals(-1, fireAt(2));
        assertEquals(-1, db().getById(2).recordId);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("AM 8:00", text(row(0).time));
        AlarmItem a = db().getById(1);
        assertEquals("false true [false, true, false, false, false, false, false]", a.enabled + " " + a.repeat + " " + a.repeatDays);
    }

    @Test
    public void clearingTheLastRepeatDayIsRefusedAndTurnsRepeatOff() {
        at(12, 0);
        seed(8, 0, true, true, 60, "", 1 << 1);
        start();
        // The only day set is Monday; clicking it is refused, so the button stays checked, repeat
        // switches off and the alarm becomes a one-shot for tomorrow 8:00.
        click(row(0).parent);
        ToggleButton monday = row(0).repeatButtons.get(1);
        click(monday);
        assertTrue(monday.isChecked());
        assertFalse(row(0).checkRepeat.isChecked());
        AlarmItem a = db().getById(1);
        assertEquals("false [false, true, false, false, false, false, false]", a.repeat + " " + a.repeatDays);
        assertEquals(time(1, 8, 0), fireAt(1));
    }

    @Test
    public void repeatAndDurationTextsCoverEachCase() {
        at(12, 0);
        seed(12, 0, true, false, 0, "", 0);
        seed(12, 30, true, false, 61, "", 0);
        seed(13, 0, true, true, 60, "", 127);
        seed(14, 0, true, true, 60, "", 1 << 1 | 1 << 3);
        start();
        // A 12:00 alarm at 12:00 is not ahead, so it reads Tomorrow; 61 minutes reads 1 h 1 min,
        // 127 reads Every day, and bits 1 and 3 read Mon, Wed.
        assertEquals("PM 12:00|Tomorrow|0 min|-", shown(0));
        assertEquals("PM 12:30|Today|1 h 1 min|-", shown(1));
        assertEquals("PM 1:00|Every day|1 h|-", shown(2));
        assertEquals("PM 2:00|Mon, Wed|1 h|-", shown(3));
        assertEquals(time(1, 12, 0), fireAt(1));

        click(row(0).parent);
        click(row(0).groupDuration);
        // Whole hours drop the minutes part and zero hours drop the hours part.
        pick(0, 45);
        assertEquals("45 min", text(row(0).tvDuration));
        click(row(0).groupDuration);
        pick(2, 0);
        assertEquals("2 h", text(row(0).tvDuration));
        assertEquals(120, db().getById(1).durationMinutes);
    }
}
