/*
 * Single process-wide ad layer, created by init with the application context; it owns the ad
 * settings and the AdHelper cache. All ad events travel as application messages. send posts an
 * immediate message with an optional payload, while schedule and cancel post or remove empty
 * delayed ones. getInstance returns null until init has run.
 */
package com.pelvivel.trgs;

import android.content.Context;
import android.os.Message;

import com.pelvivel.cleaner.francis.cony.R;

/**
 * The ad layer. It tells the screens of their ads through the application's messages: i3 when it
 * is ready, then those of the splash unit and of the scenes' loads.
 */
public class AdManager2 {
    private static AdManager2 instance;
    private final Context context;
    private final AdSettings config;
    private final AdHelper adHelper;
    private boolean ready;
    private boolean debugMode;

    private AdManager2(Context context) {
        this.context = context;
        config = new AdSettings(context);
        adHelper = new AdHelper(context);
    }

    /**
     * Reads the ad settings and sends i3; the splash screen asks for its ad (SplashPresenter).
     */
    public static void init(Context context) {
        // The application context keeps the instance free of any reference to a screen.
        instance = new AdManager2(context.getApplicationContext());
        // Marked ready before i3 is posted, so a listener reacting to i3 sees isReady true.
        instance.ready = true;
        send(R.id.i3, null);
    }

    public static AdManager2 getInstance() {
        return instance;
    }

    /**
     * Sends the message what after delayMillis.
     */
    public static void schedule(int what, long delayMillis) {
        BaseApplication.getInstance().sendEmptyMessageDelayed(what, delayMillis);
    }

    public static void cancel(int what) {
        BaseApplication.getInstance().removeMessages(what);
    }

    static void send(int what, Object obj) {
        // instance is checked because send can run before init; no logging happens then.
        if (instance != null && instance.debugMode) {
            // Logs the resource entry name of what, so what must be a resource id.
            LogUtil.log("AdManager2", instance.context.getResources().getResourceEntryName(what) + " " + obj);
        }
        // The payload is the scene, the placement or null, carried in obj.
        BaseApplication.getInstance().sendMessage(Message.obtain(null, what, obj));
    }

    public boolean isReady() {
        return ready;
    }

    public AdSettings getConfig() {
        return config;
    }

    public AdHelper getAdHelper() {
        return adHelper;
    }

    /**
     * In debug mode each ad message is logged.
     */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * Loads the scene's ad to show in its screen: ho tells the screen that the view is there.
     */
    public void showAd(AdConfig scene) {
        // Always starts a fresh AdView load; once it loads, it replaces any view cached earlier
        // for the scene.
        adHelper.load(scene, R.id.ho);
    }

    public void closeAd(AdConfig scene) {
        adHelper.release(scene);
    }
}
