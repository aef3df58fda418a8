/*
 * Offers JsonPayload's three method shapes without implementing it; each returns null or does
 * nothing.
 */
package com.android.yxcz.payload;

import org.json.JSONObject;

public final class NullPayload {
    public final String getPath() {
        return null;
    }

    public final void parseJson(JSONObject jsonObject) {
    }

    public final Object toJson() {
        return null;
    }
}
