/*
 * One model's loader: loadData produces the value, cleanup releases it, and cancel stops a load.
 */
package com.pelvivel.trgs;

/** Loads the data of one model. */
public interface DataFetcher<T> {

    T loadData() throws Exception;

    /** Releases what loadData opened. */
    void cleanup();

    /** A key that names the data, for caches. */
    String getId();

    void cancel();
}
