/*
 * Wraps the given SharedPreferences in a CleanInfoStore, inside a Preferences object, once. Every
 * BooleanPref, including the debug-mode one, reads and writes through that single store.
 */
package com.pelvivel.trgs;

import android.content.SharedPreferences;

/**
 * The application's stored data: its preference store and the debug-mode setting in it.
 */
public class DataManager {
    private final Preferences preferences;

    public DataManager(SharedPreferences sharedPreferences) {
        preferences = new Preferences(new CleanInfoStore(sharedPreferences));
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public BooleanPref getDebugModePref() {
        // Builds a new wrapper on each call, but all of them share the store and the key, so a set
        // on one is seen by get on any other.
        return new BooleanPref(preferences.getStore(), "debug_mode");
    }

    public boolean isDebugMode() {
        return getDebugModePref().get();
    }

    public static class Preferences {
        private final CleanInfoStore store;

        Preferences(CleanInfoStore store) {
            this.store = store;
        }

        public CleanInfoStore getStore() {
            return store;
        }
    }

    public static class BooleanPref {
        private final CleanInfoStore store;
        private final String key;

        BooleanPref(CleanInfoStore store, String key) {
            this.store = store;
            this.key = key;
        }

        public boolean get() {
            // An unset key reads as false, so debug mode stays off until set(true) runs.
            return store.getBoolean(key, false);
        }

        public void set(boolean value) {
            store.putBoolean(key, value);
        }
    }
}
