package com.quicksdk.utility;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for QuickSDK's configuration: the values the host was configured with for this game
 * and channel (game_id, package_id, channel_id, screenOrientation, ...).
 */
public final class AppConfig {

    private static final AppConfig instance = new AppConfig();

    private final Map<String, String> values = new HashMap<String, String>();

    public static AppConfig getInstance() {
        return instance;
    }

    public void setConfigValue(String key, String value) {
        values.put(key, value);
    }

    /** The configured value, or null when the key was not configured. */
    public String getConfigValue(String key) {
        return values.get(key);
    }
}
