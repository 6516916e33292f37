/*
 * An immutable pair that BatteryStatusManager fills from the scale and from the scale minus the
 * level; both are 0 when no battery intent was available.
 */
package com.pelvivel.trgs;

/**
 * The battery's charge on its scale: total is the full scale, current the part still to charge.
 */
public class ChargeInfo {
    private final int total;
    private final int current;

    public ChargeInfo(int total, int current) {
        this.total = total;
        this.current = current;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }
}
