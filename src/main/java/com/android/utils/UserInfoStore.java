/*
 * Persists login, session and app identity values in one private SharedPreferences file, with a
 * save and a get method per key. Each getter falls back to the application's manifest meta-data
 * under the same key when the stored value is missing: null for strings, 0 for ints. Saving 0 for
 * an int key therefore reads back as the manifest value, not as 0. Saves use commit, which writes
 * synchronously and returns whether the write succeeded.
 */
package com.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class UserInfoStore {
    /**
     * Every accessor opens this same preferences file, so all keys share one store.
     */
    private static String PREFS_NAME = "usermsg";

    public static String getDeviceId(Context context) {
        String deviceId = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString("deviceid", null);
        // Only a missing value (null) triggers the fallback; a stored empty string is returned as
        // is.
        if (deviceId == null)
            return readMetaString(context, "deviceid");
        return deviceId;
    }

    public static boolean saveSessionId(Context c, int sessionId) {
        SharedPreferences.Editor editor = c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt("sessionid", sessionId);
        // Returns false if writing the preferences file fails; the edit is not retried.
        return editor.commit();
    }

    public static boolean saveDeviceId(Context context, String deviceId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("deviceid", deviceId);
        return editor.commit();
    }

    public static int getSessionId(Context context) {
        // A session id of 0 cannot be stored distinctly, because 0 is both the default here and
        // the trigger for the manifest fallback.
        int sessionId = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt("sessionid", 0);
        if (sessionId == 0)
            return readMetaInt(context, "sessionid");
        return sessionId;
    }

    public static boolean saveIndex(Context context, int index) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt("index", index);
        return editor.commit();
    }

    public static boolean saveGuser(Context context, String guser) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("guser", guser);
        return editor.commit();
    }

    public static String getGuser(Context context) {
        String str = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(
                "guser", null);
        if (str == null)
            str = readMetaString(context, "guser");
        return str;
    }

    public static boolean saveGameId(Context context, int gameId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt("gameid", gameId);
        return editor.commit();
    }

    public static boolean saveGuestPassword(Context context, String password) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("gpwd", password);
        return editor.commit();
    }

    public static String getGuestPassword(Context context) {
        String s = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(
                "gpwd", null);
        // Same lookup rule as the other string getters: stored value first, then manifest
        // meta-data.
        return s != null ? s : readMetaString(context, "gpwd");
    }

    public static boolean savePackageId(Context context, int packageId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt("pkgid", packageId);
        return editor.commit();
    }

    public static boolean saveUser(Context context, String user) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("user", user);
        return editor.commit();
    }

    public static String getUser(Context context) {
        String str = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(
                "user", null);
        if (str == null)
            str = readMetaString(context, "user");
        return str;
    }

    public static boolean saveChannelId(Context context, int channelId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt("channelid", channelId);
        return editor.commit();
    }

    public static boolean savePassword(Context context, String password) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("", password);
        return editor.commit();
    }

    public static String getPassword(Context context) {
        String s = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(
                "", null);
        if (s == null)
            s = readMetaString(context, "");
        return s;
    }

    public static boolean saveMode(Context context, int mode) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt("mode", mode);
        return editor.commit();
    }

    public static boolean saveSignKey(Context context, String signkey) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("signkey", signkey);
        return editor.commit();
    }

    public static int getIndex(Context context) {
        int i = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt("index", 0);
        if (i == 0)
            i = readMetaInt(context, "index");
        return i;
    }

    public static boolean saveAppId(Context context, String appId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("appid", appId);
        return editor.commit();
    }

    public static int getGameId(Context context) {
        int gameId = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt("gameid", 0);
        if (gameId == 0)
            gameId = readMetaInt(context, "gameid");
        return gameId;
    }

    // Fallback: reads the value from the application's manifest meta-data.
    private static String readMetaString(Context context, String key) {
        String value = null;
        try {
            Bundle metaData;
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            ApplicationInfo applicationInfo = packageManager
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (applicationInfo == null
                    || (metaData = applicationInfo.metaData) == null)
                return null;
            else {
                // Bundle.getString returns null when the key is absent or its value is not a
                // String; a purely numeric manifest value is stored as an Integer, so it reads as
                // null here.
                value = metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return value;
    }

    public static int getPackageId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
        int packageId = sharedPreferences.getInt("pkgid", 0);
        // For example, after savePackageId(ctx, 0) this still returns the manifest's pkgid, and
        // returns 0 only if the manifest has none.
        if (packageId == 0)
            packageId = readMetaInt(context, "pkgid");
        return packageId;
    }

    /**
     * Returns 0 if the package lookup fails, if there is no meta-data, or if the key is absent or
     * not an int, so callers cannot tell these cases apart from a real 0.
     */
    private static int readMetaInt(Context context, String key) {
        int value = 0;
        try {
            Bundle metaData;
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            ApplicationInfo applicationInfo = packageManager
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (applicationInfo != null
                    && (metaData = applicationInfo.metaData) != null)
                value = metaData.getInt(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return value;
    }

    public static int getChannelId(Context context) {
        int channelId = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(
                "channelid", 0);
        if (channelId == 0)
            channelId = readMetaInt(context, "channelid");
        return channelId;
    }

    /**
     * A mode of 0 is treated as unset and replaced by the manifest value.
     */
    public static int getMode(Context context) {
        int mode = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(
                "mode", 0);
        if (mode == 0)
            mode = readMetaInt(context, "mode");
        return mode;
    }

    /**
     * Supplies the key appended last to SignedRequest's signed string; when both the stored value
     * and the manifest value are missing it returns null.
     */
    public static String getSignKey(Context context) {
        String key = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(
                "signkey", null);
        if (key == null)
            key = readMetaString(context, "signkey");
        return key;
    }

    /**
     * Private and follows the same stored-then-manifest order as the public string getters.
     */
    private static String getAppId(Context context) {
        String value = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(
                "appid", null);
        if (value == null)
            value = readMetaString(context, "appid");
        return value;
    }
}
