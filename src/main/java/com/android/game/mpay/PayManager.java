/*
 * Routes payment requests to the Weixin or Alipay manager, checking the input first and reporting
 * bad input through the PayCallback. A Weixin request, given as JSON or as separate values, needs
 * all seven fields non-empty; otherwise it gets onFailure(2, ...). An Alipay request passes its
 * JSON string through unparsed, and a null string gets onFailure(7, ...). Each call creates a new
 * platform manager bound to the stored activity.
 */
package com.android.game.mpay;

import android.app.Activity;
import android.text.TextUtils;

import com.android.game.mpay.alipay.AlipayManager;
import com.android.game.mpay.weixin.WeixinPayManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PayManager {
    private static final String TAG = null;
    private static PayManager instance;
    private Activity activity;

    static {
        PayManager.class.getSimpleName();
    }

    private PayManager(Activity context) {
        this.activity = context;
    }

    /**
     * Every call builds a new manager for the given activity and overwrites the static instance.
     */
    public static PayManager create(Activity context) {
        instance = new PayManager(context);
        return instance;
    }

    private void payWeixinJson(String wxJSONStr, PayCallback payCallback) {
        if (wxJSONStr != null) {
            try {
                JSONObject jsonObject = new JSONObject(wxJSONStr);
                String appId = jsonObject.optString("appId");
                String partnerId = jsonObject.optString("partnerId");
                String prepayId = jsonObject.optString("prepayId");
                String nonceStr = jsonObject.optString("nonceStr");
                String timeStamp = jsonObject.optString("timeStamp");
                String sign = jsonObject.optString("sign");
                String outTradeNo = jsonObject.optString("out_trade_no");
                if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(partnerId) && !TextUtils.isEmpty(prepayId) && !TextUtils.isEmpty(nonceStr) && !TextUtils.isEmpty(timeStamp) && !TextUtils.isEmpty(sign) && !TextUtils.isEmpty(outTradeNo)) {
                    WeixinPayManager.create(this.activity).pay(appId, partnerId, prepayId, nonceStr, timeStamp, sign, outTradeNo, payCallback);
                } else if (payCallback != null) {
                    payCallback.onFailure(2, "参数异常");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (payCallback != null) {
                    payCallback.onFailure(2, "参数异常");
                }
            }
        } else if (payCallback != null) {
            payCallback.onFailure(2, "参数异常");
        }
    }

    /**
     * With a non-null string but a null callback, this method does nothing at all.
     */
    private void payAlipayJson(String aliJSONStr, PayCallback payCallback) {
        if (aliJSONStr != null) {
            if (payCallback != null) {
                AlipayManager.create(this.activity).pay(aliJSONStr, payCallback);
            }
        } else if (payCallback != null) {
            payCallback.onFailure(7, "参数异常");
        }
    }

    /**
     * Dispatches on the name of payType, compared case-insensitively. A null payType throws from
     * name() before any callback is reached.
     */
    public final void pay(PayType payType, String jsonStr, PayCallback payCallback) {
        if (payType.name().equalsIgnoreCase(PayType.WXPAY.name())) {
            if (jsonStr != null) {
                try {
                    // Malformed JSON throws JSONException, which is caught below and reported as
                    // code 2, the same as missing fields.
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // optString returns an empty string for absent keys, so a missing field fails
                    // the emptiness check instead of throwing. Only the trade number uses the
                    // snake_case key out_trade_no.
                    String appId = jsonObject.optString("appId");
                    String partnerId = jsonObject.optString("partnerId");
                    String prepayId = jsonObject.optString("prepayId");
                    String nonceStr = jsonObject.optString("nonceStr");
                    String timeStamp = jsonObject.optString("timeStamp");
                    String sign = jsonObject.optString("sign");
                    String outTradeNo = jsonObject.optString("out_trade_no");
                    // Every one of the seven must be non-empty. For example, JSON without "sign"
                    // gives sign "", which leads to onFailure(2, "参数异常"), and Weixin is never
                    // called.
                    if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(partnerId) && !TextUtils.isEmpty(prepayId) && !TextUtils.isEmpty(nonceStr) && !TextUtils.isEmpty(timeStamp) && !TextUtils.isEmpty(sign) && !TextUtils.isEmpty(outTradeNo)) {
                        WeixinPayManager.create(this.activity).pay(appId, partnerId, prepayId, nonceStr, timeStamp, sign, outTradeNo, payCallback);
                    } else if (payCallback != null) {
                        payCallback.onFailure(2, "参数异常");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (payCallback != null) {
                        payCallback.onFailure(2, "参数异常");
                    }
                }
            } else if (payCallback != null) {
                payCallback.onFailure(2, "参数异常");
            }
        } else if (payType.name().equalsIgnoreCase(PayType.ALIPAY.name())) {
            if (jsonStr != null) {
                // The Alipay string is not validated here, and with a null callback the payment is
                // not started at all.
                if (payCallback != null) {
                    AlipayManager.create(this.activity).pay(jsonStr, payCallback);
                }
            } else if (payCallback != null) {
                // Null Alipay input reports code 7, unlike the Weixin code 2.
                payCallback.onFailure(7, "参数异常");
            }
        }
    }

    /**
     * Applies the same seven-field check as the JSON path, for callers that hold separate values;
     * TextUtils.isEmpty treats null and "" alike.
     */
    public final void payWeixinParams(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String outTradeNo, PayCallback payCallback) {
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(partnerId) && !TextUtils.isEmpty(prepayId) && !TextUtils.isEmpty(nonceStr) && !TextUtils.isEmpty(timeStamp) && !TextUtils.isEmpty(sign) && !TextUtils.isEmpty(outTradeNo)) {
            WeixinPayManager.create(this.activity).pay(appId, partnerId, prepayId, nonceStr, timeStamp, sign, outTradeNo, payCallback);
        } else if (payCallback != null) {
            payCallback.onFailure(2, "参数异常");
        }
    }
}
