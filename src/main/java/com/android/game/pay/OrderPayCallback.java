/*
 * Handles Weixin order outcomes and keeps the trade number. On success it starts an order query
 * through PayController. On failure or cancel it shows a message dialog on the client's activity
 * and logs the outcome.
 */
package com.android.game.pay;

import android.util.Log;

import com.android.game.mpay.PayCallback;
import com.android.yxcz.pay.PayController;
import com.android.utils.SignedRequest;

final class OrderPayCallback implements PayCallback {
    private PayClient client;
    private final String outTradeNo;

    OrderPayCallback(PayClient client, String outTradeNo) {
        this.client = client;
        this.outTradeNo = outTradeNo;
    }

    @Override
    public final void onSuccess() {
        Log.i(PayClient.TAG, "onPaySuccess---->>out_trade_no" + outTradeNo);
        // Starts query type 2 for this trade number, and no dialog is shown here on success.
        new PayController(client.activity).queryOrder(2, outTradeNo);
    }

    @Override
    public final void onFailure(int errorCode, String errorMessage) {
        SignedRequest.showMessageDialog(client.activity, "支付失败");
        Log.i(PayClient.TAG, "支付失败>" + errorCode + " " + errorMessage);
    }

    @Override
    public final void onCancel() {
        // Prints a separator line to standard output before the dialog.
        System.out.println("-------------");
        SignedRequest.showMessageDialog(client.activity, "取消支付");
        Log.i(PayClient.TAG, "取消支付");
    }
}
