/*
 * Shows a label next to a value in one horizontal row. The constructor adds a single inner
 * container. Each setLabelAndValue call clears that container and refills it with two wrapped text
 * views, each in its own sub-layout with its own gravity.
 */
package com.android.register;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class KeyValueRow extends LinearLayout
{
  private Context context;
  private LinearLayout rowContainer;
  private LinearLayout valueRowLeft;
  private LinearLayout valueRowRight;
  private TextView labelText;
  private TextView valueText;

  public KeyValueRow(Context context)
  {
    super(context);
    this.context = context;
    this.rowContainer = new LinearLayout(this.context);
    // -2 is the wrap-content size, so the row is only as large as its two texts. The inner
    // container keeps LinearLayout's default horizontal orientation, which places the label to the
    // left of the value.
    addView(this.rowContainer, -2, -2);
    setOrientation(0);
  }

  public final void setLabelAndValue(String label, String value, int textSize)
  {
    // Clearing first makes a repeated call replace the previous label and value instead of
    // appending a second pair.
    this.rowContainer.removeAllViews();
    this.valueRowLeft = new LinearLayout(this.context);
    this.valueRowLeft.setGravity(Gravity.RIGHT);
    this.rowContainer.addView(this.valueRowLeft, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    this.labelText = new TextView(this.context);
    this.valueRowLeft.addView(this.labelText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    this.labelText.setText(label);
    // The int size is widened to float, and TextView reads a float size as scaled pixels. Label
    // and value always get the same size but different fixed colours.
    this.labelText.setTextSize(textSize);
    this.labelText.setTextColor(-12369085);
    this.valueRowRight = new LinearLayout(this.context);
    this.valueRowRight.setGravity(Gravity.LEFT);
    this.rowContainer.addView(this.valueRowRight, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    this.valueText = new TextView(this.context);
    this.valueRowRight.addView(this.valueText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    this.valueText.setText(value);
    this.valueText.setTextSize(textSize);
    this.valueText.setTextColor(-24064);
  }
}
