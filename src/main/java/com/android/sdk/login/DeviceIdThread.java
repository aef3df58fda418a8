/*
 * Runs the SDK initialisation request on a background thread and stores the returned device info
 * on the shared LoginManager. It also saves the device id under "deviceid" in the "usermsg"
 * preferences and reports to the manager's handler: code 0 on success, 7 when nothing came back.
 */
package com.android.sdk.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import com.android.yxcz.api.ServerApiImpl;
import com.android.utils.Logger;

final class DeviceIdThread extends Thread {

	private LoginManager manager;

	DeviceIdThread(LoginManager manager) {
		this.manager = manager;
	}

	// 在子线程中向服务器请求初始化,获取设备ID
	@Override
	public final void run() {
		super.run();
		Logger.log("\u51c6\u5907\u8bf7\u6c42\u7f51\u7edc");
		// 请求初始化网络获取初始化实体
		manager.deviceInfo = ServerApiImpl.getInstance(manager.context).initSdk();
		Message msg = Message.obtain();
		if (manager.deviceInfo == null) {
			msg.what = 7;
			manager.handler.sendMessage(msg);
		} else {
			msg.what = 0;
			// 将deviceid保持在sp
			String deviceid = manager.deviceInfo.deviceId;
			SharedPreferences sp = manager.context.getSharedPreferences("usermsg", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = sp.edit();
			edit.putString("deviceid", deviceid);
			// commit writes synchronously, so the id is on disk before code 0 reaches the handler.
			edit.commit();
			manager.handler.sendMessage(msg);
			// Code 0 is already sent at this point, so activation starts whatever the id is;
			// initialized turns true only for a non-null id.
			if (manager.deviceInfo.deviceId != null) {
				manager.initialized = true;
			}
		}
	}

}
