/*
 * Registers an account on a background thread using the manager's device and activation info.
 * Every server answer goes to the handler as code 4, with the submitted account, password, result
 * and message in the shared Bundle. The handler logs in with those credentials when the result is
 * 1. Missing prerequisites or a null response send code 1.
 */
package com.android.sdk.login;

import android.os.Message;

import com.android.yxcz.api.ServerApiImpl;
import com.android.yxcz.payload.AccountRegisterRequest;
import com.android.yxcz.payload.LoginResponse;
import com.android.utils.Logger;

// 注册流程
final class UserRegisterThread extends Thread {

	private LoginManager manager;
	private final String account;
	private final String password;

	UserRegisterThread(LoginManager manager, String account, String password) {
		this.manager = manager;
		this.account = account;
		this.password = password;
	}

	@Override
	public final void run() {

		Logger.log("\u5f53\u524d\u8bf7\u6c42\u7528\u6237\u6ce8\u518c");
		Message msg = Message.obtain();
		if (manager.deviceInfo == null|manager.sdkInfo ==null) {
			msg.what = 1;
			manager.handler.sendMessage( msg);
		} else {
			//封装请求实体
			AccountRegisterRequest data = new AccountRegisterRequest(manager.context,manager.deviceInfo,account,password);
			
			//请求结果
			LoginResponse result = ServerApiImpl.getInstance(manager.context)
					.registerAccount(data,manager.sdkInfo);
			if ( result == null) {
				msg.what = 1;
				manager.handler.sendMessage( msg);
			} else {
				Logger.log("\u65b0\u6ce8\u518c\u7684\u8d26\u53f7" + result.loginAccount + "\n\u65b0\u6ce8\u518c\u7684\u5bc6\u7801"
						+ "******" + "\n\u6ce8\u518c\u60c5\u51b5" + result.message + "\n\u6ce8\u518c\u7ed3\u679c"+ result.result);
				msg.what = 4;
				// The submitted account and password are sent back, not the server's loginAccount,
				// so the follow-up login uses what the user typed.
				manager.dataBundle.putString("r_user_login_account", account);
				manager.dataBundle.putString("r_user_password", password);
				manager.dataBundle.putInt("r_user_result", result.result);
				manager.dataBundle.putString("r_user_message", result.message);
				msg.setData( manager.dataBundle);
				manager.handler.sendMessage( msg);

			}
		}

	}
}
