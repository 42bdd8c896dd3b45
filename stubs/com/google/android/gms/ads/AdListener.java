// Stand-in for the Google Mobile Ads SDK (no ad network is reachable here): ad event listener.
package com.google.android.gms.ads;

/** Receives an ad's events; override the ones of interest. */
public abstract class AdListener {
    /** The shown ad was closed by the user. */
    public void onAdClosed() {
    }
}
