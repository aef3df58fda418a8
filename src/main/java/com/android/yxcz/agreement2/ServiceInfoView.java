package com.android.yxcz.agreement2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.f.c;
import com.android.register.KeyValueRow;
import com.android.utils.ResourceLoader;
import com.android.utils.SignedRequest;

public final class ServiceInfoView extends LinearLayout implements View.OnClickListener {
	public ServiceInfoView(Context paramContext) {
		super(paramContext, null, 0);
		this.context = paramContext;
		this.container = new LinearLayout(this.context);
		this.container.setBackground(SignedRequest.createRoundRect(
				5F,
				(0F),
				-1));
		this.container.setOrientation(LinearLayout.VERTICAL);
		addView(this.container,
		c.c(this.context) * 640 / 320,
		c.c(this.context) * 526 / 320);
		this.topBar = new RelativeLayout(this.context);
		this.container.addView(this.topBar);
		RelativeLayout.LayoutParams localLayoutParams2 = new RelativeLayout.LayoutParams(
		RelativeLayout.LayoutParams.WRAP_CONTENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
		localLayoutParams2.addRule(9);
		localLayoutParams2.setMargins(c.c(this.context) * 12 / 320,
				c.c(this.context) * 23 / 320, 0, 0);
		this.backText = new TextView(this.context);
		this.backText.setId(viewId);
		this.backText.setText("<返回");
		this.backText.setTextSize(15.0F);
		this.backText.setTextColor(-24064);
		this.backText.setTypeface(Typeface.DEFAULT_BOLD);
		this.topBar.addView(this.backText, localLayoutParams2);
		RelativeLayout.LayoutParams localLayoutParams3 = new RelativeLayout.LayoutParams(
		c.c(this.context) * 265 / 320,
		c.c(this.context) * 90 / 320);
		localLayoutParams3.addRule(13);
		localLayoutParams3.setMargins(0, c.c(this.context) * 15
				/ 320, 0, c.c(this.context) * 28 / 320);
		this.logoImage = new ImageView(this.context);
		this.logoImage.setImageBitmap(ResourceLoader
				.loadBitmap(1));
		this.topBar.addView(this.logoImage, localLayoutParams3);
		this.qqRow = new KeyValueRow(this.context);
		LinearLayout.LayoutParams localLayoutParams4 = new LinearLayout.LayoutParams(
		RelativeLayout.LayoutParams.MATCH_PARENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
		localLayoutParams4.setMargins(c.c(this.context) * 163 / 320,
				c.c(this.context) * 80 / 320, 0, 0);

		this.qqRow.setLabelAndValue("客服QQ:", "  100000000", 15);

		this.container.addView(this.qqRow, localLayoutParams4);

		this.phoneRow = new KeyValueRow(this.context);
		LinearLayout.LayoutParams localLayoutParams5 = new LinearLayout.LayoutParams(
		RelativeLayout.LayoutParams.MATCH_PARENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
		localLayoutParams5.setMargins(c.c(this.context) * 150 / 320,
				c.c(this.context) * 20 / 320, 0, 0);
		this.phoneRow.setLabelAndValue("客服电话:", "  000-00000000", 15);

		this.container.addView(this.phoneRow, localLayoutParams5);

		this.wechatRow = new KeyValueRow(this.context);
		LinearLayout.LayoutParams localLayoutParams6 = new LinearLayout.LayoutParams(
		RelativeLayout.LayoutParams.MATCH_PARENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
		localLayoutParams6.setMargins(c.c(this.context) * 121 / 320,
				c.c(this.context) * 20 / 320, 0, 0);
		this.wechatRow.setLabelAndValue("微信公众号:", "  example_account", 15);

		this.container.addView(this.wechatRow, localLayoutParams6);

		this.hoursRow = new KeyValueRow(this.context);
		LinearLayout.LayoutParams localLayoutParams7 = new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
		localLayoutParams7.setMargins(c.c(this.context) * 150 / 320, c.c(this.context) * 20 / 320, 0,
				0);

		this.hoursRow.setLabelAndValue("服务时间:", "  每天9:00-22:00", 15);

		this.container.addView(this.hoursRow, localLayoutParams7);
	}

	@Override
	public final void onClick(View paramView) {

	}

	private static int viewId = 31;
	private RelativeLayout extraLayout;
	private RelativeLayout spareLayout;
	private KeyValueRow qqRow;
	private KeyValueRow phoneRow;
	private KeyValueRow wechatRow;
	private KeyValueRow hoursRow;
	private Context context;
	private LinearLayout container;
	private RelativeLayout topBar;
	private TextView backText;
	private ImageView logoImage;
}
