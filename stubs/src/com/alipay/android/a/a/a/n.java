package com.alipay.android.a.a.a;

/**
 * Stand-in for the callback that an asynchronous POST reports to.
 */
public interface n {

    /** The response body, or null when the request failed. */
    void a(String response);
}
