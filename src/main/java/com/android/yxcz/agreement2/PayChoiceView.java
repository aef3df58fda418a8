/*
 * Builds the payment-choice panel: a centered fixed-size card showing the amount from the host
 * intent, a close button, a divider, a prompt and two image buttons for WeChat and Alipay. Every
 * size is c.c(context) times a number over 320, multiplied before the integer division. The two
 * pay buttons carry touch listeners that swap their bitmaps, and they share this view's onClick.
 * onClick dispatches on view id either to finish the host or to hand the intent's order extras and
 * the card size to a new PayController. The context must be an Activity, since the intent is read
 * and finish is called through casts.
 */
package com.android.yxcz.agreement2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.f.c;
import com.android.yxcz.pay.PayController;
import com.android.utils.ConnectionCheck;
import com.android.utils.Logger;
import com.android.utils.ResourceLoader;
import com.android.utils.SignedRequest;

public final class PayChoiceView extends LinearLayout implements
		View.OnClickListener {
	/**
	 * Ids of the close, WeChat and Alipay views; the constructor and onClick write the same
	 * numbers as literals, so a change must be made in all three places.
	 */
	private static int closeButtonId = 61;
	private static int wechatButtonId = 62;
	private static int alipayButtonId = 63;
	/**
	 * Host context, also read by DismissDialogListener; it is cast to Activity wherever the intent
	 * or finish is needed.
	 */
	Context context;
	private LinearLayout.LayoutParams dialogParams;
	private LinearLayout container;
	private RelativeLayout amountRow;
	private TextView amountText;
	private ImageView closeButton;
	private LinearLayout payRow;
	private LinearLayout tipRow;
	private LinearLayout.LayoutParams titleParams;
	private TextView tipText;
	private LinearLayout.LayoutParams amountParams;
	private LinearLayout.LayoutParams boxParams;
	private LinearLayout.LayoutParams payParams;
	/**
	 * Package-private so the touch listeners can swap these buttons' bitmaps.
	 */
	ImageView wechatButton;
	ImageView alipayButton;

	public PayChoiceView(final Context context) {
		super(context);
		this.context = context;
		this.container  = new LinearLayout(this.context);
		this.setGravity(Gravity.CENTER);
		this.container.setOrientation(VERTICAL);
		container.setBackground(SignedRequest.createRoundRect(c.c(this.context)*10/320,0,-1));
		// Card is 659 by 540 on the 320 scale; onClick passes the same two sizes to PayController,
		// so keep them in step.
		this.addView(this.container,c.c(this.context)*659/320,c.c(this.context)*540/320);
		amountRow=new RelativeLayout(this.context);
		container.addView(amountRow,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		amountText=new TextView(this.context);
		RelativeLayout.LayoutParams amountParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		amountParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		amountParams.setMargins(c.c(this.context)*29/320,c.c(this.context)*41/320,0,c.c(this.context)*26/320);
		// A missing money extra is concatenated as the text null, giving 金额:null.
		String money =((Activity)(this.context)).getIntent().getStringExtra("money");
		amountText.setText("金额:"+money);
		amountText.setTextSize(15);
		amountText.setTypeface(Typeface.DEFAULT_BOLD);
		amountText.setTextColor(-24064);
		amountRow.addView(amountText,amountParams);
		closeButton=new ImageView(this.context);
		// Matches case 61 in onClick.
		closeButton.setId(61);
		closeButton.setImageBitmap(ResourceLoader.loadBitmap(13));
		RelativeLayout.LayoutParams closeParams=new RelativeLayout.LayoutParams(c.c(this.context)*40/320, c.c(this.context)*40/320);

		closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		closeParams.setMargins(0,c.c(this.context)*27/320,c.c(this.context)*30/320,0);
		amountRow.addView(closeButton,closeParams);
		closeButton.setOnClickListener(this);
		LinearLayout divider=new LinearLayout(this.context);
		divider.setGravity(Gravity.CENTER_HORIZONTAL);
		container.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		View d_view=new View(this.context);
		d_view.setBackgroundColor(-8816263);
		divider.addView(d_view,610*c.c(this.context)/320,1*c.c(this.context)/320);
		tipRow=new LinearLayout(this.context);
		LinearLayout.LayoutParams tipParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		tipParams.setMargins(c.c(this.context)*29/320, c.c(this.context)*18/320, 0, 0);
		container.addView(tipRow,tipParams);
		tipText=new TextView(this.context);
		tipText.setText("请选择支付方式");
		tipText.setTextColor(-6646122);
		tipText.setTextSize(12);
		tipText.setTypeface(Typeface.DEFAULT_BOLD);
		tipRow.addView(tipText,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		payRow=new LinearLayout(this.context);
		payRow.setOrientation(HORIZONTAL);
		// Row height is 88 on the 320 scale; both buttons fill it through MATCH_PARENT heights.
		LinearLayout.LayoutParams payParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,88*c.c(this.context)/320);
		payParams.setMargins(65*c.c(this.context)/320,53*c.c(this.context)/320,0,0);
		container.addView(payRow,payParams);
		wechatButton=new ImageView(this.context);
		wechatButton.setId(62);
		wechatButton.setImageBitmap(ResourceLoader.loadBitmap(14));
		payRow.addView(wechatButton,240*c.c(this.context)/320,ViewGroup.LayoutParams.MATCH_PARENT);
		// The touch listener returns false, so this click listener still receives the tap.
		wechatButton.setOnTouchListener(new WechatTouchListener(this));
		wechatButton.setOnClickListener(this);
		this.alipayButton=new ImageView(this.context);
		LinearLayout.LayoutParams alipayParams = new LinearLayout.LayoutParams(240*c.c(this.context)/320, ViewGroup.LayoutParams.MATCH_PARENT);
		// A 48-unit left margin spaces the Alipay button from the 240-unit WeChat button, after
		// the row's own 65-unit left margin.
		alipayParams.setMargins(48*c.c(this.context)/320,0,0,0);
		this.alipayButton.setId(63);
		this.alipayButton.setImageBitmap(ResourceLoader.loadBitmap(16));
		this.payRow.addView(this.alipayButton,alipayParams);
		this.alipayButton.setOnTouchListener(new AlipayTouchListener(this));
		this.alipayButton.setOnClickListener(this);
	}

	private static Activity toActivity(final Context context) {
		return (Activity) context;
	}

	/**
	 * Each getter rereads the host intent on every call; string extras come back null when absent,
	 * and int extras default to 0.
	 */
	private String getLibao() {
		return ((Activity) this.context).getIntent().getStringExtra("libao");
	}

	private String getMoney() {
		return ((Activity) this.context).getIntent().getStringExtra("money");
	}

	private String getAppId() {
		return ((Activity) this.context).getIntent().getStringExtra("appid");
	}

	private int getMode() {
		return ((Activity) this.context).getIntent().getIntExtra("mode", 0);
	}

	private String getGcid() {
		return ((Activity) this.context).getIntent().getStringExtra("gcid");
	}

	private String getGname() {
		return ((Activity) this.context).getIntent().getStringExtra("gname");
	}

	private int getGlv() {
		return ((Activity) this.context).getIntent().getIntExtra("glv", 0);
	}

	private String getGrid() {
		return ((Activity) this.context).getIntent().getStringExtra("grid");
	}

	private String getExtendParams() {
		return ((Activity) this.context).getIntent().getStringExtra("extend_params");
	}

	@Override
	public final void onClick(final View v) {
		// Dispatches on the ids set in the constructor; other views fall through to the empty
		// default.
		switch (v.getId()) {
		case 61:
			((Activity) this.context).finish();
			break;
		case 62:
			Logger.log("请求微信支付");
			// Offline, the WeChat tap only logs.
			if (ConnectionCheck.isConnected()) {
				// Without WeChat installed, an alert is shown whose button finishes the host
				// through DismissDialogListener.
				if (SignedRequest.isWeChatInstalled(this.context)) {
					// The order request takes the libao, gcid, gname, glv and grid extras plus the
					// card's 659 by 540 size; the context goes both to the constructor and as the
					// last argument.
					new PayController(this.context).createOrderWithContext(this.getLibao(), this.getGcid(),this.getGname(), this.getGlv(), this.getGrid(), c.c(this.context)*659/320,c.c(this.context)*540/320, this.context);
				}
				else
						new AlertDialog.Builder(this.context).setTitle("提示").setMessage("请安装微信客户端").setPositiveButton("确定", new DismissDialogListener(this)).show();
			}
			break;

		case 63:
			// Here the connection check guards only the log call; the order request below runs
			// whether or not ConnectionCheck reports a connection.
			if (ConnectionCheck.isConnected()) {
				Logger.log("请求支付宝支付"+this.getLibao());
			}
			System.out.println("请求支付宝支付"+this.getLibao());
            // Unlike the WeChat path, this request also passes the extend_params extra, read
            // straight from the intent.
            new PayController(this.context).createOrderAsync(this.getLibao(), this.getGcid(),this.getGname(), this.getGlv(), this.getGrid(), ((Activity) this.context).getIntent().getStringExtra("extend_params"),c.c(this.context)*659/320,c.c(this.context)*540/320, this.context);
			break;
			default:
		}
	}
}
