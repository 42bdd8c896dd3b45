/*
 * Opens an e-mail app with a prefilled recipient, subject and body when the feedback preference is
 * tapped. Every path reports the click as handled.
 */
package app.alarm;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;

import androidx.preference.Preference;

import net.zalnovan.alarmrec.R;

    public final class FeedbackClickListener implements Preference.OnPreferenceClickListener {
        public final SettingsFragment fragment;

        public FeedbackClickListener(SettingsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final boolean onPreferenceClick(Preference it) {
            Intent emailIntent = new Intent("android.intent.action.SEND");
            emailIntent.setType("plain/text");
            emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
            StringBuilder sb = new StringBuilder();
            // The subject is the app name, a fixed version number and the ask string.
            sb.append(fragment.getString(R.string.app_name));
            sb.append(" 1.0.1 ");
            sb.append(fragment.getString(R.string.ask));
            // Set subject
            emailIntent.putExtra("android.intent.extra.SUBJECT", sb.toString());
            // The body starts with the app's e-mail text, followed by a line with the device
            // brand, model and Android release.
            StringBuilder sb2 = new StringBuilder();
            sb2.append(fragment.getString(R.string.email_text));
            sb2.append("\n");
            sb2.append(Build.BRAND);
            sb2.append(" ");
            sb2.append(Build.MODEL);
            sb2.append(" Android ");
            sb2.append(Build.VERSION.RELEASE);
            sb2.append("\n_\n");
            // Set body
            emailIntent.putExtra("android.intent.extra.TEXT", sb2.toString());
            emailIntent.setType("message/rfc822");
            // Start the e-mail intent
            try {
                fragment.startActivity(emailIntent);
            } catch (ActivityNotFoundException e) {
                // Without an e-mail app there is nothing to open, and the settings screen stays.
            }
            // Returning true tells the preference framework that the click is consumed.
            return true;
        }
    }
