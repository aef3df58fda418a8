/*
 * Builds the guest-login JSON body and also supplies the network helpers that HttpJsonRequest uses
 * to create its HTTP client. The constructor takes the device id from the init reply and the
 * account from a GuestAccount, and toJson writes these under fixed key names. createHttpClient
 * checks the active network and picks either a proxied client for WAP access points or a direct
 * one.
 */
package com.android.yxcz.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.yxcz.payload.DeviceRegisterRequest;
import com.android.yxcz.model.GuestAccount;
import com.android.yxcz.payload.JsonPayload;
import com.android.utils.MD5Util;
import com.android.utils.UserInfoStore;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游客登录接口的发送数据
 * 
 */
public class LoginRequest implements JsonPayload {
	public int sdkVersion;
	public String deviceId;
	public int packageId;
	public int gameId;
	public int channelId;
	public String loginAccount;
	public String password;

	public LoginRequest() {

	}

	public LoginRequest(Context context, DeviceRegisterRequest initResponse,
			GuestAccount loginInfo) {
		// sdkVersion is always 2 for requests built by this constructor; the no-arg constructor
		// leaves every field at its default.
		sdkVersion = 2;
		deviceId = initResponse.deviceId;
		packageId = UserInfoStore.getPackageId(context);
		gameId = UserInfoStore.getGameId(context);
		channelId = UserInfoStore.getChannelId(context);
		loginAccount = loginInfo.loginAccount;
		// A fixed suffix is appended to the plain password and the result is replaced by its MD5
		// hex, so toJson sends the hash, not the password.
		password = loginInfo.password + "PASSWORD_SALT_PLACEHOLDER";
		password = MD5Util.md5Hex(password);
	}

	@Override
	public Object toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("sdk_version", sdkVersion);
			json.put("gameId", gameId);
			json.put("packageId", packageId);
			json.put("channelId", channelId);
			json.put("device_id", deviceId);
			json.put("login_account", loginAccount);
			json.put("password", password);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Nothing is read back here; ServerApiImpl parses guest login replies into a LoginResponse
	 * instead.
	 */
	@Override
	public void parseJson(JSONObject json) {

	}

	@Override
	public String getPath() {
		return null;
	}

	public static HttpClient createHttpClient(Context context) {
		// No active network gives null here, so callers get a null client.
		if (getNetworkType(context) == null) {
			return null;
		}
		HttpClient httpclient;
		// WAP access points go through a fixed HTTP proxy on port 80, with 30-second connect and
		// read timeouts, a 200 KB socket buffer and redirects on. ctwap uses a different proxy
		// host from the other three.
		if (LoginRequest.isProxyNetwork(context)) {
			HttpParams params = new BasicHttpParams();
			// Set the timeout in milliseconds until a connection is
			// established.
			int timeoutConnection = 30000;
			HttpConnectionParams.setConnectionTimeout(params,
					timeoutConnection);
			// Set the default socket timeout (SO_TIMEOUT)
			// in milliseconds which is the timeout for waiting for data.
			int timeoutSocket = 30000;
			HttpConnectionParams.setSoTimeout(params, timeoutSocket);
			HttpConnectionParams.setSocketBufferSize(params, 1024 * 200);

			HttpClientParams.setRedirecting(params, true);

			HttpHost proxy = new HttpHost("10.0.0.172", 80);
			String netType = LoginRequest.getNetworkType(context);
			if ("ctwap".equalsIgnoreCase(netType)) {
				proxy = new HttpHost("10.0.0.200", 80);
			}
			params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);

			httpclient = new DefaultHttpClient(params);
		} else {
			// Other networks get a direct client with 2000 ms connect and read timeouts.
			httpclient = new DefaultHttpClient();
			httpclient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 2000);
			httpclient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 2000);
		}
		return httpclient;
	}

	private static boolean isProxyNetwork(Context context) {
		String netType = LoginRequest.getNetworkType(context);
		// The match is exact and case-sensitive. getNetworkType lowercases only mobile access
		// point names; other type names pass through unchanged.
		return (netType != null)
				&& ((netType.compareTo("cmwap") == 0)
						|| (netType.compareTo("3gwap") == 0) || (netType
							.compareTo("uniwap") == 0) || (netType.compareTo("ctwap") == 0));
	}

	private static String getNetworkType(Context context) {
		String networkTypeName = null;

		ConnectivityManager conn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when nothing is connected, which leaves the result
		// null.
		NetworkInfo networkInfo = conn.getActiveNetworkInfo();
		if (networkInfo != null) {
			networkTypeName = networkInfo.getTypeName();
			// 移动网络取接入点名称（如 cmwap），wap 接入点据此走代理
			if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE
					&& networkInfo.getExtraInfo() != null) {
				networkTypeName = networkInfo.getExtraInfo().toLowerCase();
			}
		}

		return networkTypeName;
	}
}
