/*
 * Asks the server for a device id and keeps the answer: toJson sends the package, game and channel
 * ids with sdk version 2, and parseJson stores the returned device_id in the public deviceId
 * field. AccountRegisterRequest, LoginWithAccountRequest and SignedParams copy deviceId from an
 * instance, so the reply must be parsed before they are built.
 */
package com.android.yxcz.payload;

import android.content.Context;

import com.android.utils.UserInfoStore;

import org.json.JSONObject;

public final class DeviceRegisterRequest implements JsonPayload {
    public String deviceId;
    private int channelId;
    private int gameId;
    private int packageId;
    private int sdkVersion = 2;

    public DeviceRegisterRequest(Context context) {
        packageId = UserInfoStore.getPackageId(context);
        gameId = UserInfoStore.getGameId(context);
        channelId = UserInfoStore.getChannelId(context);
    }

    @Override
    public final Object toJson() {
        JSONObject object;
        try {
            object = new JSONObject();
            // Before parseJson runs, deviceId is null, and org.json drops a key put with null, so
            // the first request has no device_id entry.
            object.put("device_id", deviceId);
            object.put("sdk_version", sdkVersion);
            object.put("gameId", gameId);
            object.put("packageId", packageId);
            object.put("channelId", channelId);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure here yields null instead of a partly filled object.
            object = null;
        }
        return object;
    }

    @Override
    public final void parseJson(JSONObject object) {
        try {
            // isNull is true for a missing key and for a JSON null, so either case sets deviceId
            // to null.
            deviceId = object.isNull("device_id") ? null : object.getString("device_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String getPath() {
        return null;
    }
}
