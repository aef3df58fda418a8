package com.alipay.sdk.f;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the payment SDK's device helper: the scale every view sizes by, and whether the
 * device is online.
 */
public final class c {

    /** The display's density in dpi; views size themselves as value * c / 320. */
    public static int c(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /** True when the active network is connected. */
    public static boolean a(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
