/*
 * Parses the raw map returned by the Alipay SDK into fields. resultStatus and memo are copied as
 * they are. The result string is parsed as JSON, and its alipay_trade_app_pay_response member,
 * itself parsed again as JSON, supplies timestamp and out_trade_no. A null map leaves every field
 * null.
 */
package com.android.game.mpay.alipay;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayResult {
    private String resultStatus;
    private String result;
    private String memo;
    
    private String timestamp;
    private String alipayResponse;
    
    private String outTradeNo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                    // Malformed JSON is only printed. Status and memo are still set, but
                    // outTradeNo stays null, and QueryRunnable then puts that null into its query.
                    if (result != null) {
                    	try {
							JSONObject obj = new JSONObject(result);
							// The isNull checks turn a missing or JSON-null member into Java null
							// instead of letting getString throw or return text.
							alipayResponse = obj.isNull("alipay_trade_app_pay_response") ? null : obj.getString("alipay_trade_app_pay_response");
							if (alipayResponse != null) {
								obj = new JSONObject(alipayResponse);
								timestamp = obj.isNull("timestamp") ? null : obj.getString("timestamp");
								outTradeNo = obj.isNull("out_trade_no") ? null : obj.getString("out_trade_no");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
                    }
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }
    }
    
    private void setOutTradeNo(String out_trade_no) {
		this.outTradeNo = out_trade_no;
	}
	
	private void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	private String getTimestamp() {
		return timestamp;
	}

	private String getMemo() {
		return memo;
	}

	private String getResult() {
		return result;
	}
	
	public final String getOutTradeNo() {
		return outTradeNo;
	}
	
    public final String getResultStatus() {
        return resultStatus;
    }

    @Override
    public final String toString() {
        // timestamp and outTradeNo are left out of this text.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
