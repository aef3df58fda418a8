/*
 * Gives the login button a pressed look: a grey rounded background while it is pressed, and an
 * accent-colored one again on release or cancel.
 */
package com.android.yxcz.agreement;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.sdk.f.c;
import com.android.utils.SignedRequest;

final class LoginTouchListener implements View.OnTouchListener {
	
	private LoginView loginView;
	
	LoginTouchListener(LoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackground(SignedRequest.createRoundRect(c.c(loginView.context) * 15 / 320, 0, 0xFFAAAAAA));
		} else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
			view.setBackground(SignedRequest.createRoundRect(c.c(loginView.context) * 15 / 320, 0, 0xFFFFA200));
		}
		// Returning false lets the button go on to deliver its click to LoginView.onClick.
		return false;
	}

}
