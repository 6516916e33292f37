/*
 * One method: given a model and a target width and height, returns a fetcher for its data.
 */
package com.pelvivel.trgs;

/** Turns a model T into a fetcher of its data Y. */
public interface ModelLoader<T, Y> {

    DataFetcher<Y> getResourceFetcher(T model, int width, int height);
}
