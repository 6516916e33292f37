// Stand-in for the ad network's ad callback (play-services-ads is not served): this network has no ads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Hears how an ad's load ends, on the main thread.
 */
public abstract class AdListener {
    /**
     * This stub passes 1 for no fill, while the real SDK reports no fill as
     * AdRequest.ERROR_CODE_NO_FILL, which is 3.
     */
    public static final int NO_FILL = 1;

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    /**
     * The answer to every load here: the network has no ad to fill it.
     */
    void noFill() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onAdFailedToLoad(NO_FILL);
            }
        });
    }
}
