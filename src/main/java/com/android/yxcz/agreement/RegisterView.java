/*
 * Builds a fixed-size registration card in code and checks its input on submit. The constructor
 * adds every child to contentLayout in screen order (title row, password hint, account row,
 * password row, submit button, agreement row), and each size is a share of c.c(ctx) out of 320.
 * onClick serves both the submit button and the password toggle. The toggle flips masking by the
 * parity of toggleCount. Submit runs a chain of length checks on the field text as typed,
 * initialises LoginManager if needed, then calls userRegister.
 */
package com.android.yxcz.agreement;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.f.c;
import com.android.sdk.login.LoginManager;
import com.android.utils.ConnectionCheck;
import com.android.utils.Logger;
import com.android.utils.ResourceLoader;
import com.android.utils.SignedRequest;
import com.android.register.ClearableEditText;
import com.android.register.IconOverlayView;
import com.android.register.RoundedIconView;

/**
 * Registration form with account and password fields, a show/hide password toggle, a submit button
 * and agreement text. Clicks are dispatched by view id in onClick.
 */
public final class RegisterView
        extends LinearLayout
        implements View.OnClickListener {
    
    /**
     * Its text is checked and sent exactly as typed, so leading or trailing spaces count toward
     * the 6 to 20 limits.
     */
    private ClearableEditText accountField;
    private EditText passwordField;
    private RelativeLayout titleLayout;
    private LinearLayout contentLayout;
    private LinearLayout formLayout;
    private LinearLayout bottomLayout;
    private Button submitButton;
    private LinearLayout footerLayout;
    private LinearLayout spacerLayout;
    private IconOverlayView passwordToggle;
    private TextView titleText;//标题”账号注册“
    private TextView loginTab;
    private TextView passwordHint;
    /**
     * onClick matches these ids with the literal labels 22 and 27, so keep them in step.
     */
    private static int loginTabId = 21;
    private static int submitButtonId = 22;//登陆按钮
    private static int agreementLinkId = 23;//协议链接
    private static int accountFieldId = 24;//账号区域
    private static int passwordFieldId = 25;//密码区域
    /**
     * Set on passwordIcon, not accountIcon, which gets no id here. The password field's RIGHT_OF
     * rule reads it.
     */
    private static int accountIconId = 26;
    private static int passwordToggleId = 27; //密码
    private TextView agreementPrefix,agreementLink;//注册协议
    private LinearLayout agreementRow;//注册协议线性布局
    /**
     * Package-private because RegisterButtonTouchListener reads it to size its drawables.
     */
    Context ctx;//创建Context类的全局变量
    /**
     * Used only by the account row. The password row instead gives its own children the same 85
     * height, 30 side margins and 20 bottom margin, which keeps the two icons lined up.
     */
    private LinearLayout.LayoutParams formParams; //表格参数
    private RoundedIconView accountIcon;
    private LinearLayout.LayoutParams 
    						agreementParams;
    private RoundedIconView passwordIcon;
    private LinearLayout.LayoutParams submitParams;
    private RelativeLayout.LayoutParams titleParams,titleTextParams,loginTabParams;
    private LinearLayout.LayoutParams  passwordHintParams;
    /**
     * Holds the latest message from onClick. Each check builds a new Toast and overwrites this
     * field.
     */
    private Toast toast=null;
    /**
     * Its parity is the toggle state. It is incremented on every tap and never reset, so each new
     * RegisterView starts masked.
     */
    private int toggleCount=1;
    
    public RegisterView(Context context){
    	super(context, null, 0);
    	// Must be set first because every size below reads c.c(ctx).
    	ctx=context;

	    // Holds every other child. Its vertical orientation stacks them in the order of the
	    // addView calls below, so moving a call moves that row on screen.
	    contentLayout=new LinearLayout(ctx);//主界面
	    contentLayout.setOrientation(LinearLayout.VERTICAL);
	    contentLayout.setBackground(SignedRequest.createRoundRect(5.0F, 0.0F, 0xFFFFFFFF));
	    // Every size is c.c(ctx) * n / 320 in integer math. With 720 the content box is 1485 by
	    // 1203, because 1203.75 truncates.
	    this.addView(contentLayout, (c.c(ctx) * 660 / 320), (c.c(ctx) * 535 / 320));//参数布局
	    titleLayout=new RelativeLayout(ctx);//标题布局
	    titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    // titleParams and loginTabParams both add a top margin of 27, so the tab sits two margins
	    // below the card's top. With c.c(ctx) at 640 that is 54 + 54 = 108.
	    titleParams.setMargins(c.c(ctx) * 15 / 320, c.c(ctx) * 27 / 320, 0, 0);
	    contentLayout.addView(titleLayout, titleParams);//把标题布局加入到content布局中
	    loginTab=new TextView(ctx);//“<登录”文本
	    loginTab.setId(loginTabId);
	    // loginTab gets id 21 but no click listener in this class.
	    loginTab.setText("<登录");
	    loginTab.setTextSize((float) 15);
	    loginTab.setTextColor(0xFF646464);
	    loginTab.setTypeface(Typeface.DEFAULT_BOLD);   
	    loginTabParams= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//左侧对齐
	    loginTabParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	    loginTabParams.setMargins(c.c(ctx) * 15 / 320, c.c(ctx) * 27 / 320, 0, 0);
	    titleLayout.addView(loginTab,loginTabParams);
	    titleText= new TextView(ctx);
	    titleText.setText("账号注册");
	    titleText.setTextSize((float) 22);
	    titleText.setTextColor(0xFFFFA200);
	    titleText.setTypeface(Typeface.DEFAULT_BOLD);
	    titleTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    // CENTER_IN_PARENT centres the title in the full-width row independently of the
	    // left-aligned tab.
	    titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);//RelativeLayout.CENTER_IN_PARENT
	    titleTextParams.setMargins(0, c.c(ctx) * 27 / 320, 0, 0);
	    titleLayout.addView(titleText,titleTextParams);
	    passwordHint= new TextView(ctx);
	    passwordHint.setText("请设置您的密码");
	    passwordHint.setTextSize((float) 15);
	    passwordHint.setTextColor(0xFF646464);
	    passwordHint.setTypeface(Typeface.DEFAULT_BOLD);
	    passwordHintParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    passwordHintParams.setMargins(c.c(ctx) * 32 / 320, c.c(ctx) * 5 / 320, 0, (c.c(ctx)* 9 / 320));
	    contentLayout.addView(passwordHint, passwordHintParams);
	    // Height 85 with 30 on each side. With c.c(ctx) at 640 the row is 170 high with 60 on each
	    // side.
	    formParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, c.c(ctx) * 85 / 320);
	    formParams.setMargins(c.c(ctx) * 30 / 320, 0, c.c(ctx) * 30 / 320, (c.c(ctx)* 20 / 320));//表格设置

	    LinearLayout accountLineLayout = new LinearLayout(ctx);//账号线性布局1  用于放置图片和文本框
	    accountIcon = new RoundedIconView(ctx);
	    accountIcon.setImage(ResourceLoader.loadBitmap(2));
	    // accountLineLayout is horizontal by default. The icon takes a fixed width of 80 and
	    // MATCH_PARENT height, and the field's MATCH_PARENT width then fills whatever width is
	    // left.
	    accountLineLayout.addView(accountIcon,(c.c(ctx) * 80 / 320),-1);	    
	    accountField=new ClearableEditText(ctx);
	    accountField.setBackground(SignedRequest.createRightRoundRect(c.c(ctx) * 15 / 320, c.c(ctx) * 2 / 320, 0xFFFFA200));
	    accountField.setId(accountFieldId);//输入账号id
	    accountField.setSingleLine(true);
	    accountField.setHint("请输入6~20位账号");
	    accountField.setHintTextColor(0xFFFFA200);
	    // 268435456 is 0x10000000, EditorInfo.IME_FLAG_NO_EXTRACT_UI, so the keyboard does not
	    // open a full-screen editor over the form.
	    accountField.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
	    accountField.setTextSize((float) 15);
	    accountField.setTypeface(Typeface.DEFAULT_BOLD);
	    accountLineLayout.addView(accountField,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);//加入到线性布局里	    
	    contentLayout.addView(accountLineLayout, formParams);//线性布局加入content整体布局中
	    // Built here but only used when submitButton is added further down. -1 is MATCH_PARENT.
	    submitParams = new LinearLayout.LayoutParams(-1, (c.c(ctx) * 80 / 320));
	    submitParams.setMargins(c.c(ctx) * 30 / 320, (c.c(ctx) * 2 / 320), c.c(ctx) * 30 / 320, 0);
	    
	    passwordIcon = new RoundedIconView(ctx);
	    // The RIGHT_OF rule on the password field reads this id, so it must be set before that
	    // rule and be unique within passwordLineLayout.
	    passwordIcon.setId(accountIconId);
	    passwordIcon.setImage(ResourceLoader.loadBitmap(3));
	    RelativeLayout passwordLineLayout = new RelativeLayout(ctx);
	    // Added before its children and with no params, so LinearLayout's default vertical params
	    // apply: full width and wrap-content height. That height comes to the children's 85 plus
	    // their 20 bottom margin. Adding it here also places it below the account row and above
	    // the submit button.
	    contentLayout.addView(passwordLineLayout);
	    
	    RelativeLayout.LayoutParams passwordIconParams = new RelativeLayout.LayoutParams(c.c(ctx) * 80 / 320, c.c(ctx) * 85 / 320);
	    // The 30 left margin matches formParams, so this icon lines up under the account icon.
	    passwordIconParams.setMargins(c.c(ctx) * 30 / 320, 0, 0, c.c(ctx) * 20 / 320);
	    passwordLineLayout.addView(passwordIcon,passwordIconParams);
	    passwordField = new EditText(ctx);
	    passwordField.setBackground(SignedRequest.createRoundRect(0.0F, c.c(ctx) * 2 / 320, 0xFFFFA200));
	    passwordField.setId(passwordFieldId);
	    passwordField.setSingleLine(true);
	    passwordField.setHint("请输入6~20位密码");
	    passwordField.setHintTextColor(0xFFFFA200);
	    passwordField.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
	    passwordField.setTextSize((float) 15);
	    passwordField.setTypeface(Typeface.DEFAULT_BOLD);
	    // The field starts masked, matching toggleCount 1 and toggle icon 7.
	    passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
	    RelativeLayout.LayoutParams passwordFieldParams = new RelativeLayout.LayoutParams(-1, (c.c(ctx) * 85 / 320));
	    passwordFieldParams.addRule(1,passwordIcon.getId());//置于密码图标之后
	    // The 110 right margin leaves room for the toggle, which is 80 wide plus its own 30
	    // margin.
	    passwordFieldParams.setMargins(0, 0, (c.c(ctx) * 110 / 320), c.c(ctx) * 20 / 320);
	    passwordLineLayout.addView(passwordField, passwordFieldParams);
	    passwordToggle = new IconOverlayView(ctx);
	    passwordToggle.setId(passwordToggleId);
	    passwordToggle.setIcon(ResourceLoader.loadBitmap(7));
	    RelativeLayout.LayoutParams passwordToggleParams = new RelativeLayout.LayoutParams(c.c(ctx) * 80 / 320, (c.c(ctx) * 85 / 320));
	    passwordToggleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//右侧对齐
	    passwordToggleParams.setMargins(0, 0, (c.c(ctx) * 30 / 320), c.c(ctx) * 20 / 320);
	    passwordLineLayout.addView(passwordToggle, passwordToggleParams);
	    // Taps on the toggle reach onClick under id 27.
	    passwordToggle.setOnClickListener(this);
	    View passwordToggleSpacer = new View(ctx);
	    // This white strip is 5 wide with a 108 right margin, so it covers 108 to 113 from the
	    // right and straddles the field's right edge at 110. Its 2 top offset plus 81 height stays
	    // inside the 85 row.
	    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(c.c(ctx) * 5 / 320, (c.c(ctx) * 81 / 320));
	    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    params.setMargins(0, (c.c(ctx) * 2 / 320), (c.c(ctx) * 108 / 320), 0);
	    passwordToggleSpacer.setBackgroundColor(Color.WHITE);
	    // Added last, so RelativeLayout draws it above the field and toggle where their edges
	    // meet.
	    passwordLineLayout.addView(passwordToggleSpacer, params);

	    submitButton = new Button(ctx);
	    submitButton.setId(submitButtonId);
	    submitButton.setText("立即登录");
	    submitButton.setTextColor(Color.WHITE);
	    submitButton.setTextSize((float) 18);
	    submitButton.setTypeface(Typeface.DEFAULT_BOLD);
	    submitButton.setBackgroundColor(0xFFFFA200);
	    // Added after the password row, so the button appears below it.
	    contentLayout.addView(this.submitButton, submitParams);
	    // This replaces the plain colour set above. RegisterButtonTouchListener swaps between this
	    // drawable and a grey one.
	    submitButton.setBackground(SignedRequest.createRoundRect(c.c(ctx) * 15 / 320, 0.0F, 0xFFFFA200));
	    submitButton.setOnTouchListener(new RegisterButtonTouchListener(this));
	    // Clicks arrive in onClick as id 22, after RegisterButtonTouchListener has returned false.
	    submitButton.setOnClickListener(this);//继承点击事件的接口
	    agreementRow = new LinearLayout(ctx);//注册协议线性布局
	    agreementRow.setOrientation(LinearLayout.HORIZONTAL);//水平方向
	    agreementParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    // A left inset of 34, slightly more than the rows' 30, with 30 above.
	    agreementParams.setMargins((c.c(ctx) * 34 / 320), (c.c(ctx) * 30 / 320), 0, 0);
	    contentLayout.addView(this.agreementRow, this.agreementParams);
	    agreementPrefix = new TextView(ctx);//同意前缀
	    agreementPrefix.setText("注册表示您同意");
	    agreementPrefix.setTextSize((float) 14);
	    agreementPrefix.setTextColor(0xFF646464);
	    agreementPrefix.setTypeface(Typeface.DEFAULT_BOLD);
	    agreementRow.addView(this.agreementPrefix, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    agreementLink = new TextView(ctx);
	    // agreementLink gets id 23 but no click listener in this class.
	    agreementLink.setId(agreementLinkId);
	    agreementLink.setText("《游戏橙子用户协议》");
	    agreementLink.setTextSize((float) 14); 
	    agreementLink.setTypeface(Typeface.DEFAULT_BOLD);
	    agreementLink.setTextColor(0xFFFFA200);
	    // Paint flag 8 underlines the link text.
	    agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	    agreementRow.addView(this.agreementLink, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    
    
    @Override
    public final void onClick(View v) {
        // Ids are matched by literal value. Only submitButton (22) and passwordToggle (27)
        // register this listener in the constructor, so any other id falls to default.
        switch (v.getId()) {
            case 22:
            	 // Without a connection the click is ignored silently. The checks below run in
            	 // order, so each later branch may assume the earlier ones failed.
            	 if (ConnectionCheck.isConnected()) {
            		// Lengths come from the untrimmed text. A field of three spaces counts as 3
            		// characters, so it skips the empty-field branches and lands in the 6-minimum
            		// branch instead.
            		if (accountField.getText().toString().length() == 0
                            && passwordField.getText().toString().length() == 0) {
                        toast =Toast.makeText(ctx, "请输入您的账号和密码",
                        				Toast.LENGTH_SHORT);
                        SignedRequest.styleToast(toast);
                        toast.show();
                     }
                     else if(accountField.getText().toString().length() == 0
                             && passwordField.getText().toString().length() != 0){
                    	 toast =Toast.makeText(ctx, "请输入您的账号", Toast.LENGTH_SHORT);
                         SignedRequest.styleToast(toast);
                         toast.show();
                     }
                     else if(accountField.getText().toString().length() != 0
                             && passwordField.getText().toString().length() == 0){
                    	 toast =Toast.makeText(ctx, "请输入您的密码", Toast.LENGTH_SHORT);
                         SignedRequest.styleToast(toast);
                         toast.show();
                     }
                     else if (accountField.getText().toString().length() > 0&&accountField.getText().toString().length() < 6 || passwordField.getText().toString().length() > 0&&passwordField.getText().toString().length() < 6)
                     {
                    	 toast =Toast.makeText(ctx, "账号和密码至少为6位", 1000);
                         SignedRequest.styleToast(toast);
                         toast.show();
                     }
                     else if (accountField.getText().toString().length() > 20||passwordField.getText().toString().length() > 20)//账号和密码不得超过20位
                     {
                         toast=Toast.makeText(ctx, "账号和密码不得超过20位", 2000);
                         SignedRequest.styleToast(toast);
                         toast.show();
                     }
                     else if((accountField.getText().toString().length() >= 6 && accountField.getText().toString().length() <= 20) || (passwordField.getText().toString().length() >= 6 && passwordField.getText().toString().length() <= 20))
                     {
                    	 toast=Toast.makeText(ctx, "正在请求注册", 2000);
                         SignedRequest.styleToast(toast);
                         toast.show();
                        
                         // The SDK is initialised on the first registration, before userRegister
                         // runs.
                         if(!LoginManager.getInstance(ctx).initialized){
								// 进行sdk的初始化
								Logger.log("进行sdk的初始化");
								LoginManager.getInstance(ctx).init();
							}
              
                         // Runs in the same click right after the init above, using the same text
                         // read by the checks.
                         LoginManager.getInstance(ctx).userRegister(accountField.getText().toString(), passwordField.getText().toString());
                     }    
			         }
                break;
            case 27:{
            	// The count starts at 1, so the first tap makes it 2 and shows the password in
            	// plain text with icon 8. Odd counts mask it again with icon 7.
            	int i = ++this.toggleCount;
            	 if ((i % 2 == 0)) {
            		 this.passwordToggle.setIcon(ResourceLoader.loadBitmap(8));
                     this.passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                 } else {
                	 this.passwordToggle.setIcon(ResourceLoader.loadBitmap(7));
                     this.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                 }
					break;
		    }
	    default: 
	    	break;
        }
    }
    
    
}
