/*
 * Logs in the guest account that guest registration produced, using the manager's device info. On
 * a result of 1 it hands the session id and account name to the handler as code 3. It then saves
 * the guest credentials in the "usermsg" preferences, through UserInfoStore and in the UserDao
 * database, and records loginType 1. A null response sends code 1 and a result of 0 sends code 11.
 */
package com.android.sdk.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import com.android.yxcz.api.ServerApiImpl;
import com.android.yxcz.database.UserDao;
import com.android.yxcz.payload.KeyValuePair;
import com.android.yxcz.payload.LoginResponse;
import com.android.yxcz.net.LoginRequest;
import com.android.utils.Logger;
import com.android.utils.UserInfoStore;

final class GuestLoginThread extends Thread {
	
	private LoginManager manager;

	GuestLoginThread(LoginManager manager) {
		this.manager = manager;
	}

	public final void run() {
		Logger.log("\u5f00\u59cb\u8bf7\u6c42\u6e38\u5ba2\u767b\u5f55");

		// Both values must already be set by the init and guest-register threads; if either is
		// null the thread ends without sending any message.
		if (manager.deviceInfo == null | manager.guestUser == null) {
			// 缺少设备信息或游客信息时不进行登录
		} else {
			LoginRequest data = new LoginRequest(manager.context,manager.deviceInfo,manager.guestUser);
			LoginResponse result = ServerApiImpl.getInstance(manager.context).guestLogin(data);
			Message msg = Message.obtain();
			
			if ( result == null) {
				msg.what = 1;
				manager.handler.sendMessage(msg);
			} else if (result.result == 1) {
				msg.what = 3;
				manager.dataBundle.putInt("sessionid", result.sessionId);
				manager.dataBundle.putString("username", manager.guestUser.loginAccount);
				// dataBundle is the manager's one shared Bundle, so keys written by earlier flows
				// stay in it next to these two.
				msg.setData(manager.dataBundle);
				
				manager.handler.sendMessage(msg);
				
				// 将游客用户名和密码分别保存到sp中
				String guser = manager.guestUser.loginAccount;
				SharedPreferences sp= manager.context.getSharedPreferences("usermsg", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = sp.edit();
				edit.putString("guser", guser);
				edit.commit();
				String gpwd = manager.guestUser.password;
				SharedPreferences sp1= manager.context.getSharedPreferences("usermsg", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit1 = sp1.edit();
				edit1.putString("gpwd", gpwd);
				edit1.commit();
				
				// 1 marks a guest login (UserLoginThread uses 2), and this value is what gets
				// saved as the login index.
				manager.loginType = 1;
				//将账号信息的保存到sp中
				UserInfoStore.saveIndex(manager.context, manager.loginType);
				UserInfoStore.saveSessionId(manager.context, result.sessionId);

				UserInfoStore.saveUser(manager.context, manager.guestUser.loginAccount);
				UserInfoStore.savePassword(manager.context, manager.guestUser.password);
				
				KeyValuePair user = new KeyValuePair();
				user.setKey(manager.guestUser.loginAccount);
				user.setValue(manager.guestUser.password);
				
				//将账号信息保存到数据库
				new UserDao(manager.context).insertUser(user);
				Logger.log("\u5f53\u524d\u4fdd\u5b58\u5728sp\u7684\u6e38\u5ba2\u7528\u6237:"+UserInfoStore.getGuser(manager.context));
				Logger.log("\u5f53\u524d\u4fdd\u5b58\u5728sp\u7684\u6e38\u5ba2\u5bc6\u7801:"+"******");
				Logger.log("\u5f53\u524d\u4fdd\u5b58\u5728sp\u7684\u767b\u5f55\u4e0b\u6807\u503c:"+UserInfoStore.getIndex(manager.context));
			}else if(result.result == 0){
				msg.what = 11;
				manager.handler.sendMessage(msg);
			}
		}
	}
}
