package com.android.sdk.login;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.utils.Logger;

/**
 * Started by CReceiver when the network comes back: runs the SDK start-up that LoginActivity
 * skipped while offline, unless it has already succeeded, then stops itself.
 */
public class CService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LoginManager manager = LoginManager.getInstance(this);
        if (!manager.initialized) {
            Logger.log("network back, starting the SDK");
            manager.init();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
