/*
 * Receives the numeric codes the worker threads send and acts on them on the handler's looper
 * thread, so this is where the login flow moves from one step to the next. Code 0 starts
 * activation, 2 starts guest login, and 4 with a success result starts account login. The other
 * codes show a toast or write a log, except 3, which reports the session to the listener and
 * closes the activity.
 */
package com.android.sdk.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.android.utils.Logger;
import com.android.utils.SignedRequest;

/**
 * 处理从子线程发回的消息
 */
final class LoginHandler extends Handler {
	//登录管理者
	private LoginManager manager;

	LoginHandler(LoginManager manager) {
		this.manager = manager;
	}

	public final void handleMessage(Message msg) {
		// For codes sent without setData this is an empty Bundle, so the lookups below fall back
		// to their defaults.
		Bundle dataFromManager = msg.getData();
		switch (msg.what) {
		// 初始化成功,激活接口
		case 0:
			manager.fetchDeviceInfo();
			break;

		// 网络异常,请检查当前网络
		case 1:
			manager.toast = Toast.makeText(manager.context, "\u8bf7\u68c0\u67e5\u5f53\u524d\u7f51\u7edc...", Toast.LENGTH_LONG);
			SignedRequest.styleToast(manager.toast);
			manager.toast.show();
			break;

		// 游客注册成功,准备登录游客
		case 2:
			manager.guestLogin();
			break;

		// 当登录成功时
		case 3:
			if (manager.listener != null) {
				Log.e("DEBUG", "\u80fd\u591f\u6267\u884c\u56de\u8c03");
				// The session id defaults to 0 and the username to null if missing; the third
				// argument is always null here.
				manager.listener.login_msg(dataFromManager.getInt("sessionid", 0),
						dataFromManager.getString("username", null), null);
			}else{
				Log.e("DEBUG", "\u4e0d\u80fd\u6267\u884c\u56de\u8c03");
			}
			manager.toast = Toast.makeText(manager.context, "\u767b\u5f55\u6210\u529f", 1000);
			SignedRequest.styleToast(manager.toast);
			manager.toast.show();
			((Activity) manager.context).finish();
			break;

		// 当注册请求返回
		case 4:
			Logger.log("handle----------" + dataFromManager.getString("r_user_message", null));
			//判断是否注册成功
			int registerResult = dataFromManager.getInt("r_user_result", 0);
			if (registerResult == 1) {					
				String name = dataFromManager.getString("r_user_login_account", null);
				String pwd = dataFromManager.getString("r_user_password", null);
				//注册成功,使用该注册的用户名与密码,进行登录
				manager.userLogin(name, pwd);
			} else {
				CharSequence tips = "\u8d26\u53f7\u5df2\u5b58\u5728";
				manager.toast = Toast.makeText(manager.context, tips, 2000);
				SignedRequest.styleToast(manager.toast);
				manager.toast.show();
			}
			
			break;
			

		// 居中提示登录成功
		case 5:
			manager.toast = Toast.makeText(manager.context, "\u767b\u5f55\u6210\u529f", 2000);
			manager.toast .setGravity(Gravity.CENTER, 0, 0);
			manager.toast .show();
			break;
		// 提示输入账号或密码错误
		case 6:
			manager.toast = Toast.makeText(manager.context, "\u60a8\u8f93\u5165\u7684\u8d26\u53f7\u6216\u5bc6\u7801\u9519\u8bef", 2000);
			SignedRequest.styleToast(manager.toast);
			manager.toast.show();
			break;
		case 7:
			Logger.log("\u521d\u59cb\u5316\u5931\u8d25...");
			break;
		case 8:
			Logger.log("\u63a5\u53e3\u6fc0\u6d3b\u5931\u8d25!");
			break;
		case 9:
			Logger.log("\u63a5\u53e3\u6fc0\u6d3b\u6210\u529f!");
			break;
		case 10:
			manager.toast = Toast.makeText(manager.context, "\u521d\u59cb\u5316\u4e2d...", 2000);
			SignedRequest.styleToast(manager.toast);
			manager.toast.show();
			break;
		case 11:
			manager.toast = Toast.makeText(manager.context, "\u767b\u5f55\u5931\u8d25", 1000);
			SignedRequest.styleToast(manager.toast);
			manager.toast.show();
			break;

		}

	}

}
