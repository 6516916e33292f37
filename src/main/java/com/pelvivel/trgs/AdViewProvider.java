/*
 * Thin pass-through to the application's ad manager: getView returns the scene's cached view or
 * null, and releaseView drops it from the cache.
 */
package com.pelvivel.trgs;

import android.view.View;

/**
 * The ad module's ad views for the screens that show a scene's ad: charging, install and uninstall.
 */
public class AdViewProvider {
    private final GeekApplication application;

    public AdViewProvider(GeekApplication application) {
        this.application = application;
    }

    public View getView(AdConfig scene) {
        return application.getAdManager().getAdHelper().getAdView(scene);
    }

    public void releaseView(AdConfig scene) {
        application.getAdManager().closeAd(scene);
    }
}
