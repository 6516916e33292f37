/*
 * A concurrent string-keyed map; ConcurrentHashMap rejects null keys and values, so put throws on
 * either and get throws on a null key.
 */
package com.pelvivel.trgs;

import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory cache of the application; emptied when memory is released.
 */
public class CacheManager {
    private final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();

    public void put(String key, Object value) {
        cache.put(key, value);
    }

    public Object get(String key) {
        return cache.get(key);
    }

    public void clear() {
        cache.clear();
    }
}
