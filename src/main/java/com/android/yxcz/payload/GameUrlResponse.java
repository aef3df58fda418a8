/*
 * Parses the server reply that carries the register and login URLs into public fields. The class
 * only reads, so toJson and getPath return null.
 */
package com.android.yxcz.payload;

import org.json.JSONObject;

public final class GameUrlResponse implements JsonPayload {
    private String gameName;
    public String loginUrl;
    public String registerUrl;

    @Override
    public final void parseJson(JSONObject object) {
        try {
            // A missing or JSON-null key gives a null URL, and an exception stops parsing with
            // later fields left as they were.
            this.registerUrl = object.isNull("register_url") ? null : object.getString("register_url");
            this.loginUrl = object.isNull("login_url") ? null : object.getString("login_url");
            if (!object.isNull("game_name")) {
                object.getString("game_name");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Object toJson() {
        return null;
    }

    @Override
    public final String getPath() {
        return null;
    }
}
