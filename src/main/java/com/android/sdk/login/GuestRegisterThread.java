/*
 * Registers a guest account from the manager's device info on a background thread and stores the
 * returned account in guestUser. It sends code 10 when device info is not loaded yet and 1 on a
 * null response. Success sends 2, which makes the handler start guest login.
 */
package com.android.sdk.login;

import android.os.Message;

import com.android.yxcz.api.ServerApiImpl;
import com.android.utils.Logger;
import com.android.utils.SignedRequest;

final class GuestRegisterThread extends Thread {

	private LoginManager manager;
	GuestRegisterThread(LoginManager manager) {
		this.manager = manager;
	}
	
	public final void run() {
		Logger.log("\u5f00\u59cb\u8bf7\u6c42\u6e38\u5ba2\u6ce8\u518c");
		Message msg = Message.obtain();
		if (manager.deviceInfo == null) {
			msg.what = 10;
			manager.handler.sendMessage(msg);
		} else {
			SignedRequest data = new SignedRequest(manager.context,manager.deviceInfo);
	        Logger.log("-------->>>" +data.time);
			manager.guestUser = ServerApiImpl.getInstance(manager.context).guestRegister(data);
			if(manager.guestUser == null){
                //通知主线程Toast提示用户 网络异常
                msg.what = 1;
                manager.handler.sendMessage(msg);
            }else{
                msg.what = 2;
                manager.handler.sendMessage(msg);
            }
			
		}
		
	}
}
