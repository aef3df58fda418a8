/*
 * Response holder for a signing reply. parseJson reads the top-level result, out_trade_no,
 * sign_str and the sign_data string. It then parses sign_data as a second JSON document and copies
 * appId, notifyUrl, payChannelType and the mht-prefixed order fields into private fields. The
 * top-level message and order_amount are read into locals only. Any exception ends parsing
 * silently, so fields set before the failure stay set.
 */
package com.android.yxcz.net.message;

import com.android.yxcz.payload.JsonPayload;

import org.json.JSONObject;

public final class SignDataResponse implements JsonPayload {

    public int result;

    public String outTradeNo;

    private String signData;

    private String appId;

    private String mhtCharset;

    private String mhtCurrencyType;

    private String mhtOrderAmt;

    private String mhtOrderDetail;

    private String mhtOrderName;

    private String mhtOrderNo;

    private String mhtOrderStartTime;

    private String mhtOrderTimeOut;

    private String mhtOrderType;

    private String notifyUrl;

    private String payChannelType;

    private String mhtSignature;

    private String mhtSignType;

    private String extraField;

    private String signature;

    public String signStr;

    @Override
    public final Object toJson() {

        return null;
    }

    @Override
    public final void parseJson(JSONObject json) {

        try {

            // A missing or null result becomes 0.
            result = json.isNull("result") ? 0 : json.getInt("result");
            String msg = json.isNull("message") ? null : json.getString("message");

            outTradeNo = json.isNull("out_trade_no") ? null : json.getString("out_trade_no");
            signData = json.isNull("sign_data") ? null : json.getString("sign_data");
            // sign_data arrives as a JSON-encoded string rather than a nested object, so it is
            // parsed on its own. A missing value becomes "{}", so every inner field resolves to
            // null. A malformed string throws here and skips every later field, including signStr.
            JSONObject signDataObj = new JSONObject(signData == null ? "{}" : signData);
            appId = signDataObj.isNull("appId") ? null : signDataObj.getString("appId");
            mhtCharset = signDataObj.isNull("mhtCharset") ? null : signDataObj.getString("mhtCharset");
            mhtCurrencyType =
                    signDataObj.isNull("mhtCurrencyType") ? null : signDataObj.getString("mhtCurrencyType");
            mhtOrderAmt = signDataObj.isNull("mhtOrderAmt") ? null : signDataObj.getString("mhtOrderAmt");
            mhtOrderDetail =
                    signDataObj.isNull("mhtOrderDetail") ? null : signDataObj.getString("mhtOrderDetail");
            mhtOrderName = signDataObj.isNull("mhtOrderName") ? null : signDataObj.getString("mhtOrderName");
            mhtOrderNo = signDataObj.isNull("mhtOrderNo") ? null : signDataObj.getString("mhtOrderNo");
            mhtOrderStartTime =
                    signDataObj.isNull("mhtOrderStartTime") ? null : signDataObj.getString("mhtOrderStartTime");
            mhtOrderTimeOut =
                    signDataObj.isNull("mhtOrderTimeOut") ? null : signDataObj.getString("mhtOrderTimeOut");
            mhtOrderType = signDataObj.isNull("mhtOrderType") ? null : signDataObj.getString("mhtOrderType");
            notifyUrl = signDataObj.isNull("notifyUrl") ? null : signDataObj.getString("notifyUrl");
            payChannelType =
                    signDataObj.isNull("payChannelType") ? null : signDataObj.getString("payChannelType");
            mhtSignature = signDataObj.isNull("mhtSignature") ? null : signDataObj.getString("mhtSignature");
            mhtSignType = signDataObj.isNull("mhtSignType") ? null : signDataObj.getString("mhtSignType");

            // signStr is read after the inner parse, so a failure there leaves it at its earlier
            // value.
            signStr = json.isNull("sign_str") ? null : json.getString("sign_str");
            String orderAmount = json.isNull("order_amount") ? null : json.getString("order_amount");

        } catch (Exception e) {

        }

    }

    @Override
    public final String getPath() {

        return null;
    }

}
