/*
 * Starts the payment screen. A lazily created singleton keeps the application context. Each
 * launchPay first saves a non-null user id to the "usermsg" preferences under "appid". It then
 * packs the order fields into Intent extras and starts PayActivity in a new task.
 */
package com.android.game.paymanager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.sdk.login.PayActivity;

/**
 * 支付页面启动器
 *
 */
public final class PayLauncher {

    private static PayLauncher instance = null;

    private Context context;

    private PayLauncher(Context context) {

        // Keeping the application context rather than the passed one stops this long-lived
        // singleton from holding on to an Activity.
        this.context = context.getApplicationContext();

    }

    public static PayLauncher getInstance(Context context) {

        // Only the first call's context is used; later calls return the same instance whatever
        // context they pass.
        if (instance == null) {
            instance = new PayLauncher(context);
        }

        return instance;
    }

    public final void launchPay(String userId, String pkgName, int fee, String roleName, String levelName,
                                int levelValue, String extras) {
        // A null userId skips the preference write but is still put into the Intent as a null
        // "appid" extra.
        if (userId != null) {

            SharedPreferences sp = context.getSharedPreferences("usermsg", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("appid", userId);
            // commit() writes synchronously, so the stored id is on disk before the activity is
            // started.
            edit.commit();
        }
        Intent intent = new Intent(context, PayActivity.class);
        // NEW_TASK is needed because startActivity is called on an application context rather than
        // an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("appid", userId);
        intent.putExtra("libao", pkgName);
        // The fee is sent as text with the yuan suffix; for example, a fee of 6 becomes "6元".
        intent.putExtra("money", fee + "元");
        intent.putExtra("gcid", roleName);
        intent.putExtra("gname", levelName);
        intent.putExtra("glv", levelValue);
        intent.putExtra("grid", extras);
        context.startActivity(intent);
    }

}
