// Stand-in for the Google Mobile Ads SDK (no ad network is reachable here): a full-screen ad.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. No ad network is reachable, so a load never completes: {@link #isLoaded()}
 * stays false and {@link #show()} shows nothing.
 */
public final class InterstitialAd {
    private String adUnitId;
    /**
     * Stored but never called here, unlike the SDK, which reports loads, failures and closes to
     * its listener.
     */
    private AdListener listener;

    /** Creates an ad for context (which a real ad would be shown in). */
    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit to load from. */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener of the ad's events. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Starts loading an ad with request; it never completes, as no network answers. */
    public void loadAd(AdRequest request) {
    }

    /** Whether an ad is loaded and ready to show: never, as no load completes. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad. None is ever loaded, so nothing is shown and no event follows. */
    public void show() {
    }
}
