/*
 * Button listener for Run that calls the activity's czManager.show with 1 and a new
 * LoginMsgHandler built from this listener.
 */
package com.android.sdk.login;

import android.view.View;

final class RunClickListener implements View.OnClickListener {

	Run activity;

	RunClickListener(Run activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.czManager.show(1, new LoginMsgHandler(this));
	}
}
