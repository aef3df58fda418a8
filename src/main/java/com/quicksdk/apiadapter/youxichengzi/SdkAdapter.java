/*
 * Connects the QuickSDK platform hooks to a CzManager channel client. init reads the game, package
 * and channel ids from AppConfig and a sign key from an asset properties file, builds the
 * CzManager and stores it for UserAdapter, which shows the login screen through getSdk. Until init
 * succeeds, getSdk returns null. exit reports success straight away. Each failure path reports to
 * ExCollector where an exception was caught, logs the stack trace and passes the message to the
 * matching QuickSDK notifier, skipping the notifier when none is registered.
 */
package com.quicksdk.apiadapter.youxichengzi;

import android.app.Activity;
import android.content.res.AssetManager;
import android.util.Log;

import com.android.sdk.login.CzManager;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

public class SdkAdapter implements ISdkAdapter {
	/**
	 * Taken from ActivityAdapter, so this class and UserAdapter log under one tag.
	 */
	private static String logTag = ActivityAdapter.logTag;

	/**
	 * Null until init gets past CzManager.getInstance, and reassigned on every later init call.
	 */
	private CzManager sdk;
	/**
	 * Nothing here sets it, so isShowExitDialog always answers false.
	 */
	private boolean showExitDialog = false;
	
	public CzManager getSdk(){
		return sdk;
	}
	
	/**
	 * 获取sdkadapter实例
	 * 
	 * @return SdkAdapter
	 */
	public static SdkAdapter getInstance() {
		return SdkAdapter.AdapterHolder.instance;
	}

	/**
	 * 单例Holder
	 *
	 */
	private static class AdapterHolder {
		/**
		 * Created by class initialisation when getInstance first touches AdapterHolder, and that
		 * initialisation runs only once.
		 */
		private static SdkAdapter instance = new SdkAdapter();

		private AdapterHolder() {
		}
	}

	/**
	 * 打印异常栈,用来查找bug
	 * 
	 * @param t
	 * @return void
	 */
	public static void printThrowableInfo(Throwable t) {
		Log.e(logTag, "====printThrowableInfo begin====");
		// The trace is rendered into a string so it goes to Log.e under logTag rather than to
		// standard error.
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		t.printStackTrace(pw);
		Log.e(logTag, sw.toString());
		Log.e(logTag, "====printThrowableInfo end====");
	}

	/**
	 * 初始化SDK
	 * 
	 * @param activity
	 * @return void
	 */
	public void init(Activity activity) {
		Log.d(logTag, "init");
		try {
			String gameId =  AppConfig.getInstance().getConfigValue("game_id");
			String channelId =  AppConfig.getInstance().getConfigValue("channel_id");
			String packageId =  AppConfig.getInstance().getConfigValue("package_id");
			String signKey = readSignKey(activity);
			// Integer.parseInt throws NumberFormatException when an id is missing (null) or not
			// numeric, for example "12a". The catch below turns that into initFailed, and sdk then
			// stays as it was.
			sdk = CzManager.getInstance(activity, Integer.parseInt(gameId),Integer.parseInt(packageId), Integer.parseInt(channelId), signKey);
			// Reached only when every parse and the CzManager call returned without throwing.
			initSuccessed();
		} catch (Exception e) {
			// The error is reported to ExCollector first, then the init notifier hears of it.
			ExCollector.reportError(e, ExNode.INIT);
			initFailed(e);
		}
	}
	/**
	 * 读取签名key，放assets文件夹下，名字叫config.properties,key名字叫sign_key
	 * @param activity
	 * @return sign_key的值，读取失败时为空串
	 */
	private static String readSignKey(Activity activity) {
		String key = "";
		Properties prop = new Properties();
		InputStream inputStream = null;
		AssetManager assetManager = activity.getAssets();
		try {
			// A missing assets/config.properties throws IOException, which is only printed, so key
			// stays "".
			inputStream = assetManager.open("config.properties");
			prop.load(inputStream);
			// Properties.getProperty returns null when sign_key is absent, so the result can be
			// null as well as "".
			key = prop.getProperty("sign_key");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing in finally releases the asset stream whether or not load succeeded.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return key;
	}
	/**
	 * 初始化成功
	 * 
	 * @return void
	 */
	public void initSuccessed() {
		Log.d(logTag, "init successed");
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	/**
	 * 初始化失败
	 * 
	 * @param msg
	 * @return void
	 */
	public void initFailed(String msg) {
		Log.e(logTag, "init failed:" + msg);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			// A null message becomes "" before it is passed on, and the second argument is always
			// "".
			if (msg == null) {
				msg = "";
			}
			QuickSDK.getInstance().getInitNotifier().onFailed(msg, "");
		}
	}

	/**
	 * 初始化失败
	 * 
	 * @param t
	 * @return void
	 */
	public void initFailed(Throwable t) {
		Log.e(logTag, "init failed");
		printThrowableInfo(t);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			// Unlike the String overload, this passes t.getMessage() unchanged, so it may be null.
			QuickSDK.getInstance().getInitNotifier().onFailed(t.getMessage(), "");
		}
	}

	/**
	 * 是否弹出退出确认窗口
	 * 
	 * @return boolean
	 */
	public boolean isShowExitDialog() {
		return showExitDialog;
	}

	/**
	 * The channel SDK is not called. The catch only fires if exitSuccessed or the notifier
	 * callback throws.
	 */
	public void exit(Activity activity) {
		Log.d(logTag, "exit");
		try {
			exitSuccessed();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.EXIT);
			exitFailed(e);
		}
	}

	/**
	 * 退出成功回调
	 * 
	 * @return void
	 */
	public void exitSuccessed() {
		Log.d(logTag, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	/**
	 * 退出失败回调
	 * 
	 * @param msg
	 * @return void
	 */
	public void exitFailed(String msg) {
		Log.e(logTag, "exit failed :" + msg);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			if (msg == null) {
				msg = "";
			}
			QuickSDK.getInstance().getExitNotifier().onFailed(msg, "");
		}
	}

	/**
	 * 退出失败回调
	 * 
	 * @param t
	 * @return void
	 */
	public void exitFailed(Throwable t) {
		Log.e(logTag, "exit failed");
		printThrowableInfo(t);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onFailed(t.getMessage(), "");
		}
	}

	/**
	 * 检查更新
	 * 
	 * @param activity
	 * @return void
	 */
	public void checkUpdate(Activity activity) {
	}

	/**
	 * 渠道SDK的版本号
	 * 
	 * @return String
	 */
	public String getChannelSdkVersion() {
		// Both version strings are fixed literals.
		return "1.0.0";
	}

	/**
	 * SDK子版本号
	 * 
	 * @return String
	 */
	public String getSdkSubVersion() {
		return "1";
	}
}
