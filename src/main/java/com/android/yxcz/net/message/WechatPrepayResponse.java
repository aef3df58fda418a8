/*
 * Response holder for a prepay reply. parseJson copies result, partner id, nonce, sign, prepay id,
 * package and timestamp from lowercase or snake_case keys, plus out_trade_no. toJson and getPath
 * return null.
 */
package com.android.yxcz.net.message;

import com.android.yxcz.payload.JsonPayload;

import org.json.JSONObject;

public final class WechatPrepayResponse implements JsonPayload {

    public int result;

    public String partnerId;

    private String packageName;

    public String nonceStr;

    public String appId;

    public String sign;

    public String prepayId;

    public String timestamp;

    private String extraData;

    public String outTradeNo;

    @Override
    public final Object toJson() {

        return null;
    }

    @Override
    public final void parseJson(JSONObject json) {

        try {

            // Missing or null keys give 0 or null; appId and extraData are not read here and keep
            // their prior values.
            result = json.isNull("result") ? 0 : json.getInt("result");
            partnerId = json.isNull("partnerid") ? null : json.getString("partnerid");
            nonceStr = json.isNull("nonce_str") ? null : json.getString("nonce_str");
            sign = json.isNull("sign") ? null : json.getString("sign");
            prepayId = json.isNull("prepay_id") ? null : json.getString("prepay_id");
            // The key "package" is stored in packageName.
            packageName = json.isNull("package") ? null : json.getString("package");
            // getString coerces a numeric value to text, so a timestamp sent as 12345 is kept as
            // "12345".
            timestamp = json.isNull("timestamp") ? null : json.getString("timestamp");
            outTradeNo = json.isNull("out_trade_no") ? null : json.getString("out_trade_no");
        } catch (Exception e) {

        }

    }

    @Override
    public final String getPath() {

        return null;
    }

}
