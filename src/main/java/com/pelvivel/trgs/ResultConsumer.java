/*
 * Single-method callback for a result; accept may throw any exception.
 */
package com.pelvivel.trgs;

/**
 * Takes a result when it is ready.
 */
public interface ResultConsumer<T> {
    void accept(T t) throws Exception;
}
