/*
 * Drives MainActivity under Robolectric: the alarm and playlist fragments swapped by the bottom
 * navigation, the changelog dialog on first launch, the two-press back exit and the handling of a
 * purchase result. The helpers and tests idle the main looper after each action, so work the
 * activity queued has run before anything is asserted.
 */
package net.zalnovan.alarmrec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import app.alarm.MainAlarmFragment;
import app.alarm.PlaylistFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity start() {
        // setup() runs create through resume; idling afterwards runs whatever the activity queued
        // during those callbacks before the test looks at it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Object shown(MainActivity activity) {
        // Returns whatever fragment currently fills the container, or null if none does.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void showsTheAlarmsFirstAndSwitchesScreensWithTheBottomNavigation() {
        // A folder of its own: the one other tests write recordings to outlives them
        ShadowEnvironment.addExternalDir("main-screen");
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof MainAlarmFragment);
        activity.findViewById(R.id.navigation_play).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof PlaylistFragment);
        activity.findViewById(R.id.navigation_alarm).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof MainAlarmFragment);
    }

    @Test
    public void showsTheChangelogOnlyForANewVersionCode() {
        start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Alarm Recorder 1.0.1 Changelog", shadowOf(dialog).getTitle().toString());
        String text = ((TextView) dialog.findViewById(R.id.changelog_content)).getText().toString();
        // The changelog is checked as rendered text: it starts with the version, mentions the
        // first release and contains no leftover markup angle brackets.
        assertTrue(text, text.startsWith("1.0.1") && text.contains("First release") && !text.contains("<"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());

        // A second launch in the same test sees the stored preferences, so no new dialog is added
        // and the count of shown dialogs stays at one.
        start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() throws InterruptedException {
        MainActivity activity = start();
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.press_back_to_exit), ShadowToast.getTextOfLatestToast());
        // Waits past the two-second window so the next press counts as a fresh first press,
        // showing a second toast instead of closing.
        Thread.sleep(2100);
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // This press follows at once, inside the window, so it finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyASuccessfulPurchaseResultHidesTheProButtonAndTheAd() {
        MainActivity activity = start();
        View pro = activity.findViewById(R.id.btn_pro);
        // Neither a cancelled result for request code 32459 nor an OK result for code 1 changes
        // anything: the pro button stays visible and no toast appears.
        activity.onActivityResult(32459, Activity.RESULT_CANCELED, null);
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, pro.getVisibility());
        assertEquals(0, ShadowToast.shownToastCount());

        // Only request code 32459 with RESULT_OK shows the payment toast and hides both the pro
        // button and the ad view.
        activity.onActivityResult(32459, Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.payment_successful), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, pro.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }
}
