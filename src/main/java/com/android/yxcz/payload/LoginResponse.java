/*
 * Reads the server's reply to a login into public fields for account, password, session id, result
 * code and message, using 0 or null when a key is missing or JSON null.
 */
package com.android.yxcz.payload;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponse implements JsonPayload {
    private String deviceCode;
    public String loginAccount;
    public String message;
    public String password;
    public int result;
    public int sessionId;

    @Override
    public final void parseJson(JSONObject object) {
        try {
            this.loginAccount = object.isNull("login_account") ? null : object.getString("login_account");
            this.password = object.isNull("password") ? null : object.getString("password");
            // getInt also accepts numeric strings such as "42". A non-numeric value throws, and
            // the silent catch then leaves result and message unchanged while the account and
            // password already read stay set.
            this.sessionId = object.isNull("session_id") ? 0 : object.getInt("session_id");
            this.result = object.isNull("result") ? 0 : object.getInt("result");
            this.message = object.isNull("message") ? null : object.getString("message");
            if (!object.isNull("device_code")) {
                object.getString("device_code");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final Object toJson() {
        JSONObject object = new JSONObject();
        try {
            // org.json treats a put with null as removal, so the returned object is empty.
            object.put("", null);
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
