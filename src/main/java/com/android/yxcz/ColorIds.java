/*
 * Final class holding three private static int values named for colours.
 */
package com.android.yxcz;

public final class ColorIds {

    private static int colorBackground = 2131099649;

    private static int colorPrimary = 2131099650;

    private static int colorAccent = 2131099648;
}
