/*
 * On press the view gets a rounded 0xffaaaaaa background with second argument 0, and on release or
 * cancel a 0xffFFa200 one with second argument 2. Both use radius c.c(activity) * 15 / 320.
 */
package com.android.sdk.login;

import android.view.MotionEvent;
import android.view.View;

final class GiftThreeTouchListener implements View.OnTouchListener {
	private ListProActivity activity;
	GiftThreeTouchListener(ListProActivity activity) {
		this.activity = activity;
	}
	public final boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackground(ListProActivity.createRoundedBackground(com.alipay.sdk.f.c.c(activity)*15/320, 0, 0xffaaaaaa));
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			v.setBackground(ListProActivity.createRoundedBackground(com.alipay.sdk.f.c.c(activity)*15/320, 2, 0xffFFa200));
		}
		
		// False lets the touch carry on to the click listener.
		return false;
	}
}
