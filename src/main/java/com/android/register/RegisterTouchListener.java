/*
 * Gives the register button pressed feedback: on press it draws the rounded background in grey,
 * and on release or cancel it restores the orange one, with the same radius RegisterPanel uses.
 */
package com.android.register;

import android.view.MotionEvent;
import android.view.View;
import com.alipay.sdk.f.c;
import com.android.utils.SignedRequest;

/**
 * 注册面板触摸监听器
 * 
 * 
 */
final class RegisterTouchListener implements View.OnTouchListener {
	private RegisterPanel panel;

	RegisterTouchListener(RegisterPanel panel) {
		this.panel = panel;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {			
			view.setBackground(SignedRequest.createRoundRect(c
					.c(panel.context) * 15 / 320, 0, 0xffaaaaaa));

		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			view.setBackground(SignedRequest.createRoundRect(c
					.c(panel.context) * 15 / 320, 0, 0xffffa200));

		}
		// Returning false leaves the event unconsumed, so the button's click listener still fires.
		return false;
	}

}
