package com.quicksdk.notifier;

/**
 * Stand-in for QuickSDK's init notifier, which the game registers with the host.
 */
public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
