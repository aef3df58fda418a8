/*
 * Reports each payment outcome with a fixed-text message dialog on the client's activity and a log
 * line, with no follow-up action.
 */
package com.android.game.pay;

import android.util.Log;

import com.android.game.mpay.PayCallback;
import com.android.utils.SignedRequest;

final class ToastPayCallback implements PayCallback {
    private PayClient client;

    ToastPayCallback(PayClient payClient) {
        client = payClient;
    }

    @Override
    public final void onSuccess() {
        SignedRequest.showMessageDialog(client.activity, "支付成功");
        Log.i(PayClient.TAG, "支付成功");
    }

    @Override
    public final void onFailure(int errorCode, String errorMessage) {
        SignedRequest.showMessageDialog(client.activity, "支付失败");
        // The error code and message appear only in the log, not in the dialog.
        Log.i(PayClient.TAG, "支付失败>" + errorCode + " " + errorMessage);
    }

    @Override
    public final void onCancel() {
        SignedRequest.showMessageDialog(client.activity, "取消支付");
        Log.i(PayClient.TAG, "取消了支付");
    }
}
