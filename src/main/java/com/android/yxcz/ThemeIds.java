/*
 * Final class holding two private static int values named for themes.
 */
package com.android.yxcz;

public final class ThemeIds {

    private static int themePrimary = 2130968576;

    private static int themeSecondary = 2130968577;
}
