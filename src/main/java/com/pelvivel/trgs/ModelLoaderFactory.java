/*
 * build gets the context and the registry, so a factory can obtain other loaders through it.
 */
package com.pelvivel.trgs;

import android.content.Context;

/** Builds the {@link ModelLoader} for one model and data class. */
public interface ModelLoaderFactory<T, Y> {

    ModelLoader<T, Y> build(Context context, LoaderFactories factories);

    void teardown();
}
