/*
 * Checks how MainAlarmFragment stores whether ar_pro is owned. The purchase state is reached
 * through fragment.bp, while isPro and isRemoveAds are read from the app's default preferences
 * file. start rebuilds the activity, so a later start sees what an earlier step stored. Each
 * getBoolean default is the opposite of the expected value, so a missing key fails.
 */
package app.alarm;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.view.View;

import j.b.a.a.a.StoreService;
import j.b.a.a.a.g;

import net.zalnovan.alarmrec.MainActivity;
import net.zalnovan.alarmrec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ProPurchaseTest {
    private MainAlarmFragment fragment;
    private View pro;
    private SharedPreferences prefs;

    private void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        fragment = (MainAlarmFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        pro = activity.findViewById(R.id.btn_pro);
        prefs = activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0);
    }

    /**
     * Puts a g for ar_pro with the given token into fragment.bp.d.b and calls c on that same
     * object; the next start then reports isPro true.
     */
    private void recordPurchase(String token) {
        fragment.bp.d.b.put("ar_pro", new g("ar_pro", token));
        fragment.bp.d.c();
    }

    private void longPressTitle() {
        // Asserts that the long press on the titles view was handled.
        assertTrue(fragment.requireView().findViewById(R.id.titles).performLongClick());
    }

    @Test
    public void proButtonIsRefusedUnpaidAndAnOwnedPurchaseHidesItUntilConsumed() {
        start();
        // Without a recorded purchase, the button stays visible and isPro is stored false.
        pro.performClick();
        assertFalse(prefs.getBoolean("isPro", true));
        assertEquals(View.VISIBLE, pro.getVisibility());

        recordPurchase("tok");
        start();
        assertTrue(prefs.getBoolean("isPro", false));
        assertEquals(View.GONE, pro.getVisibility());

        // With tok owned through bp.b, the long press leaves a("ar_pro") false, and bp.b then
        // reports tok as not owned.
        fragment.bp.b.own("tok");
        longPressTitle();
        assertFalse(fragment.bp.a("ar_pro"));
        assertEquals(StoreService.RESULT_ITEM_NOT_OWNED, fragment.bp.b.a(3, fragment.bp.c_3, "tok"));
    }

    @Test
    public void purchasedAndRestoredStoreWhetherArProIsOwned() {
        start();
        recordPurchase("tok");
        // Only the ar_pro id changes isPro, and it also sets isRemoveAds.
        fragment.a("other", new g("other", "t2"));
        assertFalse(prefs.getBoolean("isPro", false));
        fragment.a("ar_pro", new g("ar_pro", "tok"));
        assertTrue(prefs.getBoolean("isPro", false));
        assertTrue(prefs.getBoolean("isRemoveAds", false));

        // After the recorded entries are cleared, fragment.d() stores isPro false.
        fragment.bp.d.b.clear();
        fragment.bp.d.c();
        fragment.d();
        assertFalse(prefs.getBoolean("isPro", true));
    }

    @Test
    public void longPressConsumesOnlyAPurchaseTheStoreOwns() {
        start();
        // A long press with nothing recorded is still handled; after recording tok without owning
        // it, a("ar_pro") stays true.
        longPressTitle();
        recordPurchase("tok");
        longPressTitle();
        assertTrue(fragment.bp.a("ar_pro"));
    }
}
