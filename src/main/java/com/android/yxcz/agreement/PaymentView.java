/*
 * Builds a payment-method picker in code: a white rounded card with a header showing the amount
 * and a close button, a grey divider, a hint line and a row of two image buttons. Order details
 * come from extras on the intent of the Activity hosting the view, read each time they are needed.
 * Touch listeners swap the button images, and every click listener set here is this view: close
 * finishes the Activity, the WeChat button checks connectivity and installation before ordering,
 * and the Alipay button orders through PayController's async call.
 */
package com.android.yxcz.agreement;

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

public final class PaymentView extends LinearLayout implements View.OnClickListener {

   /**
    * Package-private so WechatTouchListener and AlipayTouchListener can swap these images.
    */
   ImageView wechatButton;
   ImageView alipayButton;
   private ImageView closeButton;
   private LinearLayout root;
   private LinearLayout optionsRow;
   private RelativeLayout headerLayout;
   private TextView amountText;
   private LinearLayout methodsLayout;
   private TextView hintText;

   /**
    * Must be an Activity, because getActivity casts it and DialogDismissListener casts it to
    * finish the page.
    */
   Context context;
   /**
    * onClick matches these ids by the literal values 61, 62 and 63, so changing a field here means
    * changing its case too.
    */
   private static int closeButtonId = 61;
   private static int wechatButtonId = 62;
   private static int alipayButtonId = 63;
   private LinearLayout.LayoutParams contentParams;
   private LinearLayout.LayoutParams spacerParams;
   private LinearLayout.LayoutParams amountParams;
   private LinearLayout.LayoutParams rowParams;
   private LinearLayout.LayoutParams footerParams;
   public PaymentView(Context ctx) { 

    super(ctx);
    this.context = ctx;
    this.root = new LinearLayout(this.context);
    
    setGravity(17);
    this.root.setOrientation(LinearLayout.VERTICAL);
    this.root.setBackground(SignedRequest.createRoundRect(10.0F, 0.0F, 0xFFFFFFFF));
    // Every size in this layout is c.c(context) times a factor divided by 320; if c.c returned 640
    // the card would be 640*600/320 = 1200 by 640*540/320 = 1080 pixels. Multiplying before
    // dividing keeps integer truncation to the last step.
    this.addView(this.root, c.c(this.context)*600/320,c.c(this.context)*540/320);
    headerLayout=new RelativeLayout(this.context);//header布局
    this.root.addView(headerLayout,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);//布局参数
    amountText=new TextView(this.context); 
    RelativeLayout.LayoutParams amountTextParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    amountTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);//靠左
    amountTextParams.setMargins(c.c(this.context)*29/320, c.c(this.context)*41/320, 0,  c.c(this.context)*26/320);
    // The money extra is read once, at construction; if it is absent, string concatenation renders
    // it as null.
    amountText.setText("金额:"+this.getMoney());
    amountText.setTextSize(15);
    amountText.setTypeface(Typeface.DEFAULT_BOLD);
    amountText.setTextColor(0xFFFFA200);
    headerLayout.addView(amountText,amountTextParams);//再加入到headerlayout
    closeButton=new ImageView(this.context);//右上角关闭按钮
    closeButton.setId(closeButtonId);
    closeButton.setImageBitmap(ResourceLoader.loadBitmap(13));
    RelativeLayout.LayoutParams closeButtonParams=new RelativeLayout.LayoutParams(c.c(this.context)*40/320, c.c(this.context)*40/320);
    closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//靠右，右对齐
    closeButtonParams.setMargins(0, c.c(this.context)*27/320, c.c(this.context)*30/320, 0);
    headerLayout.addView(closeButton,closeButtonParams);//布局参数加入子布局headerlayout
    closeButton.setOnClickListener(this);
    // A centered full-width row that holds the grey divider, 544/320 units wide and one unit tall.
    LinearLayout Lineroot=new LinearLayout(this.context);
    Lineroot.setGravity(Gravity.CENTER_HORIZONTAL);
    this.root.addView(Lineroot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    View seg=new View(this.context);
    seg.setBackgroundColor(0xFF797979);//分割线
    Lineroot.addView(seg, c.c(this.context)*544/320,c.c(this.context)*1/320);
    methodsLayout=new LinearLayout(this.context);
    LinearLayout.LayoutParams methodsLayoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    methodsLayoutParams.setMargins(c.c(this.context)*29/320, c.c(this.context)*18/320, 0, 0);
    this.root.addView(methodsLayout, methodsLayoutParams);
    hintText=new TextView(this.context);//添加“请选择支付方式”文字提示
    hintText.setText("请选择支付方式");
    hintText.setTextColor(0xFF9A9696);
    hintText.setTextSize(12);
    hintText.setTypeface(Typeface.DEFAULT_BOLD);
    methodsLayout.addView(hintText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    optionsRow=new LinearLayout(this.context);//画两个支付按钮的线性布局
    optionsRow.setOrientation(LinearLayout.HORIZONTAL);
    // Row height is fixed at 88/320 units, and both buttons fill it through their MATCH_PARENT
    // heights.
    LinearLayout.LayoutParams optionsRowParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, c.c(this.context)*88/320);
    optionsRowParams.setMargins(c.c(this.context)*40/320, c.c(this.context)*53/320, 0, 0);
    this.root.addView(optionsRow,optionsRowParams);
    this.wechatButton=new ImageView(this.context);
    this.wechatButton.setId(wechatButtonId);
    this.wechatButton.setImageBitmap(ResourceLoader.loadBitmap(14));
    optionsRow.addView(this.wechatButton, c.c(this.context)*240/320, ViewGroup.LayoutParams.MATCH_PARENT);
    // The touch listener returns false, so after it swaps the image the click still reaches
    // onClick.
    this.wechatButton.setOnTouchListener(new WechatTouchListener(this));
    this.wechatButton.setOnClickListener(this);//继承点击事件的接口
    this.alipayButton=new ImageView(this.context);
    // The Alipay button gets its own params so it can sit 40/320 units to the right of the WeChat
    // button.
    LinearLayout.LayoutParams pays=new LinearLayout.LayoutParams(c.c(this.context)*240/320, ViewGroup.LayoutParams.MATCH_PARENT);//参数支付
    pays.setMargins(c.c(this.context)*40/320, 0, 0, 0);//参数支付左侧边界
    this.alipayButton.setId(alipayButtonId);
    this.alipayButton.setImageBitmap(ResourceLoader.loadBitmap(16));
    optionsRow.addView(this.alipayButton,pays);
    this.alipayButton.setOnTouchListener(new AlipayTouchListener(this));
    this.alipayButton.setOnClickListener(this);
   }

