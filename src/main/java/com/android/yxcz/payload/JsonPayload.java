/*
 * Contract for request and response bodies: build JSON, read JSON, give a path.
 */
package com.android.yxcz.payload;

import org.json.JSONObject;

public interface JsonPayload {
    void parseJson(JSONObject object);

    Object toJson();

    String getPath();
}
