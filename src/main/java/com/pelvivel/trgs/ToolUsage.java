/*
 * Marks a tool as recently used in CleanInfoStore and clears the mark once the interval has
 * passed. record stores the flag and its time, then schedules expire on the main thread. expire
 * sweeps every key, not just the one that was recorded.
 */
package com.pelvivel.trgs;

/**
 * A use of a tool, by the number its callers pass: 2 the memory booster, 3 the CPU cooler, 4 the
 * battery saver, 5 the junk files clean. A use sets the tool's interval flag in CleanInfoStore with
 * its time; for INTERVAL after it the flag is true, and the screens that open the tool open its
 * result instead.
 */
public class ToolUsage {
    /** Five minutes: a tool used that recently has nothing new to do. */
    static final long INTERVAL = 5 * 60 * 1000L;
    /**
     * Indexed by tool number, so record takes 2 to 5; expire skips the null slots.
     */
    private static final String[] KEYS = {null, null, "memoryBoosterInterval", "cpuCoolerIntercal",
            "batterySaverIntercal", "junkFilesIntercal"};

    public static void record(int tool) {
        CleanInfoStore store = CleanInfoStore.getInstance();
        store.putBoolean(KEYS[tool], true);
        store.putLong(KEYS[tool] + "Time", System.currentTimeMillis());
        ThreadUtil.runDelayed(new Runnable() {
            @Override
            public void run() {
                expire();
            }
        }, INTERVAL);
    }

    /** Clears each flag whose interval has passed; a flag set with no time counts as old. */
    public static void expire() {
        CleanInfoStore store = CleanInfoStore.getInstance();
        long now = System.currentTimeMillis();
        for (String key : KEYS) {
            // Recorded at t, a sweep at t plus 4 minutes keeps the flag, and the delayed sweep at
            // t plus 5 minutes clears it. A later record resets the time, so an earlier delayed
            // sweep then leaves the flag set.
            if (key != null && now - store.getLong(key + "Time") >= INTERVAL) {
                store.putBoolean(key, false);
            }
        }
    }
}
