// Stand-in for the ad network's ad view (play-services-ads is not served): it never gets an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A view that shows an ad inside a screen.
 */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdListener listener) {
        // Every load fails as no fill; the SDK's loadAd takes an AdRequest instead.
        listener.noFill();
    }
}
