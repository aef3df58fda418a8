package com.android.register;

import android.content.Context;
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

  public KeyValueRow(Context paramContext)
  {
    super(paramContext);
    this.context = paramContext;
    this.rowContainer = new LinearLayout(this.context);
    addView(this.rowContainer, -2, -2);
    setOrientation(0);
  }

  public final void setLabelAndValue(String paramString1, String paramString2, int paramInt)
  {
    this.rowContainer.removeAllViews();
    this.valueRowLeft = new LinearLayout(this.context);
    this.valueRowLeft.setGravity(5);
    this.rowContainer.addView(this.valueRowLeft, -2, -2);
    this.labelText = new TextView(this.context);
    this.valueRowLeft.addView(this.labelText, -2, -2);
    this.labelText.setText(paramString1);
    this.labelText.setTextSize(paramInt);
    this.labelText.setTextColor(-12369085);
    this.valueRowRight = new LinearLayout(this.context);
    this.valueRowRight.setGravity(3);
    this.rowContainer.addView(this.valueRowRight, -2, -2);
    this.valueText = new TextView(this.context);
    this.valueRowRight.addView(this.valueText, -2, -2);
    this.valueText.setText(paramString2);
    this.valueText.setTextSize(paramInt);
    this.valueText.setTextColor(-24064);
  }
}
