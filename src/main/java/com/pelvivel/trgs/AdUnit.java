/*
 * Loads a placement's full-screen ad and shows it as soon as it has loaded, then reports hx with
 * the placement; a failed load sends hw. available becomes true after the first successful load
 * and is never reset.
 */
package com.pelvivel.trgs;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.pelvivel.cleaner.francis.cony.R;

/**
 * A placement's full-screen ad. A loaded ad shows at once and sends hx; with no ad, hw is sent.
 */
public class AdUnit {
    private final AdPlacement placement;
    private boolean available;

    AdUnit(AdPlacement placement) {
        this.placement = placement;
    }

    public boolean isAvailable() {
        return available;
    }

    void load(Context context) {
        // final so that the anonymous listener can call show on this same ad.
        final InterstitialAd ad = new InterstitialAd(context);
        ad.loadAd(new AdListener() {
            @Override
            public void onAdLoaded() {
                available = true;
                ad.show();
                AdManager2.send(R.id.hx, placement);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdManager2.send(R.id.hw, placement);
            }
        });
    }
}
