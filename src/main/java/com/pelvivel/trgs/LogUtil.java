/*
 * Wraps android.util.Log: exceptions go at error level under one fixed tag, and other lines at
 * debug level under the caller's tag.
 */
package com.pelvivel.trgs;

import android.util.Log;

/**
 * Logs the app's errors and debug lines.
 */
public class LogUtil {
    private static final String TAG = "cleaner";

    public static void logException(Throwable e) {
        Log.e(TAG, e.getMessage(), e);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
