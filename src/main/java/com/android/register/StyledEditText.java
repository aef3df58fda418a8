/*
 * An EditText whose constructors are all private, so only code inside this class can create one.
 * The one- and two-argument forms chain down to the three-argument form, which passes the platform
 * editTextStyle to the superclass as its default style attribute.
 */
package com.android.register;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

public final class StyledEditText extends EditText
{
	private Drawable   drawable;
	private Context  context;

	private StyledEditText(Context context) {
		this(context, null);
	}

	private StyledEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	private StyledEditText(Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, android.R.attr.editTextStyle);
		TypedArray typedArray =
		         context.obtainStyledAttributes(attrs,
		                                            new int[] { android.R.style.Widget_EditText }, 0,
		                                            android.R.attr.editTextStyle);
		typedArray.recycle();
	}
}
