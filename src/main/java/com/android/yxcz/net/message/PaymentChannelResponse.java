/*
 * Response holder whose parseJson reads result and message, then the payment name and code from
 * the nested "data" object. toJson and getPath return null.
 */
package com.android.yxcz.net.message;

import com.android.yxcz.payload.JsonPayload;

import org.json.JSONObject;

public final class PaymentChannelResponse implements JsonPayload {

    private int result;

    private String message;

    private JSONObject data;

    private String paymentName;

    private String paymentCode;

    @Override
    public final Object toJson() {

        return null;
    }

    @Override
    public final void parseJson(JSONObject json) {

        try {
            // A missing result leaves the previous value, where the other responses reset it to 0.
            if (!json.isNull("result")) {
                result = json.getInt("result");
            }
            message = json.isNull("message") ? null : json.getString("message");
            data = json.isNull("data") ? null : json.getJSONObject("data");
            // Without a data object, paymentName and paymentCode keep their earlier values. Any
            // exception ends parsing silently.
            if (data != null) {
                paymentName = data.isNull("payment_name") ? null : data.getString("payment_name");
                paymentCode = data.isNull("payment_code") ? null : data.getString("payment_code");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final String getPath() {

        return null;
    }

}
