/*
 * A RelativeLayout that stacks a centred image over a label whose orange background rounds only
 * its left corners. The label gets no text here, and the image is supplied later through setImage.
 */
package com.android.register;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.alipay.sdk.f.c;

public final class RoundedIconView extends RelativeLayout
{
    private RelativeLayout innerLayout;
    private TextView labelView;
    private ImageView imageView;
    private Context context;
    
    public RoundedIconView(Context context) {
    	super(context);
    	this.context = context;
    	innerLayout = new RelativeLayout(context);
    	// -2 is WRAP_CONTENT on both axes, so the inner layout takes the size of its children.
    	addView(innerLayout, -2, -2);
    	RelativeLayout.LayoutParams params;
    	// 标签视图
    	params =
    	                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
    	                                                LayoutParams.MATCH_PARENT);
    	
    	params.addRule(CENTER_IN_PARENT);
    	labelView = new TextView(context);
    	// The right side is computed in integers before conversion to float, so the fraction is
    	// truncated. If c.c(context) is 100, then 100*15/320 gives 4 rather than 4.6875.
    	float radius = c.c(context) * 15 / 320;
    	// The radii come as pairs for top-left, top-right, bottom-right and bottom-left, so the
    	// two left corners are rounded and the right corners are square.
    	float[] outerRadii = new float[] { radius, radius,
    									   0,      0,
    									   0,      0,
    									   radius, radius };
    	float[] innerRadii = new float[] { radius, radius,
    									   0,          0,
    									   0,          0,
    									   radius, radius };
    	RectF inset = new RectF(0, 0, 0, 0);
    	RoundRectShape shape = new RoundRectShape(outerRadii, inset, innerRadii);
    	ShapeDrawable drawable = new ShapeDrawable(shape);
    	drawable.getPaint().setColor(Color.parseColor("#ffa200"));
    	labelView.setBackground(drawable);
        innerLayout.addView(labelView, params);
        
        // 图片视图
        params =
        		new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
        										LayoutParams.WRAP_CONTENT);
        // The image is added after the label, and later children of a RelativeLayout draw on top,
        // so the image sits above the orange background.
        params.addRule(CENTER_IN_PARENT);
        imageView = new ImageView(context);
        innerLayout.addView(imageView, params);
    }
    
    public void setImage(final Bitmap image) {
        imageView.setImageBitmap(image);
    }
}
