/*
 * Response holder filled by parseJson from a server reply; toJson and getPath return null.
 */
package com.android.yxcz.net.message;

import com.android.yxcz.payload.JsonPayload;

import org.json.JSONObject;

public final class PayOrderResponse implements JsonPayload {

    public int result;

    private String remark;

    public String orderNumber;

    public int timeSucc;

    public String tradeStatus;

    public String amount;

    @Override
    public final Object toJson() {

        return null;
    }

    @Override
    public final void parseJson(JSONObject json) {

        try {

            // Missing or JSON-null keys give 0 or null. The keys "message", "ordernumber",
            // "trade_status" and "sum" map to remark, orderNumber, tradeStatus and amount.
            result = json.isNull("result") ? 0 : json.getInt("result");
            remark = json.isNull("message") ? null : json.getString("message");
            orderNumber = json.isNull("ordernumber") ? null : json.getString("ordernumber");
            timeSucc = json.isNull("timeSucc") ? 0 : json.getInt("timeSucc");
            tradeStatus = json.isNull("trade_status") ? null : json.getString("trade_status");
            amount = json.isNull("sum") ? null : json.getString("sum");
        } catch (Exception e) {

        }

    }

    @Override
    public final String getPath() {

        return null;
    }

}
