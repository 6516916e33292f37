/*
 * A false result tells the cache that nothing usable was written.
 */
package com.pelvivel.trgs;

import java.io.OutputStream;

/** Writes data to a stream, for a cache; returns whether it was written. */
public interface Encoder<T> {

    boolean encode(T data, OutputStream os);
}
