package app.alarm;

import androidx.preference.PreferenceFragmentCompat;

public final class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * Only defers to the superclass and adds no teardown of its own.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
    }
}
