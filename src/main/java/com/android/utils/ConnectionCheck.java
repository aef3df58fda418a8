package com.android.utils;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Tells, without a context, whether the device has a network connection: a network interface
 * other than loopback that is up and has an address.
 */
public final class ConnectionCheck {

    public static boolean isConnected() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp() && !networkInterface.isLoopback()
                        && networkInterface.getInetAddresses().hasMoreElements()) {
                    return true;
                }
            }
        } catch (SocketException e) {
            Logger.log(e);
        }
        return false;
    }

    public static boolean isAvailable() {
        return isConnected();
    }
}
