/*
 * Carries storage in use, named process, and total storage as immutable doubles.
 */
package com.pelvivel.trgs;

/**
 * The storage in use and the total, in bytes.
 */
public class MemoryTotalEvent {
    public final double process;
    public final double total;

    public MemoryTotalEvent(double process, double total) {
        this.process = process;
        this.total = total;
    }
}
