/*
 * Listens for interstitial ad events for MainAlarmFragment. When an ad is closed, it loads the
 * next one into the fragment's interstitialAd so it is ready to show again.
 */
package app.alarm;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class InterstitialAdListener extends AdListener {
    public final MainAlarmFragment fragment;

    public InterstitialAdListener(MainAlarmFragment mainAlarmFragment) {
        this.fragment = mainAlarmFragment;
    }

    // Loads a fresh interstitial ad
    @Override
    public void onAdClosed() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Read from the fragment at close time, so whichever InterstitialAd the fragment holds
        // then is the one reloaded.
        InterstitialAd interstitialAd = fragment.interstitialAd;
        interstitialAd.loadAd(builder.build());
    }
}
