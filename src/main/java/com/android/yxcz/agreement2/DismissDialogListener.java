/*
 * Dialog button handler that dismisses the dialog and then finishes the pay view's host, whose
 * context must be an Activity for the cast to succeed.
 */
package com.android.yxcz.agreement2;

import android.app.Activity;
import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

	private PayChoiceView payView;
	
	DismissDialogListener(PayChoiceView payView) {
		this.payView=payView;
	}

	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		((Activity) payView.context).finish();
	}
}
