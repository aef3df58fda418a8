/*
 * Declares an empty final class with no fields or methods.
 */
package com.android.yxcz;

public final class NoopHolderB {
}
