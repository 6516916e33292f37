/*
 * Toggles lock-screen behaviour on an activity's window by adding or clearing two window flags
 * together.
 */
package com.pelvivel.trgs;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window settings of the screens.
 */
public class WindowUtils {
    /**
     * Combined into one mask, so show-when-locked and turn-screen-on are always set and cleared as
     * a pair.
     */
    private static final int LOCK_SCREEN_FLAGS = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;

    /** Shows the activity over the lock screen, or stops doing so. */
    public static void setShowOnLockScreen(Activity activity, boolean show) {
        if (show) {
            activity.getWindow().addFlags(LOCK_SCREEN_FLAGS);
        } else {
            activity.getWindow().clearFlags(LOCK_SCREEN_FLAGS);
        }
    }
}
