/*
 * Wraps a loaded Google Mobile Ads interstitial; only this package can create one, and callers
 * just show it.
 */
package com.pelvivel.trgs;

/**
 * A scene's loaded full-screen ad, which a screen shows when its result appears.
 */
public class InterstitialAd {
    private final com.google.android.gms.ads.InterstitialAd ad;

    InterstitialAd(com.google.android.gms.ads.InterstitialAd ad) {
        this.ad = ad;
    }

    public void show() {
        ad.show();
    }
}
