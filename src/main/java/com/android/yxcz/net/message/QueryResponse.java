/*
 * Response holder whose parseJson reads result, request_string, out_trade_no and message. toJson
 * and getPath return null.
 */
package com.android.yxcz.net.message;

import com.android.yxcz.payload.JsonPayload;

import org.json.JSONObject;

public final class QueryResponse implements JsonPayload {
    public int result;

    public String requestString;

    private String outTradeNo;

    private String message;

    @Override
    public final Object toJson() {

        return null;
    }

    @Override
    public final void parseJson(JSONObject json) {

        try {

            // Missing or JSON-null keys give 0 or null. A failure prints the stack trace and
            // leaves the remaining fields unchanged.
            result = json.isNull("result") ? 0 : json.getInt("result");
            requestString = json.isNull("request_string") ? null : json.getString("request_string");
            outTradeNo = json.isNull("out_trade_no") ? null : json.getString("out_trade_no");
            message = json.isNull("message") ? null : json.getString("message");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final String getPath() {

        return null;
    }

}
