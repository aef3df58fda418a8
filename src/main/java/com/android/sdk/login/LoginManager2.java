/*
 * Keeps one process-wide instance that holds the game, package and channel identifiers, stores the
 * non-zero ones and any non-null sign key in the "usermsg" shared preferences, and then opens
 * LoginActivity. startLogin reads the identifiers from fields, so saveConfig has to run first or
 * the intent extras carry zero. When a listener is given, a LoginTask is posted to the handler, so
 * the listener reaches LoginManager on a later turn of the message loop, after startActivity has
 * been called.
 */
package com.android.sdk.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

public final class LoginManager2 {

	private Handler handler;
	Context context;

	private static LoginManager2 instance = null;

	/**
	 * Handler() binds to the looper of the thread that first calls getInstance, so that thread
	 * must have a looper.
	 */
	private LoginManager2(Context context) {
		this.handler = new Handler();
		this.context = context;
	}

	/**
	 * Only the context from the first call is kept and later contexts are ignored; the null check
	 * is not synchronized.
	 */
	public static LoginManager2 getInstance(Context context) {
		if (instance == null) {
			instance = new LoginManager2(context);
		}
		return instance;
	}

	// 游戏ID、包号、渠道号
	private int gameId;
	private int packageId;
	private int channelId;

	public final void saveConfig(int gameid, int pkgid, int channelid,
			String signKey) {
		this.gameId = gameid;
		this.packageId = pkgid;
		this.channelId = channelid;
		// Zero counts as "not supplied": the field is still set to zero, but any value stored
		// earlier stays in preferences. For example, saveConfig(5, 0, 7, null) stores gameid 5 and
		// channelid 7 and leaves pkgid and signkey as they were.
		if (this.gameId != 0) {
			SharedPreferences.Editor editor = context.getSharedPreferences("usermsg",
					Context.MODE_PRIVATE).edit();
			editor.putInt("gameid", this.gameId);
			editor.commit();
		}
		if (this.packageId != 0) {
			SharedPreferences.Editor editor = context.getSharedPreferences("usermsg",
					Context.MODE_PRIVATE).edit();
			editor.putInt("pkgid", this.packageId);
			editor.commit();
		}
		if (this.channelId != 0) {
			SharedPreferences.Editor editor = context.getSharedPreferences("usermsg",
					Context.MODE_PRIVATE).edit();
			editor.putInt("channelid", this.channelId);
			editor.commit();
		}
		if (signKey != null) {
			SharedPreferences.Editor editor = context.getSharedPreferences("usermsg",
					Context.MODE_PRIVATE).edit();
			editor.putString("signkey", signKey);
			editor.commit();
		}
		Log.e("DEBUG", "保存数据");
	}

	public final void startLogin(int mode, LoginListener listener) {
		// A mode of 0 is still sent in the intent but is not stored.
		if (mode != 0) {
			SharedPreferences.Editor editor = context.getSharedPreferences("usermsg",
					Context.MODE_PRIVATE).edit();
			editor.putInt("mode", mode);
			editor.commit();
		}

		if (listener != null)
			handler.post(new LoginTask(this, listener));
		Intent intent = new Intent();
		intent.setClass(context, LoginActivity.class);
		intent.putExtra("mode", mode);
		intent.putExtra("gameId", gameId);
		intent.putExtra("packageId", packageId);
		intent.putExtra("channelId", channelId);
		// Required because the stored context may not be an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		Log.e("DEBGU", "跳转完成");
	}
}
