/*
 * Runs RecordService under Robolectric for scheduled alarms, one-off recordings and an alarm
 * arriving during a recording. Each test stores at most one alarm at 11:00 and starts the service
 * with an intent carrying its id, or -1 for a one-off with an optional label and duration. It
 * waits for the elapsed counter to move and then drives the ongoing notification's Cancel,
 * Pause/Resume and Finish actions. Results are read from the notification manager, toasts, the
 * database, the alarm manager and the file the recorder was pointed at.
 */
package net.zalnovan.alarmrec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Looper;

import app.alarm.AlarmDatabase;
import app.alarm.AlarmItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** Jobs 8 and 9: the scheduled and the one-off recording. */
@RunWith(RobolectricTestRunner.class)
public class RecordServiceTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();
    private AlarmDatabase db;
    private RecordService service;

    @Before
    public void setUp() {
        ShadowEnvironment.addExternalDir("external");
        // Moves the default zone so local time is in the noon hour. A GMT hour of 3 gives
        // GMT+09:00 and a GMT hour of 20 gives GMT-08:00. Either way the stored 11:00 alarm is one
        // hour in the past today.
        int h = Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - h)));
        db = new AlarmDatabase(ctx, "AlarmRec_Alarm.db", null, 2);
    }

    @After
    public void tearDown() {
        // The default zone is JVM-wide, so it must be put back for later tests.
        TimeZone.setDefault(zone);
    }

    private int storeAlarm(String label, boolean repeat, int... days) {
        AlarmItem a = new AlarmItem();
        a.label = label;
        a.hour = 11;
        a.enabled = true;
        a.repeat = repeat;
        a.durationMinutes = 30;
        for (int d : days) a.repeatDays.set(d, true);
        db.insert(a);
        // Reads the row back to learn the generated id; get(0) is this alarm only because each
        // test stores at most one.
        return db.getAll().get(0).recordId;
    }

    private File start(Intent intent) throws Exception {
        // Starts the service and polls in real time until its counter reaches one second, so the
        // recording is under way before anything is checked.
        service = Robolectric.buildService(RecordService.class, intent).create().startCommand(0, 1).get();
        while (RecordService.Companion.getElapsedSeconds() == 0) Thread.sleep(5);
        File file = new File(shadowOf(service.getRecorder()).getOutputPath());
        assertEquals(ctx.getExternalMediaDirs()[0], file.getParentFile());
        // The file must not exist yet; creating it gives Finish something to keep and Cancel
        // something to delete.
        assertTrue(file.createNewFile());
        assertEquals(file.getName(), ongoing().extras.getString(Notification.EXTRA_TITLE));
        return file;
    }

    private Notification ongoing() {
        // The ongoing recording notification is posted under id 19520; this returns null once it
        // has been removed.
        return shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(19520);
    }

    /**
     * Checks the action's title before sending its PendingIntent, then idles so the service
     * handles it; index 0 is Cancel, 1 is Pause or Resume, and 2 is Finish.
     */
    private void press(int action, String text) throws Exception {
        assertEquals(text, ongoing().actions[action].title.toString());
        ongoing().actions[action].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks one finished state: the ongoing notification is gone, notification 20029 carries the
     * given text, exactly one toast has shown and the service stopped itself. Tests call it again
     * after idling past the duration to prove nothing ends a second time.
     */
    private void assertEnded(String notice, String toast) {
        assertNull(ongoing());
        Notification n = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(20029);
        assertEquals(notice, n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    private String waitSubText(String old) throws Exception {
        // Polls up to 40 times at 50 ms, about two seconds, until the elapsed sub text differs
        // from old, then returns it; old comes back unchanged if nothing moved.
        for (int i = 0; i < 40 && old.equals(ongoing().extras.getString(Notification.EXTRA_SUB_TEXT)); i++) Thread.sleep(50);
        return ongoing().extras.getString(Notification.EXTRA_SUB_TEXT);
    }

    @Test
    public void scheduledRepeatingRecordingPausesFinishesAndSetsNextDay() throws Exception {
        Calendar next = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so minus one gives repeatDays indexes 0 to 6;
        // the alarm repeats today and three days later.
        int today = next.get(Calendar.DAY_OF_WEEK) - 1;
        int id = storeAlarm("Talk", true, today, (today + 3) % 7);
        next.set(Calendar.HOUR_OF_DAY, 11);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // A scheduled recording is named after its alarm time today at 11:00:00, not after the
        // moment it started.
        String name = "Talk_" + new SimpleDateFormat("yyyyMMddHHmmss").format(next.getTime()) + ".mp3";
        File file = start(new Intent(ctx, RecordService.class).putExtra("id", id));
        assertEquals(name, file.getName());
        assertEquals(ctx.getString(R.string.noti_recording), ongoing().extras.getString(Notification.EXTRA_TEXT));
        assertEquals("00:01", waitSubText("00:00"));

        // Today's 11:00 has passed, so the next repeat is three days later at 11:00 for the same
        // alarm id, and the alarm stays enabled.
        next.add(Calendar.DAY_OF_YEAR, 3);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(next.getTimeInMillis(), alarm.triggerAtTime);
        assertEquals(id, shadowOf(alarm.operation).getSavedIntent().getIntExtra("id", 0));
        assertTrue(db.getById(id).enabled);

        press(1, "Pause");
        assertEquals("Pause", ongoing().extras.getString(Notification.EXTRA_TEXT));
        String paused = ongoing().extras.getString(Notification.EXTRA_SUB_TEXT);
        Thread.sleep(1200);
        assertEquals(paused, ongoing().extras.getString(Notification.EXTRA_SUB_TEXT));
        press(1, "Resume");
        assertEquals(ctx.getString(R.string.noti_recording), ongoing().extras.getString(Notification.EXTRA_TEXT));
        assertNotEquals(paused, waitSubText(paused));

        press(2, "Finish");
        assertTrue(file.exists());
        assertEnded("Recorded", name + " saved");
        // Thirty minutes is the stored duration; idling past it after Finish must not end the
        // recording again.
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.MINUTES);
        assertEnded("Recorded", name + " saved");
    }

    @Test
    public void scheduledOneShotWithoutLabelIsStoredDisabledAndCancelDeletesFile() throws Exception {
        int id = storeAlarm("", false, 1, 2);
        File file = start(new Intent(ctx, RecordService.class).putExtra("id", id));
        // With an empty label the name is just the timestamp: any date followed by 110000.
        assertTrue(file.getName().matches("\\d{8}110000\\.mp3"));
        // A non-repeating alarm is disabled once it fires and nothing new is scheduled, even
        // though days 1 and 2 are set.
        assertFalse(db.getById(id).enabled);
        assertEquals("", db.getById(id).label);
        assertNull(shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());

        press(0, "Cancel");
        assertFalse(file.exists());
        assertEnded("Recording cancelled", file.getName() + " cancelled");
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.MINUTES);
        assertEnded("Recording cancelled", file.getName() + " cancelled");
    }

    @Test
    public void oneOffRecordingEndsOnceAtItsDurationOrRunsUntilCancelled() throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String before = sdf.format(System.currentTimeMillis());
        File file = start(new Intent(ctx, RecordService.class).putExtra("id", -1).putExtra("label", "Memo").putExtra("duration", 1));
        // Skips the five characters of Memo_ to take the fourteen-digit stamp. Fixed-width
        // yyyyMMddHHmmss strings order like the times they encode, so string comparison checks
        // that the stamp lies between before and now.
        String stamp = file.getName().substring(5, 19);
        assertEquals("Memo_" + stamp + ".mp3", file.getName());
        assertTrue(before.compareTo(stamp) <= 0 && stamp.compareTo(sdf.format(System.currentTimeMillis())) <= 0);
        // Duration 1 means one minute of looper time: nothing ends at 59 s, and the end comes at
        // 60 s.
        shadowOf(Looper.getMainLooper()).idleFor(59, TimeUnit.SECONDS);
        assertEquals(0, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(file.exists());
        assertEnded("Recorded", file.getName() + " saved");
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MINUTES);
        assertEnded("Recorded", file.getName() + " saved");
        assertTrue(db.getAll().isEmpty());

        // Clears the first run's toast so assertEnded's count of one holds for the second run.
        ShadowToast.reset();
        file = start(new Intent(ctx, RecordService.class).putExtra("id", -1));
        assertTrue(file.getName().matches("\\d{14}\\.mp3"));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.DAYS);
        assertNotNull(ongoing());
        press(0, "Cancel");
        assertFalse(file.exists());
        assertEnded("Recording cancelled", file.getName() + " cancelled");
    }

    @Test
    public void alarmFiringDuringARecordingOnlySetsItsNextDay() throws Exception {
        File file = start(new Intent(ctx, RecordService.class).putExtra("id", -1).putExtra("label", "Memo"));
        MediaRecorder recorder = service.getRecorder();
        int id = storeAlarm("Talk", false, 1);
        // A second start command for a stored alarm during a recording keeps the same recorder and
        // leaves the current file in the notification; the one-shot alarm is only marked disabled.
        service.onStartCommand(new Intent(ctx, RecordService.class).putExtra("id", id), 0, 2);
        assertSame(recorder, service.getRecorder());
        assertFalse(db.getById(id).enabled);
        assertEquals(file.getName(), ongoing().extras.getString(Notification.EXTRA_TITLE));
        press(2, "Finish");
        assertEnded("Recorded", file.getName() + " saved");
    }
}
