/*
 * A title-less dialog of a caller-given size that touches outside cannot dismiss. It shows a white
 * rounded card with a spinner image centred above a bold payment-in-progress message. Every size
 * and margin here is a fraction of c.c(context) over 320. The spinner stays still until
 * startSpinner attaches a rotation.
 */
package com.android.register;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.alipay.sdk.f.c;
import com.android.utils.SignedRequest;
import com.android.utils.ResourceLoader;

public final class LoadingDialog extends Dialog
{
    private LinearLayout root;
    private LinearLayout content;
    private ImageView spinner;
    private TextView messageView;
    private RotateAnimation spinAnimation;
    private Context context;

    /**
     * Width and height are applied to the window directly, in pixels as given.
     * requestWindowFeature has to run before initComponents calls setContentView, because Android
     * rejects feature requests once content has been added.
     */
    public LoadingDialog(Context context, int width, int height) {
        super(context);
        this.context = context;
        this.setCanceledOnTouchOutside(false);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setLayout(width, height);
        initComponents();
    }

    private void initComponents() {
        // 创建根容器
        root = new LinearLayout(context);
        this.setContentView(root);
        root.setGravity(Gravity.CENTER);
        root.setBackground(SignedRequest.createRoundRect(10, 0, Color.WHITE));

        // 副容器，居中
        content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        // The inner container fills the root, and both use centre gravity, so the spinner and text
        // sit in the middle of the dialog.
        root.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        content.setOrientation(LinearLayout.VERTICAL);

        // 初始化旋转图标
        int size = c.c(context) * 66 / 320;
        int margin = c.c(context) * 20 / 320;
        LinearLayout.LayoutParams params =
        		new LinearLayout.LayoutParams(size, size);
        params.setMargins(0, margin, 0, margin);
        spinner = new ImageView(context);
        spinner.setImageBitmap(ResourceLoader.loadBitmap(12));
        content.addView(spinner, params);
        

		// 初始化文本
		messageView = new TextView(context);
		params =
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
		// Recomputes the same value as the spinner margin, but here it is applied only above the
		// text.
		margin = c.c(context) * 20 / 320;
		params.setMargins(0, margin, 0, 0);
		messageView.setText("请求支付中...");
		messageView.setTextSize(15.0f);
		messageView.setTextColor(0xff646464);
		messageView.setTypeface(Typeface.DEFAULT_BOLD);
		content.addView(messageView, params);
	}

	private void stopSpinner() {
		spinner.clearAnimation();
	}
	/**
	 * A new animation is built on each call: 0 to 360 degrees around the image's own centre (mode
	 * 1 with pivot 0.5 on both axes), one turn per second, repeating with no end at a constant
	 * speed.
	 */
	public void startSpinner() {
		spinAnimation = new RotateAnimation(0, 360, 1, 0.5f, 1, 0.5f);
		spinAnimation.setDuration(1000);
		spinAnimation.setRepeatCount(-1); // 无限循环
		spinAnimation.setInterpolator(new LinearInterpolator());
		spinner.setAnimation(spinAnimation);
	}

}
