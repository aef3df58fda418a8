/*
 * A LinearLayout version of the loading indicator: a centred spinner image above a bold
 * payment-in-progress message, for embedding in a layout rather than showing as a dialog. The
 * rotation is built and attached while the view is constructed, so it needs no later call to start
 * spinning.
 */
package com.android.register;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.alipay.sdk.f.c;
import com.android.utils.ResourceLoader;

public final class LoadingView extends LinearLayout
{ 
    
    
    
    private Context      context;
    private RotateAnimation spinAnimation;
    private TextView  messageView;
    private ImageView spinner;
    private LinearLayout content;
    private LinearLayout root;

    public LoadingView(Context context) {
        super(context);
        this.context = context;
        initComponents();
    }

    private void initComponents() {
        root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        // Both -1 values mean MATCH_PARENT, so the root fills this view and its centre gravity
        // places the content in the middle.
        addView(root, -1, -1);

        // 主内容容器（居中）
        content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
		root.addView(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置主内容容器方向为垂直
        content.setOrientation(LinearLayout.VERTICAL);

        // 加载图标（旋转）
        LinearLayout.LayoutParams params =
    		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
    									  LinearLayout.LayoutParams.WRAP_CONTENT);
        // With c.c(context) at 320 the margin is 20 pixels, and at 640 it is 40 pixels.
        int margin = c.c(context) * 20 / 320;
		params.setMargins(0, margin, 0, margin);
		spinner = new ImageView(context);
		spinner.setImageBitmap(ResourceLoader.loadBitmap(12));
		// This must run before the next line, because spinAnimation is null until initAnimation
		// assigns it.
		initAnimation();       // 创建并启动旋转动画
		spinner.setAnimation(spinAnimation);
		content.addView(spinner, params);

        // 加载提示文本
        messageView = new TextView(context);
		messageView.setText("请求支付中...");
        messageView.setTextSize(17.0f);
        messageView.setTextColor(Color.parseColor("#646464"));
        messageView.setTypeface(Typeface.DEFAULT_BOLD);
        // The spinner's params object is reused here, so the text also gets wrap-content size and
        // the same top and bottom margins.
        content.addView(messageView, params);
    }
    
    /**
     * The pivot sits at half of the image's own width and height, so the image spins in place
     * rather than around a corner.
     */
    private void initAnimation() {
        // ===== 设置旋转动画 =====
        spinAnimation = new RotateAnimation
        		(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setDuration(1000);  // 1秒转一圈
        spinAnimation.setRepeatCount(-1); // 无限循环
        spinAnimation.setInterpolator(new LinearInterpolator()); // 匀速旋转
    }
}
