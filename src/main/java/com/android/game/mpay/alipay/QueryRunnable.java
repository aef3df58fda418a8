/*
 * Asks the server on a worker thread whether the order in manager.result was paid, using the given
 * channel. It reports back through the handler: what 2 when the response's result is 1, and what 3
 * when there is no response or the result is 0.
 */
package com.android.game.mpay.alipay;

import android.os.Message;

import com.android.yxcz.api.ServerApiImpl;
import com.android.yxcz.net.message.OrderQueryParams;
import com.android.yxcz.net.message.PayOrderResponse;
import com.android.utils.Logger;

/**
 * <p>标题: QueryRunnable.java</p>
 * <p>功能: 支付结果查询</p>
 */
final class QueryRunnable implements Runnable {

	private final int channel;
	
	private AlipayManager manager;
	
	QueryRunnable(AlipayManager manager, int channel) {
		this.manager = manager;
		this.channel = channel;
	}

	@Override
	public final void run() {
		// Requires manager.result to be set already; AlipayHandler sets it before starting this
		// runnable on the 9000 path.
		OrderQueryParams message = new OrderQueryParams(manager.activity);
		message.outTradeNo = manager.result.getOutTradeNo();
		
		PayOrderResponse response = ServerApiImpl.getInstance(manager.activity).queryOrderByChannel(message, channel);
		
		Message msg = new Message();
		if (response == null) {
			msg.what = 3;
		} else if (response.result == 1) {
			Logger.log("result--------------" + response.result);
			Logger.log("ordernumber---------" + response.orderNumber);
			Logger.log("timeSucc------------" + response.timeSucc);
			Logger.log("sum-----------------" + response.amount);
			Logger.log("trade_status--------" + response.tradeStatus);
			msg.what = 2;
		} else if (response.result == 0) {
			msg.what = 3;
		}
		
		// A result other than 0 or 1 leaves what at 0, which AlipayHandler ignores.
		manager.handler.sendMessage(msg);
	}
}
