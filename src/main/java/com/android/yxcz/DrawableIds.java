/*
 * Final class holding three private static int values named for icons.
 */
package com.android.yxcz;

public final class DrawableIds {

    private static int iconPrimary = 2130837504;

    private static int iconSecondary = 2130837505;

    private static int iconTertiary = 2130837506;
}
