package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat open SDK's client, a billing service that can't be had here.
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    /** True only when the WeChat app (package com.tencent.mm) is installed on the device. */
    boolean isWXAppInstalled();

    int getWXAppSupportAPI();

    /** Hands the request to the WeChat app; the stand-in has no app, so no payment follows. */
    boolean sendReq(PayReq req);
}
