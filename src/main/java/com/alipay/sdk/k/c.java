/*
 * Lazily creates the host's loading dialog once, applies its cancelable flag, and shows it if
 * hidden, ignoring show failures.
 */
package com.alipay.sdk.k;

final class c implements Runnable {
    private a a;

    c(a host) {
        a = host;
    }

    @Override
    public final void run() {
        if (a.c == null) {
            a.c = new b(a, a.g);
            a.c.setCancelable(a.b);
        }
        try {
            if (!a.c.isShowing()) {
                a.c.show();
            }
        } catch (Exception e) {
        }
    }
}
