/*
 * Wraps a SharedPreferences with typed getters and setters. Every write goes through apply, so it
 * is stored asynchronously while reads see the new value at once. getInstance builds a fresh
 * wrapper over the private "clean_info" file on each call, so instances share data but not
 * identity.
 */
package com.pelvivel.trgs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A preference store. getInstance() is the one where the screens keep their flags and the file
 * sizes they show.
 */
public class CleanInfoStore {
    private final SharedPreferences prefs;

    public CleanInfoStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static CleanInfoStore getInstance() {
        // If BaseApplication.getInstance() returns null this throws NullPointerException.
        return new CleanInfoStore(BaseApplication.getInstance().getSharedPreferences("clean_info", Context.MODE_PRIVATE));
    }

    public String getString(String key) {
        // Absent keys read as an empty string.
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        // Absent keys read as 0.
        return prefs.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
