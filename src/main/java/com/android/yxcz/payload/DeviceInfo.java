/*
 * Collects a snapshot of the device and app setup for the server: IMEI, screen size in pixels, OS
 * release, current network type, platform code 2 and the package, game and channel ids from
 * UserInfoStore. The context constructor reads every value once and toJson only serializes them;
 * the no-argument constructor leaves zeros and nulls. The private static helpers post bodies
 * through HttpRequestClient and tag each request with the id from
 * OrderQueryParams.resolveDeviceId.
 */
package com.android.yxcz.payload;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.alipay.android.a.a.a.n;
import com.android.yxcz.net.message.OrderQueryParams;
import com.android.utils.UserInfoStore;
import com.network.http.client.HttpRequestClient;

import org.json.JSONObject;

public class DeviceInfo implements JsonPayload {
    private int channelId;
    private String imei;
    private int gameId;
    private String network;
    private String osVersion;
    private int packageId;
    private int platform;
    private int screenHeight;
    private int screenWidth;
    private int sdkVersion;

    public DeviceInfo() {
    }

    public DeviceInfo(Context context) {
        this.sdkVersion = 2;
        this.packageId = UserInfoStore.getPackageId(context);

        // getDeviceId needs the phone-state permission, and a SecurityException thrown here is not
        // caught, so construction fails.
        this.imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        // Both sizes come from the same display metrics in pixels, so they follow the current
        // orientation.
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        this.gameId = UserInfoStore.getGameId(context);
        this.channelId = UserInfoStore.getChannelId(context);
        this.platform = 2;
        this.osVersion = Build.VERSION.RELEASE;

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        // getTypeName gives names such as WIFI or MOBILE. With no active network the field becomes
        // the empty string instead of null, so the network key stays in toJson.
        this.network = activeNetworkInfo == null ? null : activeNetworkInfo.getTypeName();
        if (this.network == null) {
            this.network = "";
        }
    }

    @Override
    public final Object toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("sdk_version", this.sdkVersion);
            object.put("imei", this.imei);
            object.put("screenWidth", this.screenWidth);
            object.put("screenHeight", this.screenHeight);
            object.put("gameId", this.gameId);
            object.put("packageId", this.packageId);
            object.put("channelId", this.channelId);
            object.put("osVersion", this.osVersion);
            object.put("platform", this.platform);
            object.put("network", this.network);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public final void parseJson(JSONObject object) {

    }

    @Override
    public final String getPath() {
        return "";
    }

    /**
     * Sends without waiting; the callback goes unchanged to the client together with the resolved
     * device id.
     */
    private static void postRequestAsync(String url, String body, Context context, n callback) {
        HttpRequestClient.getInstance(context).postAsync(url, body, OrderQueryParams.resolveDeviceId(context), callback);
    }

    /**
     * Returns the client's response text for the posted body.
     */
    private static String postRequest(String url, String body, Context context) {
        return HttpRequestClient.getInstance(context).post(url, body, OrderQueryParams.resolveDeviceId(context));
    }

    /**
     * Returns the same id the post helpers attach to each request, not the IMEI kept in this
     * object.
     */
    public static String getDeviceToken(Context context) {
        return OrderQueryParams.resolveDeviceId(context);
    }
}
