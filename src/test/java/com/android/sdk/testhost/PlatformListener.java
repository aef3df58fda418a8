package com.android.sdk.testhost;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import sdkplatform.PlatformServer;

/**
 * Starts the SDK platform's stand-in before the tests run, outside Robolectric's sandboxes, so one
 * server with one state answers every test.
 */
public class PlatformListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        PlatformServer.start(443);
    }
}
