/*
 * Immutable. The constructor doesn't check that current lies within total, so a ratio of the two
 * needs its own guard for a total of 0.
 */
package com.pelvivel.trgs;

/**
 * The battery's discharge on its scale: total is the full scale, current the part left.
 */
public class DischargeInfo {
    private final int total;
    private final int current;

    public DischargeInfo(int total, int current) {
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
