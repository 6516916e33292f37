/*
 * Process-wide holder for the last screen on or off event.
 */
package com.pelvivel.trgs;

/**
 * Whether the screen is on, as the receiver last heard.
 */
public class ScreenStateManager {
    private static final ScreenStateManager INSTANCE = new ScreenStateManager();
    /**
     * Volatile so that a write from the receiver is seen by readers on other threads. It starts
     * true until the first screen-off event arrives.
     */
    private volatile boolean screenOn = true;

    public static ScreenStateManager getInstance() {
        return INSTANCE;
    }

    public void onScreenOn() {
        screenOn = true;
    }

    public void onScreenOff() {
        screenOn = false;
    }

    public boolean isScreenOn() {
        return screenOn;
    }
}
