package com.quicksdk.notifier;

/**
 * Stand-in for QuickSDK's switch-account notifier: it hears what a login does.
 */
public interface SwitchAccountNotifier extends LoginNotifier {
}
