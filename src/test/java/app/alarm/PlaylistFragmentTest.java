/*
 * Tests the recordings screen. Audio files are written into the app's first external media dir
 * with chosen names and modification times, and Robolectric's media shadows are told their
 * duration. The screen is then opened from the play tab of MainActivity. Files group by the name
 * part before the underscore, and groups expand into file rows. The tests follow a file through
 * play, seek, share and delete. Each test starts from an emptied directory and reads rows from
 * laid-out children only.
 */
package app.alarm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.zalnovan.alarmrec.MainActivity;
import net.zalnovan.alarmrec.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

/** Job 10: the recordings screen. */
@RunWith(RobolectricTestRunner.class)
// tall enough that an expanded group leaves the next rows laid out
@Config(qualifiers = "h1500dp")
public class PlaylistFragmentTest {
    /**
     * Base modification time in epoch ms; each file's time is an offset from it.
     */
    static final long T = 1_700_000_000_000L;
    /**
     * The format rows show: file rows take their time from the file name, while group count lines
     * take the modification time.
     */
    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd a hh:mm:ss");
    File dir;
    MainActivity activity;
    PlaylistFragment fragment;

    @Before
    public void setUp() {
        // Registers an external storage dir with the shadow environment so that
        // getExternalMediaDirs returns one.
        ShadowEnvironment.addExternalDir("external");
        dir = RuntimeEnvironment.getApplication().getExternalMediaDirs()[0];
        // the external dir outlives a test here
        for (File f : dir.listFiles()) f.delete();
    }

    File rec(String name, long modified) throws Exception {
        File f = new File(dir, name);
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            // 3 << 19 is 1,572,864 bytes, that is 1.5 × 1,048,576, which the row shows as 1.5MB.
            r.setLength(3 << 19);
        }
        f.setLastModified(modified);
        // The 65000 given to both shadows is the duration in ms that rows show as 01:05.
        ShadowMediaMetadataRetriever.addMetadata(f.getPath(), 9, "65000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(65000, 0));
        return f;
    }

    View open(int id) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The recordings fragment replaces the container content after the play tab is tapped.
        activity.findViewById(R.id.navigation_play).performClick();
        idle();
        fragment = (PlaylistFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return fragment.requireView().findViewById(id);
    }

    static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    String stamp(String name) throws Exception {
        // Turns the 14-digit stamp in a file name into the text a row shows, by parsing it and
        // reformatting it with sdf.
        return sdf.format(new SimpleDateFormat("yyyyMMddHHmmss").parse(name));
    }

    static String labels(RecyclerView rv) {
        StringBuilder s = new StringBuilder();
        // Reads only attached child views, so rows that are off screen are missed.
        for (int i = 0; i < rv.getChildCount(); i++) s.append(text(rv.getChildAt(i), R.id.tv_label)).append('|');
        return s.toString();
    }

