/*
 * Shows a payment screen as a single view centred on a translucent dark background, picking the
 * view class from a mode. onCreate reads the mode from UserInfoStore and forces 3 on large
 * screens. On phones it locks the orientation to portrait for 1 or landscape for 2 and maps any
 * other value to 1, then builds the layout through addPayView. currentTag survives recreation
 * through the instance state under "currTag".
 */
package com.android.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.register.PayOrderView;
import com.android.yxcz.agreement2.PayChoiceView;
import com.android.yxcz.agreement.PaymentView;
import com.android.utils.SignedRequest;
import com.android.utils.UserInfoStore;

/**
 * 充值页面
 * 
 * <p>
 * 根据设备类型和屏幕模式添加对应的充值视图
 */
public class PayActivity extends Activity implements View.OnClickListener {

	// ------------------------------------------->属性
	private static final String TAG = PayActivity.class.getSimpleName();

	// 根布局
	private RelativeLayout rootLayout;
	// 上下文
	private Context context;
	// 当前tag
	private String currentTag = "";

	/**
	 * Holds the mode as adjusted by onCreate, which is always 1, 2 or 3 once onCreate has set it.
	 */
	private int mode;
	//添加要呈现的内容视图
	private LinearLayout contentView;
	@Override
	public void onClick(View view) {
	}
	
	/***
	 * 添加充值界面视图
	 * 1: 竖屏, 2: 横屏, 3: 平板
	 * */
	private void addPayView(int mode) {
		// onCreate has already created and set rootLayout, so this branch only matters if
		// addPayView runs while it is still null.
		if(rootLayout==null){
			rootLayout = new RelativeLayout(this);
			setContentView(rootLayout);
		}
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        		ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // onCreate only passes 1, 2 or 3, so one branch always assigns contentView before it is
        // tagged and added.
        if (mode==1) {
        	contentView = new PaymentView(this);
		} else if(mode==2){
			contentView = new PayOrderView(this);
		}else if(mode==3){
			contentView = new PayChoiceView(this);
		}
        contentView.setTag("pay");
    	rootLayout.addView(contentView,params);
	}

	// ------------------------------------------>生命周期方法

	/***
	 * OnCreate调用
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// On recreation the saved tag is read here and again in onRestoreInstanceState.
		if (null != savedInstanceState) {
			currentTag = savedInstanceState.getString("currTag");
		}
		Log.i(TAG, "PayActivity\u8c03\u7528\u4e86OnCreate\u65b9\u6cd5");
		// 读取用户配置
		mode = UserInfoStore.getMode(this);
		//如果是android平板
		if(SignedRequest.isLargeScreen(this)){
			Log.i(TAG, "\u5f53\u524d\u7684\u8bbe\u5907\u4e3aandroid\u5e73\u677f ");
			mode = 3;
			
		}else{//手机设备 根据不同的模式进行设置
			Log.i(TAG, "\u5f53\u524d\u7684\u8bbe\u5907\u4e3a\u624b\u673a\u8bbe\u5907 ");
			if (mode == 1) {// 竖屏
				// The check skips the call when the requested orientation already matches, for
				// example after a recreate.
				if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
					this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			} else if (mode == 2) {// 横屏
				if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
					this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
			} else {
				mode = 1;
			}
		}
		Log.i(TAG, "mode-------------->" + mode);

		rootLayout = new RelativeLayout(this);
		// 0x4C000000 is black with alpha 0x4C (76 of 255, about 30%), so the screen behind shows
		// through.
		rootLayout.setBackgroundColor(0x4C000000);
		this.setContentView(rootLayout);
		addPayView(mode);
	
    	
	}

	/***
	 * OnDestory调用
	 */
	protected void onDestroy() {
		super.onDestroy();
		Log.i(TAG, "PayActivity\u8c03\u7528\u4e86OnDestroy\u65b9\u6cd5");
	}

	/***
	 * OnPause调用
	 */
	protected void onPause() {
		super.onPause();
		Log.i(TAG, "PayActivity\u8c03\u7528\u4e86OnPause\u65b9\u6cd5");
	}

	/***
	 * OnRestart调用
	 */
	protected void onRestart() {
		super.onRestart();
		Log.i(TAG, "PayActivity\u8c03\u7528\u4e86OnRestart\u65b9\u6cd5");
	}

	/***
	 * OnRestoreInstanceState调用
	 */
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Runs after onStart and overwrites currentTag with the same saved value that onCreate
		// read.
		this.currentTag = savedInstanceState.getString("currTag");
	}

	/***
	 * OnResume调用
	 */
	protected void onResume() {
		super.onResume();
		Log.i(TAG, "PayActivity\u8c03\u7528\u4e86OnResume\u65b9\u6cd5" + currentTag);
	}

	/***
	 * OnSaveInstaceState调用
	 */
	protected void onSaveInstanceState(Bundle outState) {
		// Saves currentTag under the key that onCreate and onRestoreInstanceState read back.
		outState.putString("currTag", currentTag);
		super.onSaveInstanceState(outState);
	}

	/***
	 * OnStart调用
	 */
	protected void onStart() {
		super.onStart();
		Log.i(TAG, "PayActivity\u8c03\u7528\u4e86OnStart\u65b9\u6cd5");
	}

	/***
	 * OnStop调用
	 */
	protected void onStop() {
		super.onStop();
		Log.i(TAG, "PayActivity\u8c03\u7528\u4e86OnStop\u65b9\u6cd5");
	}

}
