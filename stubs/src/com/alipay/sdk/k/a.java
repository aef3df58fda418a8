package com.alipay.sdk.k;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the Alipay SDK's loading-dialog host: only the fields that its dialog (b) and the
 * dialog's runnable (c) read.
 */
public class a {
    /** The spinner image, base64-encoded; none ships with the stand-in. */
    static String a = "";
    /** Whether the dialog can be cancelled. */
    boolean b;
    /** The dialog, built on first show. */
    Dialog c;
    /** The context the dialog shows on. */
    Context g;
    /** The dialog's label. */
    String h;
}
