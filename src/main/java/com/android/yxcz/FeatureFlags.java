/*
 * Final class holding one private static boolean, initialised to true.
 */
package com.android.yxcz;

public final class FeatureFlags {

    private static boolean enabled = true;
	
}
