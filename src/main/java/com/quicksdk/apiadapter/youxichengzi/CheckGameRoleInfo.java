package com.quicksdk.apiadapter.youxichengzi;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Keeps the game role info the host last handed to the adapter.
 */
public class CheckGameRoleInfo {

    private static GameRoleInfo gameRoleInfo;

    public static void setGameRoleInfo(GameRoleInfo info) {
        gameRoleInfo = info;
    }
}
