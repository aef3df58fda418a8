/*
 * Final class holding one private static int value named for a layout.
 */
package com.android.yxcz;

public final class LayoutIds {

    private static int layoutMain = 2130903040;
}
