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
		// 0 is ACTION_DOWN and shows the pressed image. 1 is ACTION_UP and 3 is ACTION_CANCEL,
		// which restore it.
		if (event.getAction() == 0) {
			this.payView.alipayButton.setImageBitmap(ResourceLoader.loadBitmap(17));
		} else {
			if (event.getAction() == 1 || event.getAction() == 3) {
				this.payView.alipayButton.setImageBitmap(ResourceLoader.loadBitmap(16));
			}
		}
		// False leaves the event unconsumed, so clicks still fire.
		return false;
	}
}