  /**
   * Plain cast with no check; a non-Activity context throws ClassCastException in any getter or in
   * onClick.
   */
  private static Activity getActivity(Context context) {
	        return (Activity) context;
	    }
  	/**
  	 * Each getter reads the launching Intent at call time; getStringExtra yields null for a
  	 * missing key.
  	 */
  	private String getLibao() {
		return getActivity(context).getIntent().getStringExtra("libao");
	}
	private String getMoney() {
		return getActivity(context).getIntent().getStringExtra("money");
	}
	 private String getAppId() {
	        return getActivity(context).getIntent().getStringExtra("appid");
	    }

	    private String getGcid() {
	        return getActivity(context).getIntent().getStringExtra("gcid");
	    }

	    private String getGname() {
	        return getActivity(context).getIntent().getStringExtra("gname");
	    }

	    /**
	     * A missing glv extra becomes 0.
	     */
	    private int getGlv() {
	        return getActivity(context).getIntent().getIntExtra("glv", 0);
	    }

	    private String getGrid() {
	        return getActivity(context).getIntent().getStringExtra("grid");
	    }

	    private String getExtendParams() {
	        return getActivity(context).getIntent().getStringExtra("extend_params");
	    }
	@Override
	 public final void onClick(View view)
	   {
	     // The cases are the literal ids set on closeButton, wechatButton and alipayButton in the
	     // constructor.
	     switch (view.getId()) {
	     case 61:
	        getActivity(context).finish();break;//右上角的退出
	     case 62:
	         Logger.log("请求微信支付");
	         // Without a connection the WeChat click does nothing, not even a message.
	         if (ConnectionCheck.isConnected()) {				
	 			if (!SignedRequest.isWeChatInstalled(context)) {
	 				// Confirming this alert also finishes the Activity through
	 				// DialogDismissListener, ending the payment page.
	 				new AlertDialog.Builder(context)
	 						.setTitle("提示")
	 						.setMessage("请安装微信客户端")
	 						.setPositiveButton("确定",
	 								new DialogDismissListener(this)).show();
	 			} else {
	 				 // Passes the order extras plus the card's width and height, computed with the
	 				 // same 600/320 and 540/320 factors as the root layout.
	 				 new PayController(context).createOrderWithContext( getLibao(), getGcid(), getGname(), getGlv(), getGrid(), c.c(context)*600/320,c.c(context)*540/320,this.context);
	 			 }
	 		}
	         break;//微信支付
	     case 63:
	        // Connectivity here only gates the log line; the order call below runs either way.
	        if(ConnectionCheck.isConnected()){
				Logger.log("请求支付宝支付"+getLibao());
				}
	        System.out.println("请求支付宝支付"+getLibao());
	        // Unlike the WeChat path, this one also passes the extend_params extra and skips the
	        // install check.
	        new PayController(context).createOrderAsync(getLibao(), getGcid(), getGname(), getGlv(), getGrid(), getExtendParams(), c.c(context)*600/320,c.c(context)*540/320,this.context);
	        break;//支付宝支付 
	     default:
	        break;
	     }

	  }
 
}
