/*
 * Holds the context and reads device figures through it.
 */
package com.pelvivel.trgs;

import android.content.Context;

/**
 * The device figures that the screens show.
 */
public class StatsModule {
    private final Context context;

    public StatsModule(Context context) {
        this.context = context;
    }

    /** The battery level in percent, from the sticky battery intent; 0 when unknown. */
    public int getBatteryLevel() {
        int[] battery = BatteryStatusManager.readLevelAndScale(context);
        // Integer math: level 45 with scale 50 gives 90. A scale of 0 or below gives 0, which
        // avoids dividing by zero.
        return battery[1] <= 0 ? 0 : battery[0] * 100 / battery[1];
    }
}
