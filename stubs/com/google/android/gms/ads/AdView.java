// Stand-in for the Google Mobile Ads SDK (no ad network is reachable here): the banner ad view.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner ad view that can sit in an XML layout. No ad network is reachable, so no ad ever loads
 * and the view draws nothing.
 */
public class AdView extends View {
    /** Creates the view from an XML layout. */
    public AdView(Context context, AttributeSet attrs) {
        // Unlike the SDK, this view leaves the layout's adSize and adUnitId attributes unread.
        super(context, attrs);
    }

    /** Asks for an ad with request; nothing loads. */
    public void loadAd(AdRequest request) {
    }
}
