/*
 * Implements ServerApi by posting JSON payloads through HttpJsonRequest and parsing each reply
 * into a fresh response object. Every method takes the same steps: pick a URL, log it, post, then
 * build the response and fill it from a JSONObject. A method returns null when the post yields
 * null or parsing throws. The only shared state is the instance fields: initSdk caches the device
 * payload and its parsed reply, and activate posts that cached reply, so initSdk must succeed
 * first. Account login and register take their URLs from the GameUrlResponse that activate
 * returns.
 */
package com.android.yxcz.api;

import android.content.Context;

import com.android.yxcz.payload.AccountRegisterRequest;
import com.android.yxcz.payload.DeviceInfo;
import com.android.yxcz.payload.DeviceRegisterRequest;
import com.android.yxcz.payload.GameUrlResponse;
import com.android.yxcz.model.GuestAccount;
import com.android.yxcz.payload.LoginResponse;
import com.android.yxcz.payload.LoginWithAccountRequest;
import com.android.yxcz.net.HttpJsonRequest;
import com.android.yxcz.net.LoginRequest;
import com.android.yxcz.net.message.BaseParameter;
import com.android.yxcz.net.message.OrderQueryParams;
import com.android.yxcz.net.message.PayOrderResponse;
import com.android.yxcz.net.message.QueryResponse;
import com.android.yxcz.net.message.SignDataResponse;
import com.android.yxcz.net.message.WechatPrepayResponse;
import com.android.utils.Logger;
import com.android.utils.SignedRequest;

import org.json.JSONObject;

/**
 * API接口实现
 * 
 */
public final class ServerApiImpl implements ServerApi {
	/**
	 * Private so that instances come only from getInstance.
	 */
	private ServerApiImpl(Context context) {
		this.context = context;
	}
	/**
	 * Lazy singleton: the context passed on the first call is kept for the instance's whole life,
	 * and the context given in any later call is ignored.
	 */
	public static ServerApiImpl getInstance(Context context) {
		if (instance == null) {
			instance = new ServerApiImpl(context);
		}

		return instance;
	}
	private static String copyString(String str) {
		return new StringBuilder("").append(str).toString();
	}
	

	@Override
	public final DeviceRegisterRequest initSdk() {
		// The device payload is rebuilt from the context on every call and stored in initRequest.
		initRequest = new DeviceInfo(context);
		String requestUrl = "https://sdkplatform.example/sdk/init";
		Logger.log(requestUrl);
		HttpJsonRequest request = new HttpJsonRequest(
				context,
				requestUrl,
				initRequest);
		// post returns null on network failure or a non-200 status; new JSONObject then throws
		// inside the try below, which becomes a null result.
		String responseJson = request.post();
		DeviceRegisterRequest initResponse = null;
		try {
			// 解析成功后才替换缓存的对象，解析失败时返回 null 并保留原对象
			initResponse = new DeviceRegisterRequest(context);
		
			JSONObject json = new JSONObject(responseJson);
			initResponse.parseJson(json);
			this.initResponse = initResponse;
		} catch (Exception e) {
			initResponse = null;

		}
		return initResponse;
	}

	@Override
	public final GameUrlResponse activate() {
		String requestUrl = "https://sdkplatform.example/sdk/activate";
		Logger.log(requestUrl);
		// Posts the cached initSdk reply as the body. If initSdk never succeeded, that field is
		// null, HttpJsonRequest.post fails on body.toJson(), and this method returns null.
		HttpJsonRequest request = new HttpJsonRequest(
				context,
				requestUrl,
				this.initResponse);
		String responseJson = request.post();
		GameUrlResponse gameUrlResponse = null;
		try {
			gameUrlResponse = new GameUrlResponse();
			JSONObject json = new JSONObject(responseJson);
			gameUrlResponse.parseJson(json);
		} catch (Exception e) {
			gameUrlResponse = null;
		}
		return gameUrlResponse;
	}

