package com.android.utils;

import android.util.Log;

/**
 * Writes the SDK's debug messages to Android's log.
 */
public final class Logger {

    private static final String TAG = "SDK";

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }
}
