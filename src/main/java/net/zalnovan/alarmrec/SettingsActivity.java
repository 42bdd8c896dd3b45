/*
 * Settings screen: onCreate shows activity_settings, sets the title in the bundled bold font,
 * places a new SettingsFragment in fragment_container and wires the on-screen back button. That
 * button and the system back press both set RESULT_OK and then pass the press to the back
 * dispatcher through goBack. The action bar's home item finishes the activity directly. Views are
 * looked up through findCachedView, which keeps them in viewCache.
 */
package net.zalnovan.alarmrec;

import app.alarm.SettingsFragment;
import app.alarm.ViewIds;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsActivity extends AppCompatActivity implements Preference.OnPreferenceClickListener {
    /**
     * Maps a view id, boxed as an Integer, to the view found for it; findCachedView creates it on
     * first use.
     */
    public HashMap viewCache;

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        ((TextView) findCachedView(ViewIds.titles)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/gmsans_bold.otf"));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager == null) {
            throw null;
        }
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace removes any fragment already in the container, so only this settings fragment is
        // shown; commit schedules the change rather than applying it at once.
        transaction.replace(R.id.fragment_container, new SettingsFragment());
        transaction.commit();
        ((ImageButton) findCachedView(ViewIds.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The back button and system back both report success to the caller.
                SettingsActivity.this.setResult(RESULT_OK);
                SettingsActivity.goBack(SettingsActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        goBack(this);
    }

    public static final void goBack(SettingsActivity settingsActivity) {
        settingsActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every item is reported as handled by the return below, but only android.R.id.home, the
        // action bar's up item, closes the screen.
        if (menuItem == null) {
            Intrinsics.checkNotNullParameter(menuItem, "menu");
            throw null;
        } else if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A null from findViewById is stored too, but get then returns null again, so a missing
        // view is searched for anew on every call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
