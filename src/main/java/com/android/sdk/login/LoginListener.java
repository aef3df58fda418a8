/*
 * Receives a login result as a status number, a code and a uid.
 */
package com.android.sdk.login;

public interface LoginListener {

    public void login_msg(int status, String code, String uid);
}
