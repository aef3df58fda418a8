package com.quicksdk.apiadapter.youxichengzi;

/**
 * The channel adapter's shared log tag.
 */
public class ActivityAdapter {
    public static String logTag = "channel.youxichengzi";
}
