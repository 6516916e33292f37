/*
 * Carries memory in use and total memory as immutable doubles.
 */
package com.pelvivel.trgs;

/**
 * The memory in use and the total, in bytes.
 */
public class MemoryRatioEvent {
    public final double usage;
    public final double total;

    public MemoryRatioEvent(double usage, double total) {
        this.usage = usage;
        this.total = total;
    }
}
