/*
 * Serves as the game's payment entry point over PayManager. Alipay JSON goes out with a callback
 * that only shows and logs results. Weixin parameters go out with a callback that follows success
 * with an order query.
 */
package com.android.game.pay;

import android.app.Activity;
import android.util.Log;

import com.android.game.mpay.PayManager;
import com.android.game.mpay.PayType;

public class PayClient {
    static final String TAG = PayClient.class.getSimpleName();
    /**
     * Package-visible so both callbacks can show dialogs on this activity.
     */
    Activity activity;
    private static PayClient instance;

    private PayClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new client for the given activity and overwrites the static field.
     */
    public static PayClient getInstance(Activity activity) {
        instance = new PayClient(activity);
        return instance;
    }

    /**
     * Alipay outcomes go to ToastPayCallback, which only shows and logs them.
     */
    public final void pay(String aliJsonStr) {
        PayManager.create(this.activity).pay(PayType.ALIPAY, aliJsonStr, new ToastPayCallback(this));
    }

    /**
     * Weixin outcomes go to OrderPayCallback, which keeps outTradeNo so success can be followed
     * by an order query.
     */
    public final void payWithOrder(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String outTradeNo) {
        Log.i(TAG, "out_trade_no" + outTradeNo);
        PayManager.create(this.activity).payWeixinParams(appId, partnerId, prepayId, nonceStr, timeStamp, sign, outTradeNo, new OrderPayCallback(this, outTradeNo));
    }
}
