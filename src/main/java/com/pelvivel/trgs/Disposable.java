package com.pelvivel.trgs;

/**
 * A subscription to a stream, as handed to Observer.onSubscribe.
 */
public interface Disposable {

    /** Stops the upstream: no more events are wanted. */
    void cancel();
}