    @Test
    public void listsGroupsWithCountsAndSorts() throws Exception {
        rec("work_20240101080000.mp3", T);
        rec("work_20240105080000.mp3", T + 4_000_000);
        rec("home_20240102080000.mp3", T + 2_000_000);
        rec("20240103080000.mp3", T + 3_000_000);
        RecyclerView rv = (RecyclerView) open(R.id.recyclerView);
        assertEquals(View.GONE, fragment.findCachedViewById(R.id.no_records).getVisibility());
        // The groups are work, No label for the file without a prefix, and home. They are ordered
        // by each group's newest modification time: T + 4,000,000, T + 3,000,000 and T +
        // 2,000,000.
        assertEquals("work|No label|home|", labels(rv));
        // The count line uses the newest file's modification time, and the singular word when
        // there is one recording.
        assertEquals("2 recordings  ·   Last: " + sdf.format(T + 4_000_000), text(rv.getChildAt(0), R.id.tv_cnt));
        assertEquals("1 recording  ·   Last: " + sdf.format(T + 2_000_000), text(rv.getChildAt(2), R.id.tv_cnt));
        // Expanding row 1 and then row 0 leaves only row 0 open.
        for (int i : new int[] {1, 0}) {
            rv.getChildAt(i).findViewById(R.id.parent).performClick();
            idle();
        }
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.recyclerView).getVisibility());

        // Orders by option index: 0 is newest first, 1 is oldest first, and 2 and 3 sort by label
        // ascending and descending, with No label ahead of the lowercase names. The loop ends on
        // 0, so each choice differs from the one before.
        String[] orders = {"work|No label|home|", "home|No label|work|", "No label|home|work|", "work|home|No label|"};
        for (int which : new int[] {1, 2, 3, 0}) {
            fragment.findCachedViewById(R.id.btn_sort).performClick();
            androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            // Choosing an item closes the dialog and reorders the groups.
            d.getListView().performItemClick(null, which, which);
            idle();
            assertFalse(d.isShowing());
            assertEquals(orders[which], labels(rv));
        }
    }

    @Test
    public void noRecordingsShowsMessage() {
        assertEquals(View.VISIBLE, open(R.id.no_records).getVisibility());
    }

    @Test
    public void fileRowPlaysSharesAndDeletes() throws Exception {
        rec("work_20240101080000.mp3", T);
        File newest = rec("work_20240105080000.mp3", T + 1000);
        RecyclerView rv = (RecyclerView) open(R.id.recyclerView);
        rv.getChildAt(0).findViewById(R.id.parent).performClick();
        idle();
        RecyclerView files = rv.getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, files.getVisibility());
        View row = files.getChildAt(0);
        // File rows carry the group label too, with the newest file first.
        assertEquals("work|work|", labels(files));
        assertEquals(stamp("20240105080000"), text(row, R.id.tv_time));
        assertEquals("01:05", text(row, R.id.tv_duration));
        assertEquals("1.5MB", text(row, R.id.tv_fileSize));

        // Tapping a file row starts playback and fills the player panel.
        row.findViewById(R.id.parent).performClick();
        idle();
        assertEquals(newest.getName(), text(fragment.requireView(), R.id.tv_fileName));
        assertEquals("01:05", text(fragment.requireView(), R.id.tv_durations));
        SeekBar seek = (SeekBar) fragment.findCachedViewById(R.id.seek_duration);
        assertEquals(65000, seek.getMax());
        // Playback began at the tap, and one second passed in idle; two more seconds make 3 s,
        // which the progress task shows as 00:03.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        new ProgressTask(fragment).run();
        assertEquals("00:03", text(fragment.requireView(), R.id.tv_currentPosition));
        assertEquals(fragment.getPlayer().getCurrentPosition(), seek.getProgress());

        View play = fragment.findCachedViewById(R.id.btn_play);
        play.performClick();
        assertFalse(fragment.getPlayer().isPlaying());
        play.performClick();
        assertTrue(fragment.getPlayer().isPlaying());
        // what a drag on the seek bar calls
        ReflectionHelpers.callInstanceMethod(ProgressBar.class, seek, "setProgressInternal",
                ClassParameter.from(int.class, 30000), ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
        // setProgressInternal with fromUser true reaches the listener as a user change, which
        // plain setProgress does not; once the looper runs, the player is at 30 s.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, fragment.getPlayer().getCurrentPosition() / 1000);
        // Forty seconds on from 30 s passes the 65 s end, so playback completes and the button
        // shows ic_play again.
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        assertFalse(fragment.getPlayer().isPlaying());
        assertEquals(R.drawable.ic_play, shadowOf(((ImageButton) play).getDrawable()).getCreatedFromResId());

        files = rv.getChildAt(0).findViewById(R.id.recyclerView);
        row = files.getChildAt(0);
        row.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", send.getType());
        assertEquals(Uri.parse("content://net.zalnovan.alarmrec.fileprovider/recordings/" + newest.getName()),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        row.findViewById(R.id.btn_delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete this recording?", shadowOf(ask).getMessage().toString());
        // The file stays until the dialog is confirmed.
        assertTrue(newest.exists());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(newest.exists());
        // Only the older file is left.
        assertEquals(1, files.getChildCount());
        assertEquals(stamp("20240101080000"), text(files.getChildAt(0), R.id.tv_time));
    }

    @Test
    public void recordingsWithoutReadableDurationAreListed() throws Exception {
        rec("work_20240101080000.mp3", T);
        File broken = rec("work_20240105080000.mp3", T + 1000);
        // no duration to read for either file, and the newer one is no readable media at all
        ShadowMediaMetadataRetriever.reset();
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(broken.getPath()), new IllegalArgumentException());
        RecyclerView rv = (RecyclerView) open(R.id.recyclerView);
        rv.getChildAt(0).findViewById(R.id.parent).performClick();
        idle();
        RecyclerView files = rv.getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals(2, files.getChildCount());
        // Both rows are still listed, each showing 00:00.
        for (int i = 0; i < 2; i++) assertEquals("00:00", text(files.getChildAt(i), R.id.tv_duration));
    }

    @Test
    public void secondDeleteRemovesTheTappedFile() throws Exception {
        File first = rec("call_20240509180000.mp3", T);
        File second = rec("call_20240509183000.mp3", T + 1000);
        File third = rec("call_20240509190000.mp3", T + 2000);
        RecyclerView rv = (RecyclerView) open(R.id.recyclerView);
        rv.getChildAt(0).findViewById(R.id.parent).performClick();
        idle();
        RecyclerView files = rv.getChildAt(0).findViewById(R.id.recyclerView);
        // The files left after each delete, newest first.
        String[][] left = {{"20240509183000", "20240509180000"}, {"20240509180000"}};
        File[] tapped = {third, second};
        for (int n = 0; n < 2; n++) {
            // Always taps the top row, so the second pass removes the second file; this shows that
            // delete acts on the row tapped at that moment.
            files.getChildAt(0).findViewById(R.id.parent).performClick();
            idle();
            View row = files.getChildAt(0);
            // Characters 5 to 19 are the stamp after "call_".
            assertEquals(stamp(tapped[n].getName().substring(5, 19)), text(row, R.id.tv_time));
            assertEquals(View.VISIBLE, row.findViewById(R.id.btn_delete).getVisibility());
            row.findViewById(R.id.btn_delete).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertFalse(tapped[n].exists());
            assertEquals(left[n].length, files.getChildCount());
            for (int i = 0; i < left[n].length; i++)
                assertEquals(stamp(left[n][i]), text(files.getChildAt(i), R.id.tv_time));
        }
        // The oldest file was never tapped and is kept.
        assertTrue(first.exists());
    }
}
