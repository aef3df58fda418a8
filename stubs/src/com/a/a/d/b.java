package com.a.a.d;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the payment SDK's device-record lookup: the device's Android id.
 */
public final class b {

    public static a a(Context context) {
        return new a(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
