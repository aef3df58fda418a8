/*
 * Declares the calls the SDK makes to its server, in three groups: device setup, guest and account
 * sign-in, and starting and querying payments per channel. Each method takes a request payload and
 * returns a parsed response object. In the implementation shown, activate posts state cached by a
 * successful initSdk. The account register and login calls need the GameUrlResponse that activate
 * returns, so they come after it.
 */
package com.android.yxcz.api;

import com.android.yxcz.payload.AccountRegisterRequest;
import com.android.yxcz.payload.DeviceRegisterRequest;
import com.android.yxcz.payload.GameUrlResponse;
import com.android.yxcz.model.GuestAccount;
import com.android.yxcz.payload.LoginResponse;
import com.android.yxcz.payload.LoginWithAccountRequest;
import com.android.yxcz.net.LoginRequest;
import com.android.yxcz.net.message.BaseParameter;
import com.android.yxcz.net.message.OrderQueryParams;
import com.android.yxcz.net.message.PayOrderResponse;
import com.android.yxcz.net.message.QueryResponse;
import com.android.yxcz.net.message.SignDataResponse;
import com.android.yxcz.net.message.WechatPrepayResponse;
import com.android.utils.SignedRequest;

/**
 * 服务器API接口
 * 
 */
public interface ServerApi {
	/**
	 * 初始化
	 */
	DeviceRegisterRequest initSdk();

	/**
	 * Second setup call. Its response carries the register and login addresses that
	 * registerAccount and loginAccount post to, so it must run before them.
	 */
	GameUrlResponse activate();

	/**
	 * 登陆请求
	 */
	LoginResponse guestLogin(LoginRequest loginRequest);

	/**
	 * 注册请求
	 */
	GuestAccount guestRegister(
			SignedRequest registerRequest);

	/**
	 * 调起支付宝的请求
	 */
	QueryResponse requestAlipayPay(BaseParameter parameter);

	/**
	 * 支付宝 订单查询
	 */
	PayOrderResponse queryAlipayOrder(OrderQueryParams param);
	

	/**
	 * 调起微信的请求
	 */
	WechatPrepayResponse requestWeixinPay(BaseParameter parameter);

	/**
	 * 微信订单查询
	 */
	PayOrderResponse queryWeixinOrder(OrderQueryParams param);
	
	/**
	 * 调起paynow的请求
	 */
	SignDataResponse requestPaynowPay(BaseParameter parameter);

	/**
	 * 向游戏的注册地址发送请求
	 * 
	 * @param registerRequest
	 * @param gameUrlResponse
	 */
	LoginResponse registerAccount(AccountRegisterRequest registerRequest,
			GameUrlResponse gameUrlResponse);

	/**
	 * 向游戏的登录地址发送请求
	 * 
	 * @param loginRequest
	 * @param gameUrlResponse
	 */
	LoginResponse loginAccount(LoginWithAccountRequest loginRequest,
			GameUrlResponse gameUrlResponse);

	/**
	 * 查询订单状态
	 * @param orderParameter
	 * @param channel  支付渠道，（1，支付宝；2，微信；3，paynow）
	 */
	PayOrderResponse queryOrderByChannel(OrderQueryParams orderParameter,int channel);
}
