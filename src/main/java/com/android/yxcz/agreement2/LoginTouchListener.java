/*
 * Uses the same press and release drawables as GuestLoginTouchListener, with one difference: the
 * restored drawable keeps second argument 0 instead of the scaled 2 / 320. Both drawables take
 * their radius from loginView.context.
 */
package com.android.yxcz.agreement2;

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
	public final boolean onTouch(View view,
			MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackground(SignedRequest
					.createRoundRect((c
							.c(this.loginView.context) * 15 / 320), (0F), -5592406));
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			view.setBackground(SignedRequest.createRoundRect(
					(c
							.c(this.loginView.context) * 15 / 320), (0F), -24064));
		}
		// The event is not consumed, so the click still fires.
		return false;
	}
}
