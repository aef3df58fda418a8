package com.quicksdk.ex;

import android.util.Log;

/**
 * Stand-in for QuickSDK's error collector: it logs the error with the step it came from.
 */
public final class ExCollector {

    public static void reportError(Throwable error, ExNode node) {
        Log.e("QuickSDK", "error in " + node, error);
    }
}
