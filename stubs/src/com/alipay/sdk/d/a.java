package com.alipay.sdk.d;

/**
 * Stand-in for the Alipay SDK's base64 helper.
 */
public final class a {

    /** Decodes base64 text into bytes. */
    public static byte[] a(String s) {
        return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
    }
}
