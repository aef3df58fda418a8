/*
 * A singleton facade that forwards payment requests to the PayLauncher singleton. getInstance
 * creates it once from the first context, and sendReq passes all seven arguments through
 * unchanged.
 */
package com.android.game.paymanager;

import android.content.Context;

public class ReqPayManager{

	private static ReqPayManager instance = null;
	
	private PayLauncher launcher;
	
	
	private ReqPayManager(Context context){
		
		launcher = PayLauncher.getInstance(context);
		
	}
	
	public static ReqPayManager getInstance(Context context){
		
		if(instance == null){
			instance = new ReqPayManager(context);
		}
		
		return instance;
	}
	
	public void sendReq(String userId, String pkgName, int fee, String roleName, String levelName, int levelValue, String extras){

		launcher.launchPay(userId, pkgName, fee, roleName, levelName, levelValue, extras);
	}
}
