/*
 * Serializes a password change carrying device id, account, new and old password and session id
 * into one JSON object; replies are ignored and getPath gives null.
 */
package com.android.yxcz.payload;

import org.json.JSONObject;

public final class ChangePasswordRequest implements JsonPayload {
    private int sdkVersion;
    private String deviceId;
    private String loginAccount;
    private String password;
    private String sessionId;
    private String oldPassword;

    @Override
    public final void parseJson(JSONObject object) {
    }

    @Override
    public final Object toJson() {
        JSONObject object = new JSONObject();
        try {
            // org.json removes a key put with a null value, so any string field still null is left
            // out of the object.
            object.put("sdk_version", this.sdkVersion);
            object.put("device_id", this.deviceId);
            object.put("login_account", this.loginAccount);
            object.put("password", this.password);
            object.put("old_password", this.oldPassword);
            object.put("session_id", this.sessionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public final String getPath() {
        return null;
    }
}
