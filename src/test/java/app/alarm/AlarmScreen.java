/*
 * Shared base for the alarm tests. Static helpers pin the local clock with a made-up time zone,
 * write rows straight into the database and start MainActivity under Robolectric. Others read back
 * rows, dialogs and scheduled alarms. The intended order is at, then seed, then start, then row,
 * click and pick. The @After hook restores the default zone, because at replaces it for the whole
 * JVM.
 */
package app.alarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.zalnovan.alarmrec.MainActivity;
import net.zalnovan.alarmrec.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** Drives the alarm list of MainActivity; days are bit masks, bit 0 Sunday. */
public abstract class AlarmScreen {
    /**
     * Captured when the test instance is built, before at changes the default.
     */
    private final TimeZone zone = TimeZone.getDefault();
    MainActivity act;
    RecyclerView list;

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Makes the local time of day h:m:00 now. */
    static void at(int h, int m) {
        // Picks the zone offset that moves local time onto h:m. It takes target minus now, adds 12
        // h, reduces mod 24 h, then subtracts the 12 h again, so the offset stays within -12
        // h..+12 h. Example: at UTC 10:00, asking for 12:00 gives (2 h + 12 h) mod 24 h = 14 h, so
        // the offset is +2 h.
        long offset = Math.floorMod((h * 60L + m) * 60000 - System.currentTimeMillis() + 43200000, 86400000L);
        TimeZone.setDefault(new SimpleTimeZone((int) offset - 43200000, "T"));
    }

    static int today() {
        // Calendar counts Sunday as 1, so subtracting 1 matches bit 0 for Sunday.
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** Local h:m, days from today, in ms. */
    static long time(int days, int h, int m) {
        // Calendar.getInstance uses the default zone set by at, so results line up with the app's
        // local times; adding days lets Calendar roll over months and years.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, h);
        c.set(Calendar.MINUTE, m);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_YEAR, days);
        return c.getTimeInMillis();
    }

    static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return ctx().getSharedPreferences(ctx().getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    static AlarmDatabase db() {
        // Opened at version 2 on every call, over the same file the app uses.
        return new AlarmDatabase(ctx(), "AlarmRec_Alarm.db", null, 2);
    }

    static void seed(int h, int m, boolean on, boolean repeat, int minutes, String label, int days) {
        AlarmItem a = new AlarmItem();
        a.hour = h;
        a.minute = m;
        a.enabled = on;
        a.repeat = repeat;
        a.durationMinutes = minutes;
        a.label = label;
        for (int i = 0; i < 7; i++) {
            // Bit i of days becomes repeatDays index i, so 127 sets all seven.
            a.repeatDays.set(i, (days >> i & 1) == 1);
        }
        db().insert(a);
    }

    void start() {
        // Written with commit before the activity is built, so the value is already stored when
        // setup runs.
        prefs().edit().putInt("lastVersion", Integer.MAX_VALUE).commit();
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        list = act.findViewById(R.id.recyclerView);
    }

    static void idle() {
        // Runs the main looper over one second of clock time so that posted work settles before
        // the next check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    static void pick(int h, int m) {
        // Expects the latest dialog to be a TimePickerDialog; any other kind fails the cast.
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        d.updateTime(h, m);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    AlarmViewHolder row(int i) {
        // Returns null when the row isn't laid out, which makes later field reads fail.
        return (AlarmViewHolder) list.findViewHolderForAdapterPosition(i);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** A collapsed row as "time|repeat|duration|label", "-" for a hidden label. */
    String shown(int i) {
        AlarmViewHolder r = row(i);
        return text(r.time) + "|" + text(r.chipRepeat) + "|" + text(r.chipDuration) + "|"
                + (r.chipLabel.getVisibility() == View.VISIBLE ? text(r.chipLabel) : "-");
    }

    /** When the alarm with this id fires, -1 when none is set. */
    static long fireAt(int id) {
        AlarmManager am = (AlarmManager) ctx().getSystemService(Context.ALARM_SERVICE);
        for (ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
            // Matches on the PendingIntent request code, which the tests expect to equal the alarm
            // id; the first match wins.
            if (shadowOf(a.operation).getRequestCode() == id) {
                return a.triggerAtTime;
            }
        }
        return -1;
    }
}
