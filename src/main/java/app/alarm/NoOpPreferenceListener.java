/*
 * Stateless preference click handler that does nothing and returns true, reporting the click as
 * handled, with one shared INSTANCE.
 */
package app.alarm;

import androidx.preference.Preference;

    public final class NoOpPreferenceListener implements Preference.OnPreferenceClickListener {
        public static final NoOpPreferenceListener INSTANCE = new NoOpPreferenceListener();

        @Override
        public final boolean onPreferenceClick(Preference it) {
            return true;
        }
    }
