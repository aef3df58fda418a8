/*
 * Provides one shared entry point that stores the game, app and channel settings in LoginManager2
 * when it is first created, then forwards show requests to that loader's login start.
 */
package com.android.sdk.login;

import android.content.Context;

public class CzManager {

    private static CzManager instance = null;
    private LoginManager2 loader = null;

    private CzManager(Context context, int gameId, int appId, int chnId, String dip){

        loader = LoginManager2.getInstance(context);
        loader.saveConfig(gameId, appId, chnId, dip);
    }

    /**
     * Only the first call's arguments are saved; later calls return the existing instance and
     * ignore their context and IDs.
     */
    public static CzManager getInstance(Context context, int gameId, int appId, int chnId, String dip){

        if (instance == null) {

            instance = new CzManager(context, gameId, appId, chnId, dip);
        }
        return instance;
    }

    public void show(int mode, LoginListener callback){

        loader.startLogin(mode, callback);
    }

}
