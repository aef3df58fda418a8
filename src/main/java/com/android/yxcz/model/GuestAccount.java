/*
 * Moves a guest account between JSON and fields. parseJson sets loginAccount and password to null
 * when their key is missing or null, and keeps the old message in that case. toJson builds an
 * object from loginAccount, password and deviceId. JSONObject.put with a null value drops the key,
 * so unset fields are left out.
 */
package com.android.yxcz.model;

import com.android.yxcz.payload.DeviceRegisterRequest;
import com.android.yxcz.payload.JsonPayload;

import org.json.JSONException;
import org.json.JSONObject;

public final class GuestAccount implements JsonPayload {
    private DeviceRegisterRequest deviceInfo;
    private String deviceId;
    public String loginAccount;
    private String message;
    public String password;
    private int sessionId;

    @Override
    public final void parseJson(JSONObject object) {
        // An exception stops parsing at that key but keeps what was set before it. For example, a
        // non-numeric "result" throws, so loginAccount and password are updated but message is
        // not.
        try {
            this.loginAccount = object.isNull("login_account") ? null : object.getString("login_account");
            this.password = object.isNull("password") ? null : object.getString("password");
            if (!object.isNull("session_id")) {
                object.getString("session_id");
            }
            if (!object.isNull("result")) {
                object.getInt("result");
            }
            if (!object.isNull("message")) {
                this.message = object.getString("message");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Object toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("login_account", this.loginAccount);
            object.put("password", this.password);
            object.put("device_id", this.deviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public final String getPath() {
        return null;
    }
}
