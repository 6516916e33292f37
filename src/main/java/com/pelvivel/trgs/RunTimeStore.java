/*
 * Static wrapper that reads and writes one long value in CleanInfoStore.
 */
package com.pelvivel.trgs;

/**
 * The app's stored run time in milliseconds.
 */
public class RunTimeStore {
    /**
     * The key under which the run time is stored in CleanInfoStore.
     */
    private static final String KEY = "run_time";

    public static long get() {
        return CleanInfoStore.getInstance().getLong(KEY);
    }

    public static void set(long runTime) {
        CleanInfoStore.getInstance().putLong(KEY, runTime);
    }
}
