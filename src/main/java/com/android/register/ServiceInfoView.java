/*
 * Builds a fixed-size white rounded card of customer-service contact details. It has a header row
 * with an orange "<返回" label on the left and an image on the right, followed by four KeyValueRow
 * entries for QQ, phone, WeChat account and service hours. The constructor has to call its three
 * builders in this order, because the later two add children into the card the first one creates.
 * All sizes and margins are multiples of c.c(context) divided by 320.
 */
package com.android.register;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.alipay.sdk.f.c;
import com.android.utils.SignedRequest;
import com.android.utils.ResourceLoader;

public final class ServiceInfoView extends LinearLayout implements View.OnClickListener
{
    /**
     * Because this field is static, every instance gives its back label the same view id, 31.
     */
    private static int  backId        = 31;
    private Context     context;
    private LinearLayout card;
    private RelativeLayout backRow;
    private TextView backLabel;
    private ImageView helpImage;
    private KeyValueRow qqRow;
    private KeyValueRow phoneRow;
    private KeyValueRow wechatRow;
    private KeyValueRow serviceTimeRow;
    private RelativeLayout titleLayout;
    private RelativeLayout headerLayout;
    
    public ServiceInfoView(Context context) {
    	super(context, null, 0);
    	this.context = context;
    	setupMainCard();      // 主卡片
    	addBackButtonRow();   // 返回行（标题栏）
    	addServiceItems();    // 各项内容（QQ、电话、微信公众号、服务时间）
    }
    
    // 1. 主视图：白色圆角卡片
    private void setupMainCard() {
        card = new LinearLayout(context);
        card.setBackground(SignedRequest.createRoundRect(5, 0, Color.WHITE));
        card.setOrientation(LinearLayout.VERTICAL);
		// Multiplying first keeps the ratio exact in integer math. If c.c(context) is 320, the
		// card is 800 by 490 pixels, and if it is 480, the card is 1200 by 735 pixels.
		int width = c.c(context) * 800 / 320;
		int height = c.c(context) * 490 / 320;
        addView(card, width, height);
    }
    
    // 2. 添加返回按钮行
    private void addBackButtonRow() {
        RelativeLayout.LayoutParams params;
        backRow = new RelativeLayout(context);
        // The row is added with the vertical LinearLayout defaults: match-parent width and
        // wrap-content height. This width lets the ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT rules
        // below push the label and the image to opposite edges.
        card.addView(backRow);

        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Only the left and top margins are set, placing the label 50 and 57 units in from the
        // card's top-left corner.
        params.setMargins(c.c(context) * 50 / 320,
        				  c.c(context) * 57 / 320,
        				  0,
        				  0);
        backLabel = new TextView(context);
        backLabel.setId(backId);
        backLabel.setText("<返回");
        backLabel.setTextSize(14);
        backLabel.setTextColor(Color.parseColor("#ffa200"));
        backLabel.setTypeface(Typeface.DEFAULT_BOLD);
        backRow.addView(backLabel, params);

        // The image has a fixed size of 265 by 90 units, kept 12 units from the top and 50 units
        // from the right edge.
        int helpIconWidth = c.c(context) * 265 / 320;
        int helpIconHeight = c.c(context) * 90 / 320;
        params = new RelativeLayout.LayoutParams(helpIconWidth, helpIconHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0,
        				  c.c(context) * 12 / 320,
        				  c.c(context) * 50 / 320,
        				  0);

        helpImage = new ImageView(context);
        helpImage.setImageBitmap(ResourceLoader.loadBitmap(1));
        backRow.addView(helpImage, params);
        
    }
    
    // 3. 添加各项服务项（QQ、电话、微信公众号、服务时间）
    private void addServiceItems() {
        LinearLayout.LayoutParams params;

        qqRow = new KeyValueRow(context);
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each row has its own left indent (200, 178, 140 and 178 units). Only the first row gets
        // the 50-unit gap under the header, and the later rows use 20.
        params.setMargins(c.c(context) * 200 / 320,
        				  c.c(context) * 50 / 320,
        				  0,
        				  0);
        qqRow.setLabelAndValue("客服QQ:", "  123456789", 18);
        card.addView(qqRow, params);

        phoneRow = new KeyValueRow(context);
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(c.c(context) * 178 / 320,
        				  c.c(context) * 20 / 320,
        				  0,
        				  0);
        phoneRow.setLabelAndValue("客服电话:", "  000-00000000", 18);
        card.addView(phoneRow, params);

        wechatRow = new KeyValueRow(context);
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(c.c(context) * 140 / 320,
        				  c.c(context) * 20 / 320,
        				  0,
        				  0);
        wechatRow.setLabelAndValue("微信公众号:", "  example_service", 18);
        card.addView(wechatRow, params);

        serviceTimeRow = new KeyValueRow(context);
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(c.c(context) * 178 / 320,
        				  c.c(context) * 20 / 320,
        				  0,
        				  0);
        serviceTimeRow.setLabelAndValue("服务时间:", "  每天9:00-22:00", 18);
        card.addView(serviceTimeRow, params);
    }
    
    /**
     * Required by View.OnClickListener, and clicks that reach it have no effect.
     */
    @Override
    public void onClick(final View view) {
        
    }
}
