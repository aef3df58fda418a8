package com.ipaynow.plugin.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.network.http.client.HttpRequestClient;

/**
 * Stand-in for the ipaynow payment plugin, a billing service that can't be had here. A payment
 * reports to the receiver on the main thread; it answers unpaid (02, cancelled by the user) unless
 * a test's own call to {@link #answer(String)} says otherwise.
 */
public final class IpaynowPlugin {

    private static final IpaynowPlugin instance = new IpaynowPlugin();
    private static String respCode = "02";

    private ReceivePayResult receiver;

    public static IpaynowPlugin getInstance() {
        return instance;
    }

    /** Sets the response code that later payments report; for tests only. */
    public static void answer(String code) {
        respCode = code;
    }

    public IpaynowPlugin init(Context context) {
        return this;
    }

    public IpaynowPlugin unCkeckEnvironment() {
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    /**
     * Pays the signed order (key=value pairs joined by '&') and reports its outcome to the receiver;
     * a paid order is first reported to the order's notifyUrl, as ipaynow reports it to the merchant.
     */
    public void pay(final String payMessage) {
        final ResponseParams params = new ResponseParams();
        params.respCode = payMessage == null || payMessage.isEmpty() ? "01" : respCode;
        params.errorCode = "00".equals(params.respCode) ? "" : "PE" + params.respCode;
        params.respMsg = "00".equals(params.respCode) ? "success" : "not paid";
        final ReceivePayResult target = receiver;
        new Thread(new Runnable() {
            public void run() {
                Uri order = Uri.parse("order://ipaynow?" + payMessage);
                if ("00".equals(params.respCode) && order.getQueryParameter("notifyUrl") != null) {
                    HttpRequestClient.getInstance(null).post(order.getQueryParameter("notifyUrl"),
                            "{\"out_trade_no\":\"" + order.getQueryParameter("mhtOrderNo") + "\"}", "");
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        if (target != null) {
                            target.onIpaynowTransResult(params);
                        }
                    }
                });
            }
        }).start();
    }
}
