/*
 * Final class holding three private static int values named for animations.
 */
package com.android.yxcz;

public final class AnimIds {

    private static int animExit = 2131034113;

    private static int animEnter = 2131034112;

    private static int animPop = 2131034114;
}
