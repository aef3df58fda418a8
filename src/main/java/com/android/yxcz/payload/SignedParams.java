/*
 * Builds a request body stamped with the current time in seconds and an MD5 sign over the game id,
 * package id, that time and the sign key from UserInfoStore. The constructor captures the time and
 * ids and computes the sign once. toJson only copies them, so an instance sent later still carries
 * its original time. The class has JsonPayload's method shapes without implementing the interface.
 */
package com.android.yxcz.payload;

import android.content.Context;

import com.android.utils.MD5Util;
import com.android.utils.UserInfoStore;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignedParams {
    private int channelId;
    private String deviceId;
    private int gameId;
    private int packageId;
    private int sdkVersion = 2;
    private String sign;
    private int time;

    public SignedParams(Context context, DeviceRegisterRequest request) {
        deviceId = request.deviceId;
        // The time is captured before the sign is built and both go out together, so they match
        // only within one instance.
        time = currentTimeSeconds();
        packageId = UserInfoStore.getPackageId(context);
        gameId = UserInfoStore.getGameId(context);
        channelId = UserInfoStore.getChannelId(context);
        // sign = md5(gameId + packageId + time + sign key)
        StringBuilder stringBuilder = new StringBuilder();
        // Values are joined with no separator: gameId 12, packageId 3 and time 1700000000 give
        // "1231700000000" before the key is appended.
        stringBuilder.append(gameId);
        stringBuilder.append(packageId);
        stringBuilder.append(time);
        stringBuilder.append(UserInfoStore.getSignKey(context));
        try {
            // Encodes with the default charset and decodes as UTF-8. On Android the default is
            // UTF-8, so the text passes through unchanged. If the charset lookup failed, sign
            // would stay null and its key would be dropped from toJson.
            sign = MD5Util.md5Hex(new String(stringBuilder.toString().getBytes(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public static int currentTimeSeconds() {
        // Integer division truncates, so 1700000000999 ms gives 1700000000 s.
        return (int) (System.currentTimeMillis() / 1000);
    }

    public final Object toJson() {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("sdk_version", sdkVersion);
            object.put("device_id", deviceId);
            object.put("time", time);
            object.put("packageId", packageId);
            object.put("gameId", gameId);
            object.put("channelId", channelId);
            object.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public final void parseJson(JSONObject object) {
    }

    public final String getPath() {
        return null;
    }
}
