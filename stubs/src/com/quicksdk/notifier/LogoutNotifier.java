package com.quicksdk.notifier;

/**
 * Stand-in for QuickSDK's logout notifier, which the game registers with the host.
 */
public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
