/*
 * Keys each factory by the two-element list of its model and data classes; lists compare by
 * content, so a lookup with the same pair finds it. Factories receive this registry when they
 * build, so a loader can obtain the loaders it depends on.
 */
package com.pelvivel.trgs;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The registered {@link ModelLoaderFactory ModelLoaderFactories}, by model and data class. */
public class LoaderFactories {
    private final Context context;
    private final Map<List<Class<?>>, ModelLoaderFactory<?, ?>> factories = new HashMap<>();

    public LoaderFactories(Context context) {
        this.context = context;
    }

    public <T, Y> void register(Class<T> modelClass, Class<Y> dataClass, ModelLoaderFactory<T, Y> factory) {
        // Registering the same pair again replaces the earlier factory.
        factories.put(Arrays.<Class<?>>asList(modelClass, dataClass), factory);
    }

    /** Builds a loader with the registered factory, or returns null when none is registered. */
    @SuppressWarnings("unchecked")
    public <T, Y> ModelLoader<T, Y> buildModelLoader(Class<T> modelClass, Class<Y> dataClass) {
        ModelLoaderFactory<T, Y> factory =
                (ModelLoaderFactory<T, Y>) factories.get(Arrays.<Class<?>>asList(modelClass, dataClass));
        return factory == null ? null : factory.build(context, this);
    }
}
