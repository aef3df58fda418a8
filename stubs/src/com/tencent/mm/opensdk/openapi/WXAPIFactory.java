package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat open SDK's factory: its client looks for the WeChat app on the device
 * and forwards nothing, as WeChat itself can't be had here.
 */
public final class WXAPIFactory {

    public static IWXAPI createWXAPI(final Context context, final String appId) {
        return new IWXAPI() {
            private String registered = appId;

            public boolean registerApp(String id) {
                registered = id;
                return id != null;
            }

            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            public int getWXAppSupportAPI() {
                return isWXAppInstalled() ? 0x22000001 : 0;
            }

            public boolean sendReq(PayReq req) {
                return registered != null && isWXAppInstalled();
            }
        };
    }
}
