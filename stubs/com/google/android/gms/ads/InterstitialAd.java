// Stand-in for the ad network's full-screen ad (play-services-ads is not served): it never gets an ad.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void loadAd(AdListener listener) {
        // Every load fails as no fill; the SDK's loadAd takes an AdRequest instead.
        listener.noFill();
    }

    /**
     * Shows the loaded ad; no load succeeds here, so there is none to show.
     */
    public void show() {
    }
}
