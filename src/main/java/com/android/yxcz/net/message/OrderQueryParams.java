/*
 * Request payload for querying an order. The Context constructor fills sdk version 2, game,
 * package, channel and device ids from UserInfoStore, plus the current time in seconds. The caller
 * sets outTradeNo, and toJson writes these seven values. resolveDeviceId is a separate static
 * lookup with a fixed fallback.
 */
package com.android.yxcz.net.message;

import android.content.Context;

import com.android.yxcz.database.UserDao;
import com.android.yxcz.payload.JsonPayload;
import com.android.utils.UserInfoStore;

import org.json.JSONObject;

public class OrderQueryParams implements JsonPayload {

    private int sdkVersion;

    private String deviceId;

    public String outTradeNo;

    private int time;

    private int packageId;

    private int channelId;

    private int gameId;

    public OrderQueryParams() {

    }

    public OrderQueryParams(Context context) {

        this.sdkVersion = 2;
        this.packageId = UserInfoStore.getPackageId(context);
        this.gameId = UserInfoStore.getGameId(context);
        this.channelId = UserInfoStore.getChannelId(context);
        this.deviceId = UserInfoStore.getDeviceId(context);
        this.time = getCurrentTimeSeconds();
    }

    private static int getCurrentTimeSeconds() {

        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * Returns deviceRecord.e() when the record exists and that value is not empty by
     * UserDao.isEmpty. Otherwise it returns a fixed string made only of 'f' characters.
     */
    public static String resolveDeviceId(Context context) {

        com.a.a.d.a deviceRecord = com.a.a.d.b.a(context);
        return ((deviceRecord != null) && (!UserDao.isEmpty(deviceRecord.e()))) ? deviceRecord.e() : "ffffffffffffffffffffffff";
    }

    @Override
    public final Object toJson() {

        JSONObject json = null;
        // Any failure returns null instead of a partial object; a null outTradeNo simply leaves
        // out "out_trade_no".
        try {
            json = new JSONObject();

            json.put("sdk_version", this.sdkVersion);
            json.put("gameId", this.gameId);
            json.put("packageId", this.packageId);
            json.put("device_id", this.deviceId);
            json.put("channelId", this.channelId);
            json.put("time", this.time);
            json.put("out_trade_no", this.outTradeNo);
        } catch (Exception e) {
            json = null;
        }

        return json;
    }

    @Override
    public final void parseJson(JSONObject json) {

    }

    @Override
    public final String getPath() {

        return null;
    }

}
