/*
 * Keeps the integer result and text message of a generic server reply.
 */
package com.android.yxcz.payload;

import org.json.JSONObject;

public final class ResultResponse implements JsonPayload {
    private int result;
    private String message;

    @Override
    public final void parseJson(JSONObject object) {
        try {
            // Each key is set only when present and non-null, so a missing key keeps the earlier
            // value (0 or null on a new object). A bad result value throws and the empty catch
            // skips message.
            if (!object.isNull("result")) {
                this.result = object.getInt("result");
            }
            if (!object.isNull("message")) {
                this.message = object.getString("message");
            }
        } catch (Exception e) {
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
