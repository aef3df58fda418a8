/*
 * Handles the user side of the adapter. login opens the CzManager login screen, using an
 * orientation read from AppConfig. Its callback turns a sign-in into a UserInfo, caches it and
 * hands it with QuickSDK's login notifier to Connect.login. logout and switch-account failures
 * report straight to the matching notifiers without calling the channel SDK. getUserInfo returns
 * whatever login or switch-account last cached, and logout clears it. login depends on
 * SdkAdapter.init having created the CzManager first.
 */
package com.quicksdk.apiadapter.youxichengzi;

import android.app.Activity;
import android.util.Log;

import com.android.sdk.login.LoginListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.quicksdk.utility.AppConfig;

/**
 * 用户模块接口定义类
 *
 */
public class UserAdapter implements IUserAdapter {

	/**
	 * Written by loginSuccessed and switchAccountSuccessed, and reset to null by logoutSuccessed.
	 */
	private UserInfo userInfo = null;
	private String logTag = ActivityAdapter.logTag;

	/**
	 * 获取Useradapter实例
	 * 
	 * @return UserAdapter
	 */
	public static UserAdapter getInstance() {
		return AdapterHolder.instance;
	}

	/**
	 * 单例Holder
	 *
	 */
	private static class AdapterHolder {
		private static UserAdapter instance = new UserAdapter();

		private AdapterHolder() {
		}
	}

	/**
	 * 登录,显示登录界面
	 * 
	 * @param activity
	 * @return void
	 */
	public void login(final Activity activity) {
		Log.d(logTag, "login");
		try {
			// Defaults to 1, and only the exact string "landscape" gives 2. For example,
			// "portrait" or "Landscape" both stay 1.
			int orientation = 1;
			String orientationValue = AppConfig.getInstance().getConfigValue("screenOrientation");
			// If screenOrientation is absent, equals runs on null and throws NullPointerException,
			// which the catch turns into loginFailed.
			if(orientationValue.equals("landscape"))
			{
				orientation=2;
			}
			// Logs the config value with the chosen number appended, for example "landscape2".
			Log.e(logTag, AppConfig.getInstance().getConfigValue("screenOrientation")+orientation);
			// getSdk() is null before SdkAdapter.init succeeds, so this throws
			// NullPointerException and ends in loginFailed.
			SdkAdapter.getInstance().getSdk().show(orientation, new LoginListener() {

				// status is the session id, 0 when the sign-in failed. A session goes to
				// loginSuccessed with userId as the user id and an empty token.
				public void login_msg(int status, String userId, String userName) {
					if (status != 0) {
						loginSuccessed(activity, userId, userName, "");
					} else {
						loginFailed("no session");
					}
				}
			});
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGIN);
			loginFailed(e);
		}

	}

	/**
	 * 登录成功回调
	 * 
	 * @param activity
	 * @param userId
	 * @param userName
	 * @param token
	 * @return void
	 */
	public void loginSuccessed(Activity activity, String userId, String userName, String token) {
		Log.d(logTag, "login successed");
		UserInfo userInfo = new UserInfo();
		userInfo.setUID(userId);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		// Cached before Connect.login is called, so getUserInfo can return it at once.
		this.userInfo = userInfo;
		// Success is not sent to the notifier here. Instead the login notifier goes to
		// Connect.login together with the cached user.
		Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getLoginNotifier());
	}

	/**
	 * 登录取消回调
	 * 
	 * @return void
	 */
	public void loginCanceled() {
		Log.d(logTag, "login canceled");
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}

	/**
	 * 登录失败回调
	 * 
	 * @param msg
	 * @return void
	 */
	public void loginFailed(String msg) {
		Log.e(logTag, "login failed content：" + msg);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			if (msg == null) {
				msg = "";
			}
			QuickSDK.getInstance().getLoginNotifier().onFailed(msg, "");
		}
	}

	/**
	 * 登录失败回调
	 * 
	 * @param t
	 * @return void
	 */
	public void loginFailed(Throwable t) {
		Log.e(logTag, "login failed");
		SdkAdapter.printThrowableInfo(t);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			// t.getMessage() may be null, and it is passed on without the "" substitution the
			// String overload makes.
			QuickSDK.getInstance().getLoginNotifier().onFailed(t.getMessage(), "");
		}
	}

	public void switchAccountCanceled() {
		Log.d(logTag, "login canceled");
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			// Only the switch-account notifier is told, and it is skipped when none is registered.
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		}
	}

	/**
	 * 切换账号失败回调
	 * 
	 * @param msg
	 * @return void
	 */
	public void switchAccountFailed(String msg) {
		Log.e(logTag, "login failed content：" + msg);
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			if (msg == null) {
				msg = "";
			}
			QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(msg, "");
		}
	}

	public void switchAccountSuccessed(Activity activity, String userId, String userName, String token) {
		Log.d(logTag, "switchAccount successed");
		UserInfo userInfo = new UserInfo();
		userInfo.setUID(userId);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		this.userInfo = userInfo;
		// The same steps as loginSuccessed, but Connect receives the switch-account notifier
		// instead of the login notifier.
		Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getSwitchAccountNotifier());
	}

	/**
	 * 登出
	 * 
	 * @param activity
	 * @return void
	 */
	public void logout(Activity activity) {
		Log.d(logTag, "logout");
		try {
			// The channel SDK is not asked to sign out, and the catch fires only if the success
			// path itself throws.
			logoutSuccessed();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGOUT);
			logoutFailed(e);
		}
	}

	public void logoutSuccessed() {
		Log.d(logTag, "logout successed");
		// Cleared before the notifier runs, so a logout callback that calls getUserInfo gets null.
		this.userInfo = null;
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}

	public void logoutFailed(String msg) {
		Log.e(logTag, "logout failed content：" + msg);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			if (msg == null) {
				msg = "";
			}
			QuickSDK.getInstance().getLogoutNotifier().onFailed(msg, "");
		}
	}

	public void logoutFailed(Throwable t) {
		Log.e(logTag, "logout failed");
		SdkAdapter.printThrowableInfo(t);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onFailed(t.getMessage(), "");
		}
	}

	/**
	 * 返回玩家登录信息
	 * 
	 * @param activity
	 * @return UserInfo
	 */
	public UserInfo getUserInfo(Activity activity) {
		// Null before the first successful login or switch, and after logout.
		return this.userInfo;
	}

	/**
	 * 提交游戏内角色信息
	 * 
	 * @param activity
	 * @param gameRoleInfo
	 * @param isCreate
	 * @return void
	 */
	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreate) {
		Log.d(logTag, "setGameRoleInfo");
		// Only gameRoleInfo is passed on. The activity and isCreate arguments go no further.
		CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
	}
}
