/*
 * Shows the changelog dialog when its preference is tapped. The dialog's title combines the app
 * name, the installed version name and the changelog word, and its body is a raw HTML resource
 * rendered into a text view. If the package lookup fails, the dialog appears without a title. If
 * reading the HTML fails, the dialog appears with an empty body. The OK button dismisses the
 * dialog through the shared cancel handler.
 */
package app.alarm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.io.TextStreamsKt;

import net.zalnovan.alarmrec.R;

    public final class ChangelogClickListener implements Preference.OnPreferenceClickListener {
        public final SettingsFragment fragment;
        public final Context context;

        public ChangelogClickListener(SettingsFragment fragment, Context context) {
            this.fragment = fragment;
            this.context = context;
        }

        @Override
        public final boolean onPreferenceClick(Preference it) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            Fragment fragment = this.fragment;
            LayoutInflater inflater = fragment.getLayoutInflater();
            View mView = inflater.inflate(R.layout.dialog_changelog, null);
            builder.setView(mView);
            // Changelog block
            TextView changelogView = mView.findViewById(R.id.changelog_content);
            builder.setPositiveButton(fragment.getString(R.string.ok), CancelClickListener.INSTANCE);
            try {
                // The version name comes from the package manager entry for this app's own
                // package.
                PackageInfo pInfo = fragment.requireContext().getPackageManager().getPackageInfo(fragment.requireContext().getPackageName(), 0);
                String format = "%s %s";
                String title = String.format(format, fragment.getString(R.string.app_name), pInfo.versionName + " " + fragment.getString(R.string.changelog));
                builder.setTitle(title);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Create alertdialog from builder
            AlertDialog alert = builder.create();
            // The text view belongs to the dialog's inflated layout, so setting its text after
            // create still shows in the dialog.
            try {
                InputStream inputStream = fragment.getResources().openRawResource(R.raw.thischangelog);
                if (inputStream != null) {
                    // Read pure changelog html file
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charset.forName("utf-8"));
                    BufferedReader reader = new BufferedReader(inputStreamReader);
                    StringBuilder sb = new StringBuilder();
                    // readLines drops line endings and the lines are joined directly, so any
                    // visible line breaks must come from HTML tags in the resource.
                    for (String line : TextStreamsKt.readLines(reader)) {
                        sb.append(line);
                    }
                    // Close inputStream
                    inputStream.close();
                    // Show the changelog with its HTML formatting
                    changelogView.setText(Html.fromHtml(sb.toString()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            alert.show();
            // Returning true marks the click as consumed.
            return true;
        }
    }
