package com.quicksdk.ex;

/**
 * Stand-in for QuickSDK's names of the steps an error is reported from.
 */
public enum ExNode {
    INIT, LOGIN, LOGOUT, EXIT
}
