/*
 * Gives the pay panel's Alipay button touch feedback by swapping its bitmap, reaching the button
 * through the PayChoiceView handed to the constructor.
 */
package com.android.yxcz.agreement2;

import android.view.MotionEvent;
import android.view.View;

import com.android.utils.ResourceLoader;

final class AlipayTouchListener implements View.OnTouchListener {

	private PayChoiceView payView;
	
	AlipayTouchListener(PayChoiceView payView) {
		this.payView=payView; 
	}

	public final boolean onTouch(final View v, final MotionEvent event) {
		// Down shows the pressed image; up and cancel restore it.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.payView.alipayButton.setImageBitmap(ResourceLoader.loadBitmap(17));
		} else {
			if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
				this.payView.alipayButton.setImageBitmap(ResourceLoader.loadBitmap(16));
			}
		}
		// Returning false leaves the event unconsumed, so the button's own click handling still
		// runs and PayChoiceView.onClick receives the tap.
		return false;
	}
}
