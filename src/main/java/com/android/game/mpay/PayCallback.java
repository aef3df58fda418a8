/*
 * Reports how a payment attempt ended: success, failure with code and message, or cancel.
 */
package com.android.game.mpay;

public interface PayCallback {
    void onSuccess();

    void onFailure(int errorCode, String errorMessage);

    void onCancel();
}
