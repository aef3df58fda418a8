/*
 * Dialog button handler that dismisses the dialog and then finishes the activity it was
 * constructed with; SignedRequest.showMessageDialog attaches it as the positive button.
 */
package com.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

final class FinishOnClickListener
        implements android.content.DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissing first means the dialog is not still attached to the window when it is
        // destroyed; the cast below throws ClassCastException if the stored context is not an
        // Activity.
        dialog.dismiss();
        ((Activity) context).finish();
    }

    FinishOnClickListener(Context context) {
        this.context = context;
    }

    private final Context context;

}
