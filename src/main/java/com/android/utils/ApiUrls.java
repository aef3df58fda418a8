/*
 * Holds the server endpoint addresses the SDK uses: initialization, activation, guest registration
 * and login, a payment list, and a pay plus order-query address for each of three payment
 * services. All are private static fields assigned once, in the static initializer, when the class
 * is loaded.
 */
package com.android.utils;

public final class ApiUrls {
    private static String INIT_URL;
    private static String ACTIVATE_URL;
    private static String GUEST_REGISTER_URL;
    private static String GUEST_LOGIN_URL;
    private static String WEIXIN_PAY_URL;
    private static String WEIXIN_QUERY_URL;
    private static String ALIPAY_PAY_URL;
    private static String ALIPAY_QUERY_URL;
    private static String PAYMENT_LIST_URL;
    private static String PAYNOW_PAY_URL;
    private static String PAYNOW_QUERY_URL;

    static {
        ApiUrls.INIT_URL = "https://api.gamesdk.example/sdk/init";
        ApiUrls.ACTIVATE_URL = "https://api.gamesdk.example/sdk/activate";
        ApiUrls.GUEST_REGISTER_URL = "https://api.gamesdk.example/sdk/guest/register";
        ApiUrls.GUEST_LOGIN_URL = "https://api.gamesdk.example/sdk/guest/login";
        // Each payment service has a pair of addresses under one path prefix, differing only in a
        // final gamepay or orderquery segment.
        ApiUrls.WEIXIN_PAY_URL = "https://api.gamesdk.example/payment/weixin/gamepay";
        ApiUrls.WEIXIN_QUERY_URL = "https://api.gamesdk.example/payment/weixin/orderquery";
        ApiUrls.ALIPAY_PAY_URL = "https://api.gamesdk.example//payment/alipay/gamepay";
        ApiUrls.ALIPAY_QUERY_URL = "https://api.gamesdk.example/payment/alipay/orderquery";
        ApiUrls.PAYMENT_LIST_URL = "https://api.gamesdk.example/payment/list";
        ApiUrls.PAYNOW_PAY_URL = "https://api.gamesdk.example/payment/paynow/gamepay";
        ApiUrls.PAYNOW_QUERY_URL = "https://api.gamesdk.example/payment/paynow/orderquery";

    }
}
