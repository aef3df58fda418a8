package com.android.yxcz.agreement2;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.sdk.f.c;
import com.android.utils.SignedRequest;

final class LoginButtonTouchListener implements View.OnTouchListener {
	private LoginView loginView;
	LoginButtonTouchListener(LoginView loginView)
	{

		this.loginView = loginView;
	}

	@Override
	public final boolean onTouch(View paramView,
			MotionEvent paramMotionEvent) {
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			paramView.setBackground(SignedRequest
					.createRoundRect((c
							.c(this.loginView.context) * 15 / 320), (0F), -5592406));

		} else if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP || paramMotionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
			paramView.setBackground(SignedRequest
					.createRoundRect((c
							.c(this.loginView.context) * 15 / 320),
							(c.c(this.loginView.context) * 2 / 320), -24064));

		}
		return false;
	}
}
