/*
 * Runs on the looper it is given, which AlipayManager sets to the main looper, and turns messages
 * from the payment and query worker threads into PayCallback calls. Message 1 carries the SDK's
 * raw result map from PayRunnable and is parsed into manager.result. A 9000 status starts a
 * QueryRunnable on channel 1 to confirm the order with the server, while other statuses map to
 * cancel or failure callbacks. Messages 2 and 3 come from QueryRunnable and report confirmed
 * success or failure.
 */
package com.android.game.mpay.alipay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

/**
 * <p>标题: AlipayHandler.java</p>
 * <p>功能: 支付宝支付与查询回调</p>
 */
final class AlipayHandler extends Handler {

	private AlipayManager manager;
	
	AlipayHandler(AlipayManager manager, Looper looper) {
		super(looper);
		this.manager = manager;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				// Stored on the manager, not a local, because QueryRunnable later reads the
				// out-trade number from manager.result.
				manager.result = new PayResult((Map<String, String>) msg.obj);
				Log.e("aliPay call ", manager.result.toString());
				String resultStatus = manager.result.getResultStatus();
				// 判断resultStatus 为“9000”则代表支付成功
				if (manager.listener != null) {
					if (manager.result == null) {
						// 支付解析错误
						manager.listener.onFailure(3, "结果解析错误");
						return;
					}
					
					if (TextUtils.equals(resultStatus, "9000")) {
						// 客户端支付完成，开始查询订单情况，看支付是否成功  
						new Thread(new QueryRunnable(manager, 1)).start();
					} else {
						// Every non-9000 status ends in exactly one callback; an unknown status is
						// passed as the message text with code 6.
						if (TextUtils.equals(resultStatus, "8000")) {
							// 支付结果还在等待确认
				            manager.listener.onFailure(4, "正在处理结果中");
						} else if (TextUtils.equals(resultStatus, "6001")) { // 用户取消支付
				            manager.listener.onCancel();
						} else if (TextUtils.equals(resultStatus, "6002")) {
				            manager.listener.onFailure(2, "网络连接出错");
						} else if (TextUtils.equals(resultStatus, "4000")) {
							manager.listener.onFailure(1, "订单支付失败");
						} else {
							manager.listener.onFailure(6, resultStatus);
						}
					}
				}
				break;
			case 2:
				manager.listener.onSuccess();
				break;
			case 3:
				manager.listener.onFailure(1, "订单支付失败");
				break;
			default:
				break;
		}
	}
}
