package com.android.yxcz.agreement2;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.sdk.f.c;
import com.android.utils.SignedRequest;

final class RegisterButtonTouchListener2 implements View.OnTouchListener {
	
	private RegisterView registerView;
	
	RegisterButtonTouchListener2(RegisterView registerView) {
		this.registerView=registerView; 
	}

	/**
	 * On down (0) the background takes a pressed colour, and on up (1) or cancel (3) the normal one
	 * returns. The 15/320 radius matches RegisterView's, and false lets the click through.
	 */
	public final boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == 0) {
			v.setBackground(SignedRequest.createRoundRect(c.c(registerView.context)*15/320,0,-5592406));
		} else {
			if (event.getAction() == 1 || event.getAction() == 3) {
				v.setBackground(SignedRequest.createRoundRect(c.c(registerView.context)*15/320,0,-24064));
			}
		}
		return false;
	}
}
