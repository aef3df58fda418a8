package com.android.yxcz.agreement2;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.sdk.f.c;
import com.android.utils.SignedRequest;

final class RegisterButtonTouchListener implements View.OnTouchListener {
	
	private RegisterView registerView;
	
	RegisterButtonTouchListener(RegisterView registerView) {
		this.registerView=registerView; 
	}

	/**
	 * On down the background takes a pressed colour, and on up or cancel the normal one
	 * returns. The 15/320 radius matches RegisterView's, and false lets the click through.
	 */
	public final boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackground(SignedRequest.createRoundRect(c.c(registerView.context)*15/320,0,-5592406));
		} else {
			if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
				v.setBackground(SignedRequest.createRoundRect(c.c(registerView.context)*15/320,0,-24064));
			}
		}
		return false;
	}
}
