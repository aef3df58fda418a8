/*
 * Holds the state shared by one Alipay payment: the activity, the caller's PayCallback, the parsed
 * PayResult and a Handler bound to the main looper. The package's runnables and AlipayHandler read
 * and write these fields directly. create must be used before pay, because the public no-argument
 * constructor leaves activity and handler null. pay and queryOrder each start a new worker thread,
 * and results come back through the handler.
 */
package com.android.game.mpay.alipay;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.android.game.mpay.PayCallback;

/**
 * <p>标题: AlipayManager.java</p>
 * <p>功能: 支付宝支付管理</p>
 */
public class AlipayManager {

	private static int stepOne = 1;
	private static int stepTwo = 2;
	private static int stepThree = 3;
	private static int stepFour = 4;
	private static int stepSix = 6;
	private static int stepSeven = 7;
	
	Activity activity;
	
	PayCallback					listener;
	
	PayResult 					result;
	
	Handler 						handler;
	
	
	private static AlipayManager 		instance;
	
	public AlipayManager() {}
	private AlipayManager(Activity activity) {
		this.handler = new AlipayHandler(this, Looper.getMainLooper());
		this.activity = activity;
	}

	/**
	 * Replaces the static instance on every call instead of reusing it.
	 */
	public static AlipayManager create(Activity activity) {
		instance = new AlipayManager(activity);
		return instance; 
	}
	
	public static void applyEditor(SharedPreferences.Editor editor) {
		if (editor != null) {
			editor.apply();
		}
	}
	
	/**
	 * 用于支付宝支付业务的入口
	 */
	public final void pay(String orderInfo, PayCallback listener) {
		this.listener = listener;
		PayRunnable payRunnable = new PayRunnable(this, orderInfo);
		new Thread(payRunnable).start();
	}
	
	/**
	 * 用于请求服务器查询订单结果
	 */
	public final void queryOrder(final int channel) {
		new Thread(new QueryRunnable(this, channel)).start();
	}
}
