/*
 * Drives one payment through the Ipaynow plugin and receives its outcome as the plugin's result
 * receiver. init must run before pay, since pay uses the plugin that init sets up. pay remembers
 * the order number, URL-encodes the signing util's mhtReserved text wherever it appears in the
 * payment message, and hands the message to the plugin. On a 00 response the order is confirmed
 * with the server through PayController on channel 3. Cancel and failure show a dialog, and every
 * outcome is logged.
 */
package com.android.game.mpay.ipaynow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.yxcz.pay.PayController;
import com.android.utils.Logger;
import com.android.utils.SignedRequest;
import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.utils.PreSignMessageUtil;

import java.net.URLEncoder;

/**
 * <p>标题: IpaynowPayment.java</p>
 * <p>功能: 现在支付辅助支付</p>
 */
public final class IpaynowPayment implements ReceivePayResult {

	private Context context;
	
	private String orderNo;
	
	private IpaynowPlugin plugin;
	
	private PreSignMessageUtil signUtil = new PreSignMessageUtil();
	
	public IpaynowPayment(Context context) {
		this.context = context;
	}
	
	public final void init() {
		plugin = IpaynowPlugin.getInstance().init(context);
		plugin.unCkeckEnvironment();
	}
	
	public final void pay(String orderNo, String payMessage) {
		this.orderNo = orderNo;
		Logger.log("订单号:" + this.orderNo);
		// Tested first because an empty value would match everywhere in replace and a null one
		// would throw in contains.
		if (!TextUtils.isEmpty(signUtil.mhtReserved) 
				&& payMessage.contains(signUtil.mhtReserved)) {
			payMessage = payMessage.replace(signUtil.mhtReserved, URLEncoder.encode(signUtil.mhtReserved));
		}
		Log.i("DEBUG", payMessage);
		plugin.setCallResultReceiver(this).pay(payMessage);
	}

	@Override
	public final void onIpaynowTransResult(ResponseParams params) {
		// 处理交易结果
		String respCode = params.respCode;
		String errorCode = params.errorCode;
		String respMsg = params.respMsg;
		StringBuilder sb = new StringBuilder();
		if (respCode.equals("00")) {// 交易成功，向服务器查询订单
			sb.append("交易状态:成功");
			Logger.log("--------" + orderNo);
			new PayController(context).queryOrder(3, orderNo);
		} else if (respCode.equals("02")) { // 用户取消
			sb.append("交易状态:取消");
			// The cast means context must be an Activity whenever a cancel or failure result
			// arrives.
			SignedRequest.showMessageDialog((Activity)context, "取消支付");
		} else if (respCode.equals("01")) { // 交易失败
			sb.append("交易状态:失败").append("\n").append("错误码:").append(errorCode).append("原因:" + respMsg);
			SignedRequest.showMessageDialog((Activity)context, "交易失败");
		} else if (respCode.equals("03")) {// 交易状态未知
			// Unknown-state and unrecognised codes are only logged, with no dialog and no server
			// query.
			sb.append("交易状态:未知").append("\n").append("原因:" + respMsg);
		} else {
			sb.append("respCode=").append(respCode).append("\n").append("respMsg")
			  .append("=").append(respMsg);
		}
		Log.e("DEBUG", sb.toString());
	}
}
