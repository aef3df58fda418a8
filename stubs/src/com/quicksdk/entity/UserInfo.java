/*
 * Plain holder for uid, user name and token, each null until set.
 */
package com.quicksdk.entity;

/**
 * Stand-in for QuickSDK's signed-in user.
 */
public class UserInfo {
    private String uid;
    private String userName;
    private String token;

    public String getUID() {
        return uid;
    }

    public void setUID(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
