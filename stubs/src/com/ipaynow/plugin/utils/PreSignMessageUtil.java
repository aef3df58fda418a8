package com.ipaynow.plugin.utils;

/**
 * Stand-in for the ipaynow plugin's pre-sign message: only the merchant's reserved field, which
 * the stand-in leaves unset.
 */
public class PreSignMessageUtil {
    public String mhtReserved;
}
