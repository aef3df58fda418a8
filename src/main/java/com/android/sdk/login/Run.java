/*
 * Test screen that obtains a CzManager with fixed arguments and shows one button; clicking it goes
 * through RunClickListener to czManager.show. The other lifecycle methods only log.
 */
package com.android.sdk.login;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

/***
 * 运行界面
 */
public class Run extends Activity {

	private static final String TAG = Run.class.getSimpleName();

	/**
	 * Package-private so RunClickListener can reach it through the activity.
	 */
	CzManager czManager;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before the views, so it is set by the time the button can be clicked.
		czManager = CzManager.getInstance(this, 8, 1, 777777,
				"YOUR_APP_KEY");
		LinearLayout llMain = new LinearLayout(this);
		setContentView(llMain);
		// Integer.MAX_VALUE is 0x7FFFFFFF, which is white at about half opacity.
		llMain.setBackgroundColor(Integer.MAX_VALUE);
		llMain.setOrientation(LinearLayout.VERTICAL);
		// 请求SDK用户
		Button requestButton = new Button(this);
		llMain.addView(requestButton, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		requestButton.setText("\u8bf7\u6c42SDK");
		// 0xffaaaaaa is opaque grey.
		requestButton.setBackgroundColor(0xffaaaaaa);
		requestButton.setOnClickListener(new RunClickListener(this));

	}

	protected void onDestroy() {
		super.onDestroy();
		Log.i(TAG, "Run\u8c03\u7528\u4e86OnRestart\u65b9\u6cd5");
	}

	protected void onPause() {
		super.onPause();
		Log.i(TAG, "Run\u8c03\u7528\u4e86OnPause\u65b9\u6cd5");
	}

	protected void onRestart() {
		super.onRestart();
		Log.i(TAG, "Run\u8c03\u7528\u4e86OnRestart\u65b9\u6cd5");
	}

	protected void onResume() {
		super.onResume();
		Log.i(TAG, "Run\u8c03\u7528\u4e86OnResume\u65b9\u6cd5");
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	protected void onStart() {
		super.onStart();
		Log.i(TAG, "Run\u8c03\u7528\u4e86OnStart\u65b9\u6cd5");
	}

	protected void onStop() {
		super.onStop();
		Log.i(TAG, "Run\u8c03\u7528\u4e86OnStop\u65b9\u6cd5");
	}

}
