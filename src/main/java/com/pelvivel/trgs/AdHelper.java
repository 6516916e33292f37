/*
 * Loads ads per scene and caches each loaded one in a map keyed by scene, from which getAdView or
 * getAd hand it out by type. Scenes whose name ends in _INTERSTITIAL get a full-screen ad wrapped
 * in InterstitialAd, and all others get an AdView. The listener stores an ad only once it has
 * loaded, then posts the ready message through AdManager2.send. release only drops the map entry.
 */
package com.pelvivel.trgs;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.pelvivel.cleaner.francis.cony.R;

import java.util.EnumMap;
import java.util.Map;

/**
 * Loads the scenes' ads and keeps each until it is released. A loaded ad sends its ready message
 * (hx for an interstitial, hq for a view), a failed load sends hv, a closed ad sends hn; each
 * message carries the scene.
 */
public class AdHelper {
    private final Context context;
    /**
     * At most one ad per scene; a later load for the same scene replaces the earlier entry once it
     * loads.
     */
    private final Map<AdConfig, Object> ads = new EnumMap<>(AdConfig.class);

    AdHelper(Context context) {
        this.context = context;
    }

    public void preload(AdConfig scene) {
        // Choice by name suffix: HOME_BOOST_INTERSTITIAL takes the interstitial path,
        // HOME_BOOST_COMPLETED the view path.
        if (scene.name().endsWith("_INTERSTITIAL")) {
            com.google.android.gms.ads.InterstitialAd ad = new com.google.android.gms.ads.InterstitialAd(context);
            ad.loadAd(new Listener(scene, new InterstitialAd(ad), R.id.hx));
        } else {
            load(scene, R.id.hq);
        }
    }

    /**
     * Package-private so that AdManager2.showAd can load a view with its own ready message instead
     * of hq.
     */
    void load(AdConfig scene, int readyMessage) {
        AdView view = new AdView(context);
        view.loadAd(new Listener(scene, view, readyMessage));
    }

    /**
     * The scene's loaded ad view, or null.
     */
    public View getAdView(AdConfig scene) {
        Object ad = ads.get(scene);
        // Yields null also when the scene holds an interstitial rather than a view.
        return ad instanceof View ? (View) ad : null;
    }

    /**
     * The scene's loaded interstitial, or null.
     */
    public InterstitialAd getAd(AdConfig scene) {
        Object ad = ads.get(scene);
        return ad instanceof InterstitialAd ? (InterstitialAd) ad : null;
    }

    void release(AdConfig scene) {
        ads.remove(scene);
    }

    private class Listener extends AdListener {
        private final AdConfig scene;
        private final Object ad;
        private final int readyMessage;

        Listener(AdConfig scene, Object ad, int readyMessage) {
            this.scene = scene;
            this.ad = ad;
            this.readyMessage = readyMessage;
        }

        @Override
        public void onAdLoaded() {
            // Stored before the message is sent, so a handler reacting to the message finds the ad
            // in the map.
            ads.put(scene, ad);
            AdManager2.send(readyMessage, scene);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            AdManager2.send(R.id.hv, scene);
        }

        @Override
        public void onAdClosed() {
            AdManager2.send(R.id.hn, scene);
        }
    }
}
