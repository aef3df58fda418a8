/*
 * Builds the body of a login by account name from the device id of a registered
 * DeviceRegisterRequest, the ids in UserInfoStore, the account and the password hashed as MD5 hex
 * of the password plus a fixed suffix. This is the same hashing as AccountRegisterRequest, so both
 * send the same digest for the same password. getPath returns "l", the only non-empty path among
 * these payloads.
 */
package com.android.yxcz.payload;

import android.content.Context;

import com.android.utils.MD5Util;
import com.android.utils.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginWithAccountRequest implements JsonPayload {
    private int channelId;
    private String deviceId;
    private int gameId;
    private String loginAccount;
    private String password;
    private int packageId;
    private int sdkVersion = 2;

    public LoginWithAccountRequest(Context context, DeviceRegisterRequest request, String account, String password) {
        // Read once here. If it is still null, the device_id key is left out of toJson.
        this.deviceId = request.deviceId;
        this.packageId = UserInfoStore.getPackageId(context);
        this.channelId = UserInfoStore.getChannelId(context);
        this.gameId = UserInfoStore.getGameId(context);
        this.loginAccount = account;
        // For example, the password "abc" is hashed as "abc" followed by the suffix, so the server
        // sees only the digest.
        this.password = MD5Util.md5Hex(password + "YOUR_PASSWORD_SALT");
    }

    @Override
    public final Object toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("sdk_version", this.sdkVersion);
            object.put("gameId", this.gameId);
            object.put("packageId", this.packageId);
            object.put("device_id", this.deviceId);
            object.put("channelId", this.channelId);
            object.put("login_account", this.loginAccount);
            object.put("password", this.password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public final void parseJson(JSONObject object) {
    }

    @Override
    public final String getPath() {
        return "l";
    }
}
