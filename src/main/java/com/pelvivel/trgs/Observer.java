/*
 * Callback contract for a stream of values of type T, with the event order given in the interface
 * comment.
 */
package com.pelvivel.trgs;

/**
 * Receives a stream's events: first onSubscribe, then any number of onNext, then at most one of
 * onError or onComplete.
 */
public interface Observer<T> {

    void onSubscribe(Disposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
