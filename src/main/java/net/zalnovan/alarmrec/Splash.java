/*
 * Launch screen: shows activity_splash with its logo text in the bundled bold font, then after
 * delayMillis opens the onboarding screen or the main screen and finishes itself. The choice rests
 * on the isFirstVisit flag in the default shared preferences, which is read once in onCreate and
 * never written here.
 */
package net.zalnovan.alarmrec;

import app.alarm.ViewIds;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import kotlin.jvm.internal.Ref;

public final class Splash extends Activity {
    /**
     * Delay before leaving the splash, in milliseconds; the constructor sets it to 1000, one
     * second.
     */
    public final int delayMillis;
    public HashMap viewCache;

    public Splash() {
        this.delayMillis = 1000;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        Log.d("AlarmRecTAG", "===========================================");
        // Package name plus "_preferences" is the default preferences file name.
        final SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        final Ref.BooleanRef firstVisit = new Ref.BooleanRef();
        // A missing key reads as true, so onboarding is shown whenever the flag was never saved.
        firstVisit.element = sharedPreferences.getBoolean("isFirstVisit", true);
        int textLogo = ViewIds.textLogo;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(textLogo);
        if (view == null) {
            view = findViewById(textLogo);
            this.viewCache.put(textLogo, view);
        }
        ((TextView) view).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/gmsans_bold.otf"));
        // The no-argument Handler posts to the looper of the thread running onCreate, which is the
        // main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                Intent mainIntent = new Intent(Splash.this, MainActivity.class);
                Intent onboardingIntent = new Intent(Splash.this, OnBoardingActivity.class);
                if (firstVisit.element) {
                    Splash.this.startActivity(onboardingIntent);
                } else {
                    Splash.this.startActivity(mainIntent);
                }
                // Finishing removes the splash from the back stack, so back from the next screen
                // does not return here.
                Splash.this.finish();
            }
        }, this.delayMillis);
    }
}
