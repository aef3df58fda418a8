/*
 * Shows a fixed customer-service panel: a top bar with a back label and the logo, followed by four
 * label-and-value rows for QQ, phone, WeChat account and service hours. Everything is built once
 * in the constructor, using the same c.c(context) * n / 320 scaling and 640 by 526 panel size as
 * LoginView, and nothing changes afterwards. onClick has an empty body and no listener is attached
 * in this class, so the view does nothing beyond layout.
 */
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
	public ServiceInfoView(Context context) {
		super(context, null, 0);
		// Must be set first, since every following line builds views and sizes from this.context.
		this.context = context;
		this.container = new LinearLayout(this.context);
		this.container.setBackground(SignedRequest.createRoundRect(
				5F,
				(0F),
				-1));
		this.container.setOrientation(LinearLayout.VERTICAL);
		// Added with an explicit width and height of 640 and 526 units, the same as LoginView's
		// root panel.
		addView(this.container,
		c.c(this.context) * 640 / 320,
		c.c(this.context) * 526 / 320);
		this.topBar = new RelativeLayout(this.context);
		this.container.addView(this.topBar);
		RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
		RelativeLayout.LayoutParams.WRAP_CONTENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
		backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		backParams.setMargins(c.c(this.context) * 12 / 320,
				c.c(this.context) * 23 / 320, 0, 0);
		this.backText = new TextView(this.context);
		// The only id set in this view, taken from the static viewId, so every instance's back
		// label shares id 31.
		this.backText.setId(viewId);
		this.backText.setText("<返回");
		this.backText.setTextSize(15.0F);
		this.backText.setTextColor(-24064);
		this.backText.setTypeface(Typeface.DEFAULT_BOLD);
		this.topBar.addView(this.backText, backParams);
		RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(
		c.c(this.context) * 265 / 320,
		c.c(this.context) * 90 / 320);
		// Same size and margins as LoginView's logo; centred in topBar while backText is pinned to
		// the left edge.
		logoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		logoParams.setMargins(0, c.c(this.context) * 15
				/ 320, 0, c.c(this.context) * 28 / 320);
		this.logoImage = new ImageView(this.context);
		this.logoImage.setImageBitmap(ResourceLoader
				.loadBitmap(1));
		this.topBar.addView(this.logoImage, logoParams);
		this.qqRow = new KeyValueRow(this.context);
		LinearLayout.LayoutParams qqParams = new LinearLayout.LayoutParams(
		RelativeLayout.LayoutParams.MATCH_PARENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Left margins differ per row (163, 150, 121, 150 units); the first row has an 80-unit top
		// margin to clear the header, the later ones 20.
		qqParams.setMargins(c.c(this.context) * 163 / 320,
				c.c(this.context) * 80 / 320, 0, 0);

		// The label and value are set together; the trailing 15 is passed the same way to every
		// row.
		this.qqRow.setLabelAndValue("客服QQ:", "  100000000", 15);

		this.container.addView(this.qqRow, qqParams);

		this.phoneRow = new KeyValueRow(this.context);
		LinearLayout.LayoutParams phoneParams = new LinearLayout.LayoutParams(
		RelativeLayout.LayoutParams.MATCH_PARENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
		phoneParams.setMargins(c.c(this.context) * 150 / 320,
				c.c(this.context) * 20 / 320, 0, 0);
		this.phoneRow.setLabelAndValue("客服电话:", "  000-00000000", 15);

		this.container.addView(this.phoneRow, phoneParams);

		this.wechatRow = new KeyValueRow(this.context);
		LinearLayout.LayoutParams wechatParams = new LinearLayout.LayoutParams(
		RelativeLayout.LayoutParams.MATCH_PARENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
		wechatParams.setMargins(c.c(this.context) * 121 / 320,
				c.c(this.context) * 20 / 320, 0, 0);
		this.wechatRow.setLabelAndValue("微信公众号:", "  example_account", 15);

		this.container.addView(this.wechatRow, wechatParams);

		this.hoursRow = new KeyValueRow(this.context);
		LinearLayout.LayoutParams hoursParams = new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
		hoursParams.setMargins(c.c(this.context) * 150 / 320, c.c(this.context) * 20 / 320, 0,
				0);

		this.hoursRow.setLabelAndValue("服务时间:", "  每天9:00-22:00", 15);

		// Rows stack in insertion order because the container is vertical: QQ, phone, WeChat, then
		// hours.
		this.container.addView(this.hoursRow, hoursParams);
	}

	/**
	 * Empty: any click delivered here is ignored.
	 */
	@Override
	public final void onClick(View view) {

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
