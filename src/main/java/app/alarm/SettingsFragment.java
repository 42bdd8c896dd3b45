/*
 * Builds the settings screen from the preferences XML and attaches click handlers to the
 * changelog, feedback and version entries by their keys.
 */
package app.alarm;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import net.zalnovan.alarmrec.R;

public final class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * The app-info header, then the changelog, feedback and version items.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
        // Each key must exist in the XML. Otherwise findPreference returns null and this call
        // throws NullPointerException.
        findPreference("changelog").setOnPreferenceClickListener(new ChangelogClickListener(this, getContext()));
        findPreference("feedback").setOnPreferenceClickListener(new FeedbackClickListener(this));
        findPreference("version").setOnPreferenceClickListener(NoOpPreferenceListener.INSTANCE);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }
}
