package com.quicksdk.notifier;

/**
 * Stand-in for QuickSDK's exit notifier, which the game registers with the host.
 */
public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
