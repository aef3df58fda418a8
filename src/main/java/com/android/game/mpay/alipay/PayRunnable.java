/*
 * Runs the blocking Alipay payV2 call off the main thread with the manager's activity. It then
 * posts the raw result map to the manager's handler as message 1, so AlipayHandler parses it on
 * the main looper.
 */
package com.android.game.mpay.alipay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * <p>标题: PayRunnable.java</p> 
 * <p>功能: 调用支付宝支付</p>
 */
final class PayRunnable implements Runnable {

	private final String orderInfo;
	
	private AlipayManager manager;
	
	PayRunnable(AlipayManager manager, String orderInfo) {
		this.manager = manager;
		this.orderInfo = orderInfo;
	}

	@Override
	public final void run() {
		PayTask payTask = new PayTask(manager.activity);
	    Map<String, String> result = payTask.payV2(orderInfo, true);
	    Message msg = new Message();
	    msg.obj = result;
	    msg.what = 1;
	    manager.handler.sendMessage(msg);
	}
}
