/*
 * Walks OnBoardingActivity's four ViewPager pages under Robolectric. On start it clears the isPro
 * preference and leaves a single seed alarm in the database. The next button is refused on the
 * record and storage pages until the matching permission is granted. The final fine button is
 * refused until the app is exempt from battery optimizations; after that it marks the first visit
 * done and opens MainActivity. Permission requests are answered by feeding a result back to the
 * activity, and a quick second back press exits the process.
 */
package net.zalnovan.alarmrec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.alarm.AlarmDatabase;
import app.alarm.AlarmItem;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the default preferences file, named as PreferenceManager names it; the activity's
     * isPro and isFirstVisit keys are read here.
     */
    private final SharedPreferences prefs =
            app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    private OnBoardingActivity activity;

    private void start() {
        activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
    }

    /**
     * Idles after the click so the page change, snackbar or request it caused is visible to the
     * next assertion.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private int page() {
        return ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem();
    }

    private String snackbar() {
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    /**
     * Makes the PowerManager shadow report the app as ignoring battery optimizations, which is
     * what lets the fine button finish.
     */
    private void exempt() {
        shadowOf(app.getSystemService(PowerManager.class))
                .setIgnoringBatteryOptimizations(app.getPackageName(), true);
    }

    @Test
    public void seedsTheAlarmAndWalksTheFourPagesToTheMainScreen() {
        // Set before start so the test can prove that start removes it.
        prefs.edit().putBoolean("isPro", true).commit();
        // An alarm is stored before start; afterwards exactly one alarm exists and it carries the
        // seed values, so this row does not remain as a second one.
        new AlarmDatabase(app, "AlarmRec_Alarm.db", null, 2).insert(new AlarmItem());
        // All permissions and the exemption are granted up front so no page holds the walk back.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        exempt();
        start();
        assertFalse(prefs.contains("isPro"));
        List<AlarmItem> alarms = new AlarmDatabase(app, "AlarmRec_Alarm.db", null, 2).getAll();
        assertEquals(1, alarms.size());
        AlarmItem seed = alarms.get(0);
        assertEquals(Arrays.asList(9, 0, 75), Arrays.asList(seed.hour, seed.minute, seed.durationMinutes));
        // Index 0 is Sunday, the mapping RecordServiceTest derives from DAY_OF_WEEK minus one, so
        // the seed repeats Monday to Friday.
        assertEquals(Arrays.asList(false, true, true, true, true, true, false), seed.repeatDays);
        assertTrue(seed.repeat);
        assertFalse(seed.enabled);
        assertEquals(activity.getString(R.string.initial_data_label), seed.label);

        assertEquals(View.GONE, activity.findViewById(R.id.intro_btn_prev).getVisibility());
        // Each next click moves exactly one page: 1, 2, then 3, the last page, where next is
        // hidden.
        for (int i = 1; i <= 3; i++) {
            click(R.id.intro_btn_next);
            assertEquals(i, page());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.intro_btn_next).getVisibility());
        click(R.id.intro_btn_prev);
        assertEquals(2, page());
        click(R.id.intro_btn_next);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.intro_btn_fine).getVisibility());
        click(R.id.intro_btn_fine);
        assertTrue(activity.isFinishing());
        assertFalse(prefs.getBoolean("isFirstVisit", true));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the default colour of the floating button's background tint; the tests compare it with
     * colorAccent to see whether a step's button has been marked.
     */
    private int tint(int id) {
        return ((ExtendedFloatingActionButton) activity.findViewById(id)).getBackgroundTintList().getDefaultColor();
    }

    /**
     * Answers the pending permission request as the system would. It takes the request intent
     * Robolectric recorded, grants the asked permissions when grant is set, and reports 0
     * (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED) for every name. It then idles so the activity
     * reacts.
     */
    private String[] answer(boolean grant) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (grant) shadowOf(app).grantPermissions(asked);
        int[] results = new int[asked.length];
        Arrays.fill(results, grant ? 0 : -1);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        ShadowLooper.idleMainLooper();
        return asked;
    }

    @Test
    public void permissionPagesHoldTheUserUntilGrantedAndTheirButtonsTurnAccent() {
        start();
        int accent = activity.getColor(R.color.colorAccent);
        click(R.id.intro_btn_next);
        // The second click is refused on page 1 because audio recording is not granted, and a
        // snackbar asks again.
        click(R.id.intro_btn_next);
        assertEquals(1, page());
        assertEquals(activity.getString(R.string.reask_record_permission), snackbar());
        click(R.id.snackbar_action);
        // The snackbar action asks only for RECORD_AUDIO; denying it keeps the page locked.
        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO}, answer(false));
        click(R.id.intro_btn_next);
        assertEquals(1, page());
        assertNotEquals(accent, tint(R.id.btn_record_permission));
        click(R.id.btn_record_permission);
        answer(true);
        assertEquals(accent, tint(R.id.btn_record_permission));
        click(R.id.intro_btn_next);
        assertEquals(2, page());

        // Page 2 is locked the same way until storage access is granted through its button.
        click(R.id.intro_btn_next);
        assertEquals(2, page());
        assertEquals(activity.getString(R.string.reask_storage_permission), snackbar());
        assertNotEquals(accent, tint(R.id.btn_storage_permission));
        click(R.id.btn_storage_permission);
        answer(true);
        assertEquals(accent, tint(R.id.btn_storage_permission));
        click(R.id.intro_btn_next);
        assertEquals(3, page());
    }

    @Test
    public void fineIsRefusedUntilTheBatteryExemptionIsHeld() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start();
        for (int i = 0; i < 3; i++) click(R.id.intro_btn_next);
        click(R.id.btn_doze_off);
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.getAction());
        assertEquals("package:" + app.getPackageName(), request.getDataString());
        // The button turns accent as soon as the settings screen is requested, before any
        // exemption is held.
        assertEquals(activity.getColor(R.color.colorAccent), tint(R.id.btn_doze_off));

        click(R.id.intro_btn_fine);
        assertFalse(activity.isFinishing());
        // A refused fine leaves isFirstVisit unset, so the splash would still route to onboarding.
        assertFalse(prefs.contains("isFirstVisit"));
        assertEquals(activity.getString(R.string.please_except_sleep), snackbar());
        click(R.id.snackbar_action);
        // The snackbar action starts the same exemption request again; toUri(0) is compared
        // because Intent has no value equality.
        assertEquals(request.toUri(0), shadowOf(activity).getNextStartedActivity().toUri(0));

        exempt();
        click(R.id.intro_btn_fine);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        start();
        SecurityManager original = System.getSecurityManager();
        // Every check passes except exit, which throws with its status, so System.exit can be
        // observed without ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) {}
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            activity.onBackPressed();
            assertEquals(activity.getString(R.string.press_back_to_exit), ShadowToast.getTextOfLatestToast());
            Thread.sleep(2100);
            activity.onBackPressed();
            assertEquals(2, ShadowToast.shownToastCount());
            assertFalse(activity.isFinishing());
            // The third press comes within two seconds and calls System.exit(0); the check after
            // the finally shows the activity was already finishing by then.
            assertEquals("exit 0", assertThrows(SecurityException.class, activity::onBackPressed).getMessage());
        } finally {
            // Restored even when an assertion fails, so later tests run with the usual security
            // manager.
            System.setSecurityManager(original);
        }
        assertTrue(activity.isFinishing());
    }
}
