/*
 * Immutable wrapper around a scene key.
 */
package com.pelvivel.trgs;

/**
 * A scene whose ads are shown under its scene settings.
 */
public class ShowGuard {
    private final String key;

    public ShowGuard(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
