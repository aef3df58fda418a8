/*
 * Swaps the touched view's rounded background: 0xffaaaaaa with second argument 0 on press,
 * 0xffFFa200 with second argument 2 on release or cancel. The radius is c.c(activity) * 15 / 320,
 * so a value of 640 gives 30.
 */
package com.android.sdk.login;

import android.view.MotionEvent;
import android.view.View;

/***
 * 选中时按钮的背景
 */
final class GiftOneTouchListener implements View.OnTouchListener {
		private ListProActivity activity;
		GiftOneTouchListener(ListProActivity activity) {
			this.activity = activity;
		}
		public final boolean onTouch(View v, MotionEvent event) {

			//当按钮被按下的时候 执行
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackground(ListProActivity.createRoundedBackground(com.alipay.sdk.f.c.c(activity)*15/320, 0, 0xffaaaaaa));
				
			} 
			//当按钮被松开的时候 执行
			else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
				v.setBackground(ListProActivity.createRoundedBackground(com.alipay.sdk.f.c.c(activity)*15/320, 2, 0xffFFa200));
			}
			// Returning false leaves the event unconsumed, so the view's click handler still runs.
			return false;
		}
	}
