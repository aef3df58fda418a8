package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.network.http.client.HttpRequestClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's payment task, a billing service that can't be had here. It answers unpaid
 * (6001, cancelled by the user) unless a test's own call to {@link #answer(String)} says otherwise;
 * a paid order is then reported to the order's notify_url, as Alipay reports it to the merchant.
 */
public class PayTask {

    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Sets the result status that later payments report; for tests only. */
    public static void answer(String status) {
        resultStatus = status;
    }

    /**
     * Pays the order described by orderInfo (key=value pairs joined by '&') and returns the result
     * map: resultStatus, result (the JSON answer naming the order's out_trade_no) and memo.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Uri order = Uri.parse("order://alipay?" + orderInfo);
        if ("9000".equals(resultStatus) && order.getQueryParameter("notify_url") != null) {
            // Alipay tells the merchant's server that the order is paid
            HttpRequestClient.getInstance(null).post(order.getQueryParameter("notify_url"),
                    "{\"out_trade_no\":\"" + order.getQueryParameter("out_trade_no") + "\"}", "");
        }
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", resultStatus);
        result.put("memo", "");
        try {
            JSONObject response = new JSONObject();
            response.put("out_trade_no", order.getQueryParameter("out_trade_no"));
            response.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            JSONObject answer = new JSONObject();
            answer.put("alipay_trade_app_pay_response", response.toString());
            result.put("result", answer.toString());
        } catch (JSONException e) {
            result.put("result", "");
        }
        return result;
    }
}
