/*
 * Request payload that writes the sdk version, game, package and channel ids and a timestamp to
 * JSON. Nothing in this class assigns these private fields, so each holds its default of 0.
 */
package com.android.yxcz.net.message;

import com.android.yxcz.payload.JsonPayload;

import org.json.JSONObject;

public final class PingRequest implements JsonPayload {

    private int sdkVersion;

    private int timestamp;

    private int gameId;

    private int packageId;

    private int channelId;

    @Override
    public final Object toJson() {

        try {
            JSONObject json = new JSONObject();

            json.put("sdk_version", this.sdkVersion);
            json.put("gameId", this.gameId);
            json.put("packageId", this.packageId);
            json.put("channelId", this.channelId);
            json.put("timestamp", this.timestamp);
            // If building the object throws, control falls through to return null.
            return json;
        } catch (Exception e) {

        }

        return null;
    }

    @Override
    public final void parseJson(JSONObject json) {

    }

    @Override
    public final String getPath() {

        return null;
    }

}
