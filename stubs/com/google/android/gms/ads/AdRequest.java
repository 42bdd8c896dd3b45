// Stand-in for the Google Mobile Ads SDK (no ad network is reachable here): an ad request.
package com.google.android.gms.ads;

/** A request for an ad, made with {@link Builder}. */
public final class AdRequest {
    private AdRequest() {
    }

    /** Builds ad requests. */
    public static final class Builder {
        /** Creates a builder for a plain request. */
        public Builder() {
        }

        /** Returns a new request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
