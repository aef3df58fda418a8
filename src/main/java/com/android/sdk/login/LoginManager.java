/*
 * Single shared object that holds the login state the worker threads fill and the handler reads:
 * context, device info, activation info, guest account, login type, listener and a data Bundle.
 * Each public action starts one worker thread. The threads report back through handler with
 * numeric codes, and LoginHandler chains the next step. init must run first, because the
 * registration and login threads check deviceInfo, and the account flows also check sdkInfo,
 * before contacting the server.
 */
package com.android.sdk.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.android.yxcz.payload.DeviceRegisterRequest;
import com.android.yxcz.payload.GameUrlResponse;
import com.android.yxcz.model.GuestAccount;
import com.android.utils.Logger;

import java.lang.reflect.Method;

/**单例登录管理者*/
public final class LoginManager {

	//------------------------------->单例属性
	public boolean initialized = false;
	//全局上下文管理
	Context context;
	//线程间传递数据
	Bundle dataBundle = new Bundle();
	//---------------------------------->业务属性
	//Toast提示
	Toast toast = null;
	//设备信息对象
	DeviceRegisterRequest deviceInfo;
	//SDK对象
	GameUrlResponse sdkInfo;
	//游客用户对象
	GuestAccount guestUser;
	//登录方式
	int loginType = 0;
	//回调接口
	protected LoginListener listener;
	//消息更新
	public  Handler handler = new LoginHandler(this);
	//------------------------------------->单例入口
	private static LoginManager instance = null;
	
	/** 获取单例管理者 */
	public static LoginManager getInstance(Context ctx) {
		if (instance == null) {
			// The first call builds the manager, and its Handler is bound to the looper of the
			// calling thread, so that thread must have a looper and receives every result.
			instance = new LoginManager(ctx);
		} else {
			// Later calls replace the context, so toasts and the Activity cast in LoginHandler use
			// the most recent caller's context.
			instance.context = ctx;
		}
		return instance;
	}
	
	/**
	 * 单例的隐藏实例化方法
	 * @param ctx
	 */
	private LoginManager(Context ctx) {
		this.context = ctx;
		if (null != toast) {
			toast.cancel();
		}
	}
	//--------------------------------------->方法
	/***
	 * 初始化SDK登录模块
	 */
	public final void init() {
		// Starts the chain: DeviceIdThread sets deviceInfo, then code 0 makes the handler start
		// activation.
		new DeviceIdThread(this).start();
	}

	
	/**
	 * 利用反射执行回调,调用的是回调对象声明的第一个方法
	 */
	private void invokeCallback() {
		if (listener != null) {
			Method m;
			try {
				Method methods[] = listener.getClass().getDeclaredMethods();
				if(methods!=null && methods.length>0){
					m = methods[0];
					Logger.log("---\u56de\u8c03\u63a5\u53e3\u7684\u65b9\u6cd5m:" + m);
					m.invoke(listener);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/***
	 * 请求初始化deviceId
	 */
	private void requestDeviceId() {
		DeviceIdThread deviceIdThread = new DeviceIdThread(this);
		deviceIdThread.start();
	}

	/**
	 * 设置回调监听接口
	 * @param listener
	 */
	public final void setListener(LoginListener listener){
		this.listener = listener;
	}
	/**
	 * 进行用户的登录操作
	 * 
	 * @param account
	 * @param pwd
	 */
	public final void userLogin(String account, String pwd) {
		Logger.log("\u4f20\u8fdb\u6765\u7684\u8d26\u53f7:" + account);
		Logger.log("\u4f20\u8fdb\u6765\u7684\u5bc6\u7801:" + "******");
		// Needs deviceInfo and sdkInfo already set; otherwise the thread sends code 10.
		UserLoginThread userLoginThread = new UserLoginThread(this,
				account, pwd);
		userLoginThread.start();
	}
	
	/**
	 * 激活接口
	 * 
	 */
	public final void fetchDeviceInfo(){
		DeviceInfoThread deviceInfoThread = new DeviceInfoThread(this);
		deviceInfoThread.start();
	}
	

	/**
	 * 用户注册
	 * 
	 * @param account
	 * @param pwd
	 */
	public final void userRegister(String account, String pwd) {

		UserRegisterThread userRegisterThread = new UserRegisterThread(
				this, account, pwd);
		userRegisterThread.start();
	}

	/***
	 * 游客注册
	 */
	public final void guestRegister() {
		GuestRegisterThread guestRegisterThread = new GuestRegisterThread(this);
		guestRegisterThread.start();
	}

	/***
	 * 游客登录
	 */
	public final void guestLogin() {
		GuestLoginThread guestLoginThread = new GuestLoginThread(this);
		guestLoginThread.start();
	}
}
