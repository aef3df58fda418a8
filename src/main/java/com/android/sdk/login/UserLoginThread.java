/*
 * Logs in with an account and password on a background thread, using the device and activation
 * info the manager already holds. On a result of 1 it sends code 3 with the session id and the
 * server's account name. It then saves the account, password, loginType 2 and session id through
 * UserInfoStore and replaces the account's row in the UserDao database. A missing prerequisite
 * sends 10, a null response 1, and any other result 6.
 */
package com.android.sdk.login;

import android.os.Message;

import com.android.yxcz.api.ServerApiImpl;
import com.android.yxcz.database.UserDao;
import com.android.yxcz.payload.KeyValuePair;
import com.android.yxcz.payload.LoginResponse;
import com.android.yxcz.payload.LoginWithAccountRequest;
import com.android.utils.Logger;
import com.android.utils.UserInfoStore;

import java.util.List;

// 登录流程
final class UserLoginThread extends Thread {
	private LoginManager manager;
	private final String account;
	private final String password;

	UserLoginThread(LoginManager manager, String account, String password) {
		this.manager = manager;
		this.account = account;
		this.password = password;
	}

	public final void run() {

		Message msg = Message.obtain();
		Logger.log("\u5f00\u59cb\u8bf7\u6c42\u7528\u6237\u767b\u5f55");

		// Both sides are evaluated because | does not short-circuit; either null means init or
		// activation has not finished.
		if (manager.deviceInfo == null|manager.sdkInfo == null) {
			msg.what = 10;
			manager.handler.sendMessage(msg);
		} else {

			LoginWithAccountRequest data = new LoginWithAccountRequest(manager.context,manager.deviceInfo, account, password);

			LoginResponse result = ServerApiImpl.getInstance(manager.context).loginAccount(data, manager.sdkInfo);
			if ( result == null) {
				
				msg.what = 1;
				manager.handler.sendMessage( msg);
				
			} else {
				Logger.log(">>>>"+result.message);
				if (1== result.result) {
					msg.what = 3;
					manager.dataBundle.putInt("sessionid", result.sessionId);
					// The username sent to the handler is the server's loginAccount, while the
					// stored credentials below use the account passed in.
					manager.dataBundle.putString("username", result.loginAccount);
					msg.setData( manager.dataBundle);
					
					manager.handler.sendMessage( msg);
	
					// 保持账户信息
					UserInfoStore.saveUser( manager.context, account);
					UserInfoStore.savePassword( manager.context, password);
					
					//保持该Index的值
					 manager.loginType =2;
					UserInfoStore.saveIndex(manager.context, manager.loginType);
					UserInfoStore.saveSessionId(manager.context, result.sessionId);
					Logger.log("\u6253\u5370\u51fa\u5f53\u524d\u4fdd\u5b58\u5728sp\u7684\u767b\u5f55\u4e0b\u6807\u503c:"+ manager.loginType);
					
					KeyValuePair user = new KeyValuePair();
					user.setKey(account);
					
					//如果是游客
					if(account.equals(UserInfoStore.getGuser(manager.context))){
						user.setValue(UserInfoStore.getGuestPassword(manager.context));
					}else{
						user.setValue(password);
					}
					
					//查找一下当前是否存在，以及存在个数
					//已存在时先删除旧记录再重新存储
					List<KeyValuePair> users = new UserDao(manager.context).findUser(user);
					if (users.size()==0) {									
						Logger.log("\u6267\u884c\u4e86\u5f53\u524d\u7684");
						new UserDao(manager.context).insertUser(user);
					}else{
						new UserDao(manager.context).deleteUser(user);
						Logger.log("\u6267\u884c\u4e86\u5220\u9664");
						new UserDao(manager.context).insertUser(user);
					}
					
					for (int i = 0; i < users.size(); i++) {
						Logger.log("\u6570\u636e\u5e93\u4e2dlist\u7684\u7528\u6237\u540d"+users.get(i).getKey());
					}
				
				} else {
					msg.what = 6;
					manager.handler.sendMessage( msg);
				}
			}
		}
	}

}
