/*
 * Final class holding one private static int value named for a view.
 */
package com.android.yxcz;

public final class ViewIds {

    private static int viewMain = 2131230720;

}
