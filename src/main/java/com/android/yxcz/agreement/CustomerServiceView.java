/*
 * Builds a fixed customer-service card: a white rounded panel with a title area holding a back
 * label and a logo, followed by four label-value rows of contact details and service hours.
 * Everything is created once in the constructor with fixed texts, and nothing is changed
 * afterwards. Every size and margin is c.c(context) times a numerator over 320, multiplied before
 * dividing so integer truncation happens only once.
 */
package com.android.yxcz.agreement;

import android.content.Context;
import android.graphics.Color;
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

public final class CustomerServiceView extends LinearLayout implements View.OnClickListener {

	private Context context;
	private LinearLayout rootLayout;
	private RelativeLayout titleLayout;
	private RelativeLayout headerLayout;
	private RelativeLayout spareLayout;
	private KeyValueRow qqRow, phoneRow, wechatRow, hoursRow;
	private ImageView logoImage;
	private TextView backText;
	
	/**
	 * Fixed view id for the back label; because it is static, every instance assigns the same id.
	 */
	private static int backId = 31;

	public CustomerServiceView(Context context) {
		super(context, null, 0);
		this.context = context;
		rootLayout = new LinearLayout(this.context);
		rootLayout.setBackground(SignedRequest.createRoundRect(5f, 0, Color.WHITE));
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		// The panel is 660 by 535 units; if c.c(context) returned 480, it would be 480*660/320 =
		// 990 by 480*535/320 = 802 after truncation.
		addView(rootLayout,
				c.c(this.context) * 660 / 320,
				c.c(this.context) * 535 / 320);
		
		//加载中心多区域
		titleLayout = new RelativeLayout(this.context);
		rootLayout.addView(titleLayout);
		LinearLayout.LayoutParams linearParams;
		
		//生成返回文字
		RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		backParams.setMargins(
				0 + c.c(this.context) * 14 / 320,
				0 + c.c(this.context) * 27 / 320,
				0,
				0
			);
		backText = new TextView(this.context);
		backText.setId(backId);
		backText.setText("<返回");
		backText.setTextSize(15);
		backText.setTextColor(0xFFFFA200);
		backText.setTypeface(Typeface.DEFAULT_BOLD);
		titleLayout.addView(backText,backParams);
		
		// 加载中心Logo
		RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(
				c.c(this.context) * 265 / 320,
				c.c(this.context) * 90 / 320);
		// The logo is centered in titleLayout on its own, while the back label is pinned to the
		// left edge of the same container.
		logoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		logoParams.setMargins(
				0,
				0 + c.c(this.context) * 18 / 320,
				0,
				0 + c.c(this.context) * 30 / 320 );
		logoImage = new ImageView(this.context);
		// Bitmap index 1 is also the logo bitmap used by LoginView.
		logoImage.setImageBitmap(ResourceLoader.loadBitmap(1));
		titleLayout.addView(logoImage,logoParams);
		
		// 添加QQ行
		qqRow = new KeyValueRow(this.context);
		// Each row gets a fresh LayoutParams because addView keeps the object it is given, so
		// changing one shared instance would move rows already added.
		linearParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Left margins differ per row (180, 166, 138 and 166 units); the first row sits 50 units
		// below the title area and the others are 20 units apart.
		linearParams.setMargins(
				0 + c.c(this.context) * 180 / 320,
				0 + c.c(this.context) * 50 / 320,
				0,
				0);
		qqRow.setLabelAndValue("客服QQ:", "  100000001", 15);
		rootLayout.addView(qqRow,linearParams);
		
		//添加电话行
		linearParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		linearParams.setMargins(
				0 + c.c(this.context) * 166 / 320,
				0 + c.c(this.context) * 20 / 320,
				0,
				0);
		phoneRow = new KeyValueRow(this.context);
		phoneRow.setLabelAndValue("客服电话:", "  000-00000000", 15);
		rootLayout.addView(phoneRow,linearParams);
		
		//微信公众号
		linearParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		linearParams.setMargins(
				0 + c.c(this.context) * 138 / 320,
				0 + c.c(this.context) * 20 / 320,
				0,
				0);
		wechatRow = new KeyValueRow(this.context);
		wechatRow.setLabelAndValue("微信公众号:", "  example_service", 15);
		rootLayout.addView(wechatRow,linearParams);
		
		//客服时间
		linearParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		linearParams.setMargins(
				0 + c.c(this.context) * 166 / 320,
				0 + c.c(this.context) * 20 / 320,
				0,
				0);
		hoursRow = new KeyValueRow(this.context);
		hoursRow.setLabelAndValue("服务时间:", "  每天9:00-22:00", 15);
		rootLayout.addView(hoursRow,linearParams);
	}

	@Override
	public final void onClick(View v) {
	}

}
