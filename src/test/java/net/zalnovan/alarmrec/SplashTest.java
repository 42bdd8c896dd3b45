/*
 * Checks the splash's routing: after its delay it finishes and opens OnBoardingActivity, unless
 * the default preferences hold isFirstVisit false, in which case it opens MainActivity.
 */
package net.zalnovan.alarmrec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Job 1: the splash opens onboarding on a first visit and the main screen afterwards. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Launches a fresh Splash and returns the intent it started. The looper is advanced 900 ms and
     * then 100 ms more, which pins the delay to more than 900 ms and at most 1000 ms.
     */
    private Intent launch() {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        Splash splash = controller.get();
        // Nothing opens before the delay has passed
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstVisitOpensOnboardingThenMainScreen() {
        assertEquals(OnBoardingActivity.class.getName(), launch().getComponent().getClassName());

        Context context = RuntimeEnvironment.getApplication();
        // The key is written to the default preferences file, where the splash reads it, and is
        // committed synchronously so the next launch sees it.
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstVisit", false).commit();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
