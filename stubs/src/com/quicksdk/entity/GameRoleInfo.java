package com.quicksdk.entity;

/**
 * Stand-in for QuickSDK's record of the game's role, which the game hands to the adapter.
 */
public class GameRoleInfo {
}
