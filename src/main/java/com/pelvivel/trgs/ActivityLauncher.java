/*
 * Walks the ad scenes in declaration order. For the first scene with a loaded interstitial, it
 * starts GeekS1aActivity and shows that ad; later scenes are not checked, so the order of the
 * AdConfig constants decides which ad wins.
 */
package com.pelvivel.trgs;

import android.app.Activity;
import android.content.Intent;

/**
 * Shows a loaded interstitial over the app's page screen; while the ad layer has none ready, it
 * opens nothing.
 */
public class ActivityLauncher {
    private static final ActivityLauncher INSTANCE = new ActivityLauncher();

    public static ActivityLauncher getInstance() {
        return INSTANCE;
    }

    public void launch(Activity activity) {
        for (AdConfig scene : AdConfig.values()) {
            InterstitialAd ad = AdManager2.getInstance().getAdHelper().getAd(scene);
            if (ad != null) {
                activity.startActivity(new Intent(activity, GeekS1aActivity.class));
                ad.show();
                return;
            }
        }
    }
}
