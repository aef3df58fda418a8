/*
 * Reacts to each broadcast it receives by checking mobile and Wi-Fi state through
 * ConnectivityManager. When either network is connected, it starts CService. It keeps no state, so
 * every delivery repeats the check and may start the service again.
 */
package com.android.sdk.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.utils.Logger;

public class CReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // 设备不支持某种网络类型时返回null
        if ((mobNetInfo != null && mobNetInfo.isConnected()) || (wifiNetInfo != null && wifiNetInfo.isConnected())) {
            Logger.log("网络重新连接");
            Intent i = new Intent(context, CService.class);
            context.startService(i);
        }
    }

}