	@Override
	public final QueryResponse requestAlipayPay(BaseParameter parameter) {
		String requestUrl = "https://sdkplatform.example//payment/alipay/gamepay";
		Logger.log(requestUrl);
		HttpJsonRequest request = new HttpJsonRequest(
				context,
				requestUrl,
				parameter);
		String responseJson = request.post();
		QueryResponse queryResponse = null;
		try {
			queryResponse = new QueryResponse();
			JSONObject json = new JSONObject(responseJson);
			queryResponse.parseJson(json);
		} catch (Exception e) {
			queryResponse = null;
		}
		return queryResponse;
	}

	@Override
	public final PayOrderResponse queryAlipayOrder(OrderQueryParams param) {
		// Same endpoint that queryOrderByChannel uses for channel 1.
		String requestUrl = "https://sdkplatform.example/payment/alipay/orderquery";
		Logger.log(requestUrl);
		HttpJsonRequest request = new HttpJsonRequest(
				context,
				requestUrl,
				param);
		String responseJson = request.post();
		PayOrderResponse orderResponse = null;
		try {
			orderResponse = new PayOrderResponse();
			JSONObject json = new JSONObject(responseJson);
			orderResponse.parseJson(json);
		} catch (Exception e) {
			orderResponse = null;
		}
		return orderResponse;
	}

	
	@Override
	public final WechatPrepayResponse requestWeixinPay(BaseParameter parameter) {
		String requestUrl = "https://sdkplatform.example/payment/weixin/gamepay";
		Logger.log(requestUrl);
		HttpJsonRequest request = new HttpJsonRequest(
				context,
				requestUrl,
				parameter);
		String responseJson = request.post();
		WechatPrepayResponse orderResponse = null;
		try {
			orderResponse = new WechatPrepayResponse();
			JSONObject json = new JSONObject(responseJson);
			orderResponse.parseJson(json);
		} catch (Exception e) {
			orderResponse = null;
		}
		return orderResponse;
	}

	

	@Override
	public final PayOrderResponse queryWeixinOrder(OrderQueryParams param) {
		// Same endpoint that queryOrderByChannel uses for channel 2.
		String requestUrl = "https://sdkplatform.example/payment/weixin/orderquery";
		Logger.log(requestUrl);
		HttpJsonRequest request = new HttpJsonRequest(
				context,
				requestUrl,
				param);
		String responseJson = request.post();
		PayOrderResponse orderResponse = null;
		try {
			orderResponse = new PayOrderResponse();
			JSONObject json = new JSONObject(responseJson);
			orderResponse.parseJson(json);
		} catch (Exception e) {
			orderResponse = null;
		}
		return orderResponse;
	}

	@Override
	public final GuestAccount guestRegister(SignedRequest registerRequest) {
		// The caller supplies an already built SignedRequest; this method only posts it and parses
		// the reply into a GuestAccount.
		String requestUrl = "https://sdkplatform.example/sdk/guest/register";
		Logger.log(requestUrl);
		HttpJsonRequest request = new HttpJsonRequest(
				context,
				requestUrl,
				registerRequest);
		String responseJson = request.post();
		GuestAccount registerResponse = null;
		try {
			registerResponse = new GuestAccount();
			JSONObject json = new JSONObject(responseJson);
			registerResponse.parseJson(json);
		} catch (Exception e) {
			registerResponse = null;
		}
		return registerResponse;
	}

