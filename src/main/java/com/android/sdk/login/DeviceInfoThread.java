/*
 * Calls the activation API on a background thread and keeps the result in the manager's sdkInfo,
 * which the account login and register threads require. It sends code 9 on success or 8 on a null
 * result.
 */
package com.android.sdk.login;

import android.os.Message;

import com.android.yxcz.api.ServerApiImpl;

// 激活SDK
final class DeviceInfoThread extends Thread {

	private LoginManager manager;

	DeviceInfoThread(LoginManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		manager.sdkInfo = ServerApiImpl.getInstance(manager.context).activate();
		Message msg = Message.obtain();
		if (manager.sdkInfo == null) {
			msg.what = 8;
			manager.handler.sendMessage(msg);
		} else {
			msg.what = 9;
			manager.handler.sendMessage(msg);
		}

	}

}
