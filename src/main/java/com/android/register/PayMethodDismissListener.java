package com.android.register;

import android.app.Activity;
import android.content.DialogInterface;

final class PayMethodDismissListener implements DialogInterface.OnClickListener {
    private PayOrderView owner;

    PayMethodDismissListener(PayOrderView contentView) {
        owner = contentView;
    }

    /**
     * Closes the install-WeChat prompt and then finishes the owner's activity, so the owner's
     * context must be an Activity.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((Activity) owner.context).finish();
    }
}
