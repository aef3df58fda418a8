package com.android.game.mpay;

/**
 * PayManager.pay matches these names case-insensitively, so renaming a constant changes routing.
 */
public enum PayType {
    WXPAY, ALIPAY;
}