	@Override
	public final LoginResponse guestLogin(LoginRequest loginRequest) {
		// The LoginRequest body carries the salted MD5 password and device id built in its
		// constructor.
		String requestUrl = "https://sdkplatform.example/sdk/guest/login";
		Logger.log(requestUrl);
		HttpJsonRequest request = new HttpJsonRequest(
				context,
				requestUrl,
				loginRequest);
		String responseJson = request.post();
		LoginResponse loginResponse = null;
		try {
			loginResponse = new LoginResponse();
			JSONObject json = new JSONObject(responseJson);
			loginResponse.parseJson(json);
		} catch (Exception e) {
			loginResponse = null;
		}
		return loginResponse;
	}
	@Override
	public final LoginResponse loginAccount(LoginWithAccountRequest loginRequest,
			GameUrlResponse gameUrlResponse) {
		// The URL comes from the activate reply, not a fixed address. gameUrlResponse is read
		// outside the try, so a null argument throws instead of returning null.
		String requestUrl = gameUrlResponse.loginUrl;
		Logger.log(requestUrl);
		HttpJsonRequest request = new HttpJsonRequest(
				context,
				requestUrl,
				loginRequest);
		String responseJson = request.post();
		LoginResponse loginResponse = null;
		try {
			loginResponse = new LoginResponse();
			JSONObject json = new JSONObject(responseJson);
			loginResponse.parseJson(json);
		} catch (Exception e) {
			loginResponse = null;
		}
		return loginResponse;
	}
	@Override
	public final LoginResponse registerAccount(AccountRegisterRequest registerRequest,
			GameUrlResponse gameUrlResponse) {
		// Same steps as loginAccount but posting to registerUrl; the reply is also parsed as a
		// LoginResponse.
		String requestUrl = gameUrlResponse.registerUrl;
		Logger.log(requestUrl);
		HttpJsonRequest request = new HttpJsonRequest(
				context,
				requestUrl,
				registerRequest);
		String responseJson = request.post();
		LoginResponse loginResponse = null;
		try {
			loginResponse = new LoginResponse();
			JSONObject json = new JSONObject(responseJson);
			loginResponse.parseJson(json);
		} catch (Exception e) {
			loginResponse = null;
		}
		return loginResponse;
	}
	
	@Override
	public final SignDataResponse requestPaynowPay(BaseParameter parameter) {
		// Only the start request has its own method here; the PayNow status query is reachable
		// only through queryOrderByChannel with channel 3.
		String requestUrl = "https://sdkplatform.example/payment/paynow/gamepay";
		Logger.log(requestUrl);
		HttpJsonRequest request = new HttpJsonRequest(
				context,
				requestUrl,
				parameter);
		String responseJson = request.post();
		SignDataResponse signResponse = null;
		try {
			signResponse = new SignDataResponse();
			JSONObject json = new JSONObject(responseJson);
			signResponse.parseJson(json);
		} catch (Exception e) {
			signResponse = null;
		}
		return signResponse;
	}
	@Override
	public final PayOrderResponse queryOrderByChannel(
			OrderQueryParams orderParameter,int channel) {
		
		// Channel 1 selects the Alipay query, 2 WeChat and 3 PayNow. Any other value, for example
		// 4, leaves requestUrl null and the request goes ahead with no URL. Once it reaches
		// HttpJsonRequest.post, building the HttpPost fails and post returns null, so parsing
		// fails and this method returns null.
		String requestUrl = null;
		if(channel == 1){
			requestUrl = "https://sdkplatform.example/payment/alipay/orderquery";
		}else if(channel == 2){
			requestUrl = "https://sdkplatform.example/payment/weixin/orderquery";
		}else if(channel == 3){
			requestUrl = "https://sdkplatform.example/payment/paynow/orderquery";
		}
		Logger.log(requestUrl);
		HttpJsonRequest request = new HttpJsonRequest(
				context,
				requestUrl,
				orderParameter);
		String responseJson = request.post();
		PayOrderResponse orderResponse = null;
		try {
			orderResponse = new PayOrderResponse();
			JSONObject json = new JSONObject(responseJson);
			orderResponse.parseJson(json);
		} catch (Exception e) {
			orderResponse = null;
		}
		return orderResponse;
	}
	
	// 缓存对象
	private DeviceInfo initRequest;
	/**
	 * Reply of the last successful initSdk; activate posts it.
	 */
	private DeviceRegisterRequest initResponse;
	/**
	 * Context from the first getInstance call; every HttpJsonRequest receives it to build the HTTP
	 * client.
	 */
	private Context context;
	//懒汉式单例
	private static ServerApiImpl instance = null;
}
