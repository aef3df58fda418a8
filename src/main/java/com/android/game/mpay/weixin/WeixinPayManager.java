/*
 * Starts WeChat payments through the WeChat open SDK and relays their result to a PayCallback.
 * create keeps one process-wide instance built with double-checked locking, so the context passed
 * on later calls is ignored. pay saves the callback and registers a fresh IWXAPI for the app id.
 * It then either fails at once when WeChat is missing or too old, or sends a PayReq built from the
 * given prepay fields and signature. notifyResult takes the outcome, maps the error code to a
 * callback and clears the listener, so each payment reports at most once.
 */
package com.android.game.mpay.weixin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.android.game.mpay.PayCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * <p>标题: WeixinPayManager.java</p>
 * <p>功能: 微信支付管理</p>
 */
public class WeixinPayManager {

	private static WeixinPayManager 	instance;
	
	private static final String			tag = WeixinPayManager.class.getSimpleName();
	
	private static int					typeOne = 1;

	private static int					typeTwo = 2;
	
	private static int					typeThree = 3;
	
	private PayCallback 				listener;
	private String						timeStamp;
	private String 						tradeNo;
	
	private Context						context;
	private IWXAPI 						api;
	
	private WeixinPayManager(Activity context) {
		this.context = context;
	}
	
	public static WeixinPayManager create(Activity context) {
		if (instance == null) {
			synchronized (WeixinPayManager.class) {
				if (instance == null) {
					instance = new WeixinPayManager(context);
				}
			}
		}
		return instance;
	}

	private void register(String weixinAppId) {
		api = WXAPIFactory.createWXAPI(context, null);
		api.registerApp(weixinAppId);
	}
	
	/**
	 * 判断微信版本是否支持api
	 */
	private boolean isWeixinReady() {
		// Requires api to be created first, which pay does just before calling this. All three
		// checks must pass: the package list, the SDK's own install check and a minimum supported
		// API level.
		return isPackageInstalled("com.tencent.mm")
	            && api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 570425345;
	}
	
	/**
	 * 判断是否安装了指定包名的应用
	 */
	private boolean isPackageInstalled(String packageName) {  
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
	        // Linear scan that returns on the first exact package-name match; a null list counts
	        // as not installed.
	        for (int i = 0; i < packages.size(); i++) {  
	            PackageInfo packageInfo = packages.get(i);  
	            if (packageInfo.packageName.equals(packageName)) {  
	                return true;  
	            }
	        }
        }
        return false;  
    }
	
	/**
     * 判断当前手机上是否已安装微信
     */
    private boolean isWeixinInstalled() {
        List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
        if (null != packageInfoList) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                PackageInfo pn = packageInfoList.get(i);
                if (pn.packageName.equals("com.tencent.mm")) { //"com.tencent.mm"是微信的包名
                    return true;
                }
            }
        }
        return false;
    }
    
    public final IWXAPI getApi() {
		return api;
	}

	public final void notifyResult(int errCode, String errorMessage) {
    	if (listener != null) {
	         // Codes other than 0, -2 and -1 trigger no callback but still clear the listener
	         // below.
	         if (errCode == 0) { // 支付成功
	         	listener.onSuccess();
	         } else if (errCode == -2) { // 用户取消
	         	Log.i(tag, "支付取消");
	         	listener.onCancel();
	         } else if (errCode == -1) { // 支付出错
	         	listener.onFailure(3, errorMessage);
	         }
         	// Clearing here makes a repeated notifyResult a no-op until pay sets a new listener.
         	listener = null;
    	}
    }
    
    public final void pay(String weixinAppId, String partnerid, String prepayid, String nonceStr, 
    							 String timeStamp, String sign, String tradeNo, PayCallback listener) {
    	this.timeStamp = timeStamp;
    	Log.i(tag, "time" + this.timeStamp);
    	Log.i(tag, "out_trade_no  " + tradeNo);
    	this.listener = listener;
    	api = WXAPIFactory.createWXAPI(context, null);
		api.registerApp(weixinAppId);
		
		// When not ready, the listener stays set after onFailure, unlike the path through
		// notifyResult.
		boolean weixinReady = isWeixinReady();
		if (!weixinReady) {
			if (listener != null) {
                listener.onFailure(1, "未安装微信或者微信版本过低");
            }
		} else {
			PayReq req = new PayReq();
	        req.appId = weixinAppId;
	        req.partnerId = partnerid;
	        req.prepayId = prepayid;
	        // Fixed package value that the WeChat pay request expects.
	        req.packageValue = "Sign=WXPay";
	        req.nonceStr= nonceStr;
	        req.timeStamp = timeStamp;
	        req.sign = sign;
	        api.sendReq(req);
		}
	}
}
