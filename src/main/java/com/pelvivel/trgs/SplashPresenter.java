/*
 * Starts the splash ad load as soon as the presenter is constructed.
 */
package com.pelvivel.trgs;

/**
 * Asks the ad layer for the splash ad while the splash screen shows; its answer comes back to the
 * screen as hx (an ad) or hw (none).
 */
public class SplashPresenter extends Presenter {

    public SplashPresenter(SplashActivity activity) {
        AdManager2 adManager = AdManager2.getInstance();
        // No load starts when AdManager2 has no instance yet or the splash placement is disabled.
        if (adManager != null && adManager.getConfig().isEnabled(AdPlacement.SPLASH)) {
            adManager.getConfig().get(AdPlacement.SPLASH).load(activity);
        }
    }
}
