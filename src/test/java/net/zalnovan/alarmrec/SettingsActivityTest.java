/*
 * Drives SettingsActivity under Robolectric: the bold font on its headings, the changelog,
 * feedback and version preference items, and the two ways back, both of which finish with
 * RESULT_OK. Preference rows are found by their visible title text in the preference RecyclerView.
 */
package net.zalnovan.alarmrec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private SettingsActivity activity;

    /**
     * Searches only the rows currently laid out in the list, and fails with the wanted title as
     * the message when none matches.
     */
    private View item(String text) {
        ViewGroup list = activity.findViewById(androidx.preference.R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(android.R.id.title);
            if (title != null && text.equals(title.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError(text);
    }

    @Test
    public void itemsDoTheirJobsAndBackFinishesWithResultOk() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Loading the asset again gives the typeface both title views are expected to use.
        Typeface bold = Typeface.createFromAsset(activity.getAssets(), "fonts/gmsans_bold.otf");
        assertEquals(bold, ((TextView) activity.findViewById(R.id.titles)).getTypeface());
        assertEquals(bold, ((TextView) activity.findViewById(R.id.typo)).getTypeface());

        item(activity.getString(R.string.changelog)).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Alarm Recorder 1.0.1 Changelog", shadowOf(dialog).getTitle().toString());
        String text = ((TextView) dialog.findViewById(R.id.changelog_content)).getText().toString();
        // Same changelog check as on the main screen: the rendered text starts with the version
        // and has no markup angle brackets.
        assertTrue(text, text.startsWith("1.0.1") && text.contains("First release") && !text.contains("<"));
        dialog.dismiss();

        item(activity.getString(R.string.feedback)).performClick();
        // Feedback opens a mail composer: ACTION_SEND with the message/rfc822 type, a subject
        // naming the app version, and a body line with the brand, model and Android release.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals("Alarm Recorder 1.0.1 Question", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(
                "\n" + Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE + "\n"));

        // without an e-mail app the screen stays
        shadowOf(activity.getApplication()).checkActivities(true);
        // With activity checking on, startActivity throws for an intent that nothing resolves, so
        // the activity must absorb that: it starts nothing and stays open.
        item(activity.getString(R.string.feedback)).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        item(activity.getString(R.string.version)).performClick();
        // The version item starts nothing and opens no dialog; the one dialog shown is still the
        // changelog.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void backKeyFinishesWithResultOk() {
        // The looper is not idled here; the back key alone finishes with RESULT_OK.
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
