/*
 * After requestFusion grants a non-zero mode, the consumer drains values with poll. Because poll
 * signals an empty queue with null, a null value can't be told apart from an empty queue.
 */
package com.pelvivel.trgs;

/**
 * A subscription that can also be drained as a queue once fusion has been granted.
 */
public interface FusedQueue<T> extends Disposable {

    /**
     * Asks for fusion in the given mode; returns the mode granted, or 0 if none.
     */
    int requestFusion(int mode);

    boolean offer(T value);

    /** The next value, or null when the queue is empty. */
    T poll();

    boolean isEmpty();

    void clear();
}
