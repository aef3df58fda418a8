/*
 * Final class holding one private static int value named for a string.
 */
package com.android.yxcz;

public final class StringIds {

    private static int stringAppName = 2131165184;
}
