package com.quicksdk.apiadapter;

import android.app.Activity;

/**
 * Stand-in for QuickSDK's interface of a channel's SDK adapter, as the host calls it.
 */
public interface ISdkAdapter {
    void init(Activity activity);

    void exit(Activity activity);
}
