/*
 * Handles login results: a non-zero session id counts as success and opens ListProActivity from
 * the host's activity, while a zero id only produces the printed lines.
 */
package com.android.sdk.login;

import android.content.Intent;

final class LoginMsgHandler implements LoginListener {
	private RunClickListener loginHost;
	LoginMsgHandler(RunClickListener host) {
		this.loginHost = host;
	}
	@Override
	public final void login_msg(int sessionid, String account, String passwd) {
		System.out.println("sessionid---------" + sessionid);
		System.out.println("账号---------" + account);
		System.out.println("密码---------******");
		if (0 != sessionid) {// 成功返回值
			Intent intent = new Intent(loginHost.activity,
					ListProActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			loginHost.activity.startActivity(intent);

		}
	}
}
