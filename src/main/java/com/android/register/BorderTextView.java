/*
 * A TextView that replaces its own background on every draw with a white rectangle that has a
 * 2-pixel orange stroke, square left corners and 15-pixel rounded right corners.
 */
package com.android.register;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

public final class BorderTextView extends TextView
{
	private Drawable backgroundDrawable;

	public BorderTextView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The text is drawn before the background is swapped, and View draws the background ahead
		// of onDraw, so a drawable built here shows from the next draw pass onward.
		super.onDraw(canvas);

		GradientDrawable background = new GradientDrawable();
		background.setShape(GradientDrawable.RECTANGLE);
		background.setColor(Color.WHITE);
		this.setBackground(background);
		float radius = 15.0f;
		// Radii come as x,y pairs in the order top-left, top-right, bottom-right, bottom-left, so
		// only the right edge is rounded.
		background.setCornerRadii(new float[] { 0, 0,        // 左上角
												radius, radius,   // 右上角
												radius, radius,   // 右下角
												0, 0 });         // 左下角
		background.setStroke(2, Color.parseColor("#ffa200"));
		this.setBackgroundDrawable(background);
	}
}
