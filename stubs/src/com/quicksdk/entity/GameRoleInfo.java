package com.quicksdk.entity;

/**
 * Stand-in for QuickSDK's record of the game's role, which the game hands to the adapter.
 */
public class GameRoleInfo {
    private String gameRoleName;

    public String getGameRoleName() {
        return gameRoleName;
    }

    public void setGameRoleName(String gameRoleName) {
        this.gameRoleName = gameRoleName;
    }
}
