/*
 * Process-wide holder of the last time the app marked itself active; reset stamps the current
 * clock.
 */
package com.pelvivel.trgs;

/**
 * When the app last reported itself active (epoch milliseconds, 0 before the first report).
 */
public class ActiveCheckTracker {
    private static final ActiveCheckTracker INSTANCE = new ActiveCheckTracker();
    /**
     * Volatile, so a reset on one thread is seen by readers on other threads.
     */
    private volatile long lastActiveTime;

    public static ActiveCheckTracker getInstance() {
        return INSTANCE;
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }

    public void reset() {
        lastActiveTime = System.currentTimeMillis();
    }
}
