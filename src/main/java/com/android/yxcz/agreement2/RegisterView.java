/*
 * Builds the account registration form as a fixed-size card: a title row, a password prompt, an
 * account field with an icon, a masked password field with an icon and a visibility toggle, a wide
 * action button and an agreement line. Sizes are c.c(context) times a number over 320, multiplied
 * before dividing. onClick handles two ids. For the button, it validates both fields in a fixed
 * order, showing one toast per failure, and only when both hold 6 to 20 characters does it
 * initialize LoginManager if needed and call userRegister. The toggle flips the password between
 * masked and plain text.
 */
package com.android.yxcz.agreement2;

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
import com.android.register.ClearableEditText;
import com.android.register.IconOverlayView;
import com.android.register.RoundedIconView;
import com.android.utils.ConnectionCheck;
import com.android.utils.Logger;
import com.android.utils.ResourceLoader;
import com.android.utils.SignedRequest;

public final class RegisterView extends LinearLayout implements View.OnClickListener {
	/**
	 * Only loginButtonId and agreementLinkId are used by name; the other views get these numbers
	 * as literals, and onClick matches 22 and 27 as literals, so ids and case labels must change
	 * together.
	 */
	private static int loginTabId = 21;
	private static int loginButtonId = 22;
	private static int agreementLinkId = 23;
	private static int accountInputId = 24;
	private static int passwordInputId = 25;
	private static int accountIconId = 26;
	private static int eyeToggleId = 27;
	private LinearLayout headerRow;
	private LinearLayout spareRow;
	private LinearLayout bodyRow;
	private LinearLayout footerRow;
	/**
	 * Holds the most recent toast; each validation message replaces it with a new one.
	 */
	private Toast toast = null;
    Context context;
    private LinearLayout root;
	private RelativeLayout titleRow;
	private RelativeLayout.LayoutParams titleParams;
	private TextView loginTab;
	private RelativeLayout.LayoutParams loginTabParams;
	private TextView titleText;
	private RelativeLayout.LayoutParams titleTextParams;
	private TextView passwordHint;
	private LinearLayout.LayoutParams hintParams;
	private LinearLayout.LayoutParams inputParams;
	private RoundedIconView accountIcon;
	private ClearableEditText accountInput;
	private LinearLayout.LayoutParams buttonParams;
	private RoundedIconView passwordIcon;
	private EditText passwordInput;
	private IconOverlayView passwordToggle;
	/**
	 * Odd means masked: it starts at 1 to match the initial PasswordTransformationMethod and icon
	 * 7, and each toggle tap increments it.
	 */
	private int toggleCount=1;
	private Button loginButton;
	private LinearLayout agreementRow;
	private LinearLayout.LayoutParams agreementParams;
	private TextView agreementLabel;
	private TextView agreementLink;

	public RegisterView(final Context context) {
		super(context, null, 0);
		this.context = context;
		this.root=new LinearLayout(context);
		this.root.setOrientation(LinearLayout.VERTICAL);
		root.setBackground(SignedRequest.createRoundRect(5,0,-1));
		// Card is 640 by 526 on the 320 scale.
		this.addView(root,c.c(this.context)*640/320,c.c(this.context)*526/320);
		titleRow=new RelativeLayout(this.context);
		titleParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		titleParams.setMargins(c.c(this.context)*15/320,c.c(this.context)*27/320,0,0);
		root.addView(titleRow,titleParams);
		loginTab=new TextView(this.context);
		loginTab.setId(21);
		loginTab.setText("<登录");
		loginTab.setTextSize(15);
		loginTab.setTextColor(-10197916);
		loginTab.setTypeface(Typeface.DEFAULT_BOLD);
		loginTabParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		loginTabParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		loginTabParams.setMargins(c.c(this.context)*12/320,c.c(this.context)*28/320,0,0);
		titleRow.addView(loginTab,loginTabParams);
		titleText=new TextView(this.context);
		titleText.setText("账号注册");
		titleText.setTextSize(22);
		titleText.setTextColor(-24064);
		titleText.setTypeface(Typeface.DEFAULT_BOLD);
		titleTextParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		titleTextParams.setMargins(0,c.c(this.context)*23/320,0,0);
		titleRow.addView(titleText,titleTextParams);
		passwordHint=new TextView(this.context);
		passwordHint.setText("请设置您的密码");
		passwordHint.setTextSize(15);
		passwordHint.setTextColor(-10197916);
		passwordHint.setTypeface(Typeface.DEFAULT_BOLD);
		hintParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		hintParams.setMargins(c.c(this.context)*29/320,c.c(this.context)*5/320,0,c.c(this.context)*10/320);
		root.addView(passwordHint,hintParams);
		// Used by the account row: 85 high, with 20-unit side margins and a 20-unit gap below.
		inputParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, c.c(this.context)*85/320);
		inputParams.setMargins(c.c(this.context)*20/320,0,c.c(this.context)*20/320,c.c(this.context)*20/320);
		LinearLayout accountLayout=new LinearLayout(this.context);
		accountIcon=new RoundedIconView(this.context);
		accountIcon.setImage(ResourceLoader.loadBitmap(2));
		accountLayout.addView(accountIcon,c.c(this.context)*80/320,ViewGroup.LayoutParams.MATCH_PARENT);
		accountInput=new ClearableEditText(this.context);
		accountInput.setBackground(SignedRequest.createRightRoundRect(c.c(this.context)*15/320,
				c.c(this.context)*2/320,-24064));
		accountInput.setId(24);
		accountInput.setSingleLine(true);
		accountInput.setHint("请输入6~20位账号");
		accountInput.setHintTextColor(-24064);
		accountInput.setTextSize(15);
		// Keeps the IME from switching to its full-screen extract editor, as it can in landscape.
		accountInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		accountInput.setTypeface(Typeface.DEFAULT_BOLD);
		accountLayout.addView(accountInput,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		root.addView(accountLayout,inputParams);
		// Built here but applied to the action button further down.
		buttonParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,80*c.c(this.context)/320);
		buttonParams.setMargins(20*c.c(this.context)/320,2*c.c(this.context)/320,20*c.c(this.context)/320,0);
		passwordIcon=new RoundedIconView(this.context);
		// The id has to exist before passwordInputParams refers to it through getId.
		passwordIcon.setId(26);
		passwordIcon.setImage(ResourceLoader.loadBitmap(3));
		RelativeLayout passwordLayout=new RelativeLayout(this.context);
		// Added without params, so the vertical root gives it full width and wrapped height; its
		// children are attached afterwards.
		root.addView(passwordLayout);
		RelativeLayout.LayoutParams passwordIconParams=new RelativeLayout.LayoutParams(80*c.c(this.context)/320,85*c.c(this.context)/320);
		passwordIconParams.setMargins(c.c(this.context)*20/320,0,0,c.c(this.context)*25/320);
		passwordLayout.addView(passwordIcon,passwordIconParams);
		passwordInput=new EditText(this.context);
		passwordInput.setBackground(SignedRequest.createRoundRect(0,2*c.c(this.context)/320,-24064));
		passwordInput.setId(25);
		passwordInput.setSingleLine(true);
		passwordInput.setHint("请输入6~20位密码");
		passwordInput.setHintTextColor(-24064);
		passwordInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		passwordInput.setTextSize(15);
		passwordInput.setTypeface(Typeface.DEFAULT_BOLD);
		// Starts masked, which the odd initial toggleCount relies on.
		passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
		RelativeLayout.LayoutParams passwordInputParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,85*c.c(this.context)/320);
		// Rule 1 is RelativeLayout.RIGHT_OF, placing the field just right of the icon with id 26.
		passwordInputParams.addRule(1,passwordIcon.getId());
		// The 100-unit right margin equals the toggle's 80-unit width plus its 20-unit right
		// margin, so the field ends where the toggle begins.
		passwordInputParams.setMargins(0,0,100*c.c(this.context)/320,25*c.c(this.context)/320);
		passwordLayout.addView(passwordInput, passwordInputParams);
		passwordToggle=new IconOverlayView(this.context);
		passwordToggle.setId(27);
		passwordToggle.setIcon(ResourceLoader.loadBitmap(7));
		RelativeLayout.LayoutParams eyeIconParams=new RelativeLayout.LayoutParams(80*c.c(this.context)/320,85*c.c(this.context)/320);
		eyeIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		eyeIconParams.setMargins(0,0,20*c.c(this.context)/320,25*c.c(this.context)/320);
		passwordLayout.addView(passwordToggle, eyeIconParams);
		passwordToggle.setOnClickListener(this);
		View whiteLine=new View(this.context);
		// An 8-wide white strip with a 96-unit right margin covers 96 to 104 units from the right,
		// straddling the edge at 100 where the field meets the toggle.
		RelativeLayout.LayoutParams whiteLineParams=new RelativeLayout.LayoutParams(8* c.c(this.context)/320,81* c.c(this.context)/320);
		whiteLineParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		whiteLineParams.setMargins(0,2*c.c(this.context)/320,96*c.c(this.context)/320,0);
		whiteLine.setBackgroundColor(Color.WHITE);
		passwordLayout.addView(whiteLine,whiteLineParams);
		loginButton=new Button(this.context);
		loginButton.setId(loginButtonId);
		loginButton.setText("立即登录");
		loginButton.setTextColor(Color.WHITE);
		loginButton.setTextSize(18);
		loginButton.setTypeface(Typeface.DEFAULT_BOLD);
		loginButton.setBackgroundColor(-24064);
		this.root.addView(loginButton,buttonParams);
		// This rounded drawable replaces the plain color set just before it.
		loginButton.setBackground(SignedRequest.createRoundRect(c.c(this.context)*15/320,0,-24064));
		loginButton.setOnTouchListener(new RegisterButtonTouchListener(this));
		loginButton.setOnClickListener(this);
		agreementRow=new LinearLayout(this.context);
		agreementRow.setOrientation(LinearLayout.HORIZONTAL);
		agreementParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		agreementParams.setMargins(25*c.c(this.context)/320,22*c.c(this.context)/320,0,0);
		root.addView(agreementRow,agreementParams);
		agreementLabel=new TextView(this.context);
		agreementLabel.setText("注册表示您同意");
		agreementLabel.setTextSize(15);
		agreementLabel.setTextColor(-10197916);
		agreementLabel.setTypeface(Typeface.DEFAULT_BOLD);
		agreementRow.addView(agreementLabel,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		agreementLink=new TextView(this.context);
		agreementLink.setId(agreementLinkId);
		agreementLink.setText("《星河互娱用户协议》");
		agreementLink.setTextSize(15);
		agreementLink.setTypeface(Typeface.DEFAULT_BOLD);
		agreementLink.setTextColor(-24064);
		// setFlags replaces the paint's whole flag set with the underline flag alone.
		agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		agreementRow.addView(agreementLink,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
	}

    public final void onClick(final View v) {
    	// Dispatches on view id; 22 is the action button and 27 the visibility toggle.
    	switch (v.getId()) {
    	case 22:
    		// With no connection the tap does nothing, not even a toast.
    		if (ConnectionCheck.isConnected()) {
    			// At least one field is filled; with both empty, the outer else asks for account
    			// and password.
    			if (accountInput.getText().toString().length() != 0 || passwordInput.getText().toString().length() != 0) {
    				if (accountInput.getText().toString().length() == 0 && passwordInput.getText().toString().length() != 0) {
    					this.toast = Toast.makeText(this.context, "请输入您的账号", 0);
    					SignedRequest.styleToast(this.toast);
    					this.toast.show();
    				} else {
    					if (accountInput.getText().toString().length() != 0 && passwordInput.getText().toString().length() == 0) {
    						this.toast = Toast.makeText(this.context, "请输入您的密码", 0);
    						SignedRequest.styleToast(this.toast);
    						this.toast.show();
    					} else {
    						// Reached only with both fields filled; for example, an account of 3
    						// characters and a password of 7 lands here, since 3 falls in 1 to 5.
    						if ((accountInput.getText().toString().length() > 0 && accountInput.getText().toString().length() < 6) || (passwordInput.getText().toString().length() > 0 && passwordInput.getText().toString().length() < 6)) {
    							this.toast = Toast.makeText(this.context, "账号和密码至少为6位", 1000);
    							SignedRequest.styleToast(this.toast);
    							this.toast.show();
    						} else {
    							// Past the minimum check both lengths are at least 6, so only the
    							// 20-character upper limit remains; either field over 20 shows the
    							// limit message.
    							if (accountInput.getText().toString().length() <= 20 && passwordInput.getText().toString().length() <= 20) {
    								// With both lengths already between 6 and 20, this test always
    								// passes.
    								if ((accountInput.getText().toString().length() >= 6 && accountInput.getText().toString().length() <= 20) || (passwordInput.getText().toString().length() >= 6 && passwordInput.getText().toString().length() <= 20)) {
    									this.toast = Toast.makeText(this.context, "正在请求注册", 2000);
    									SignedRequest.styleToast(this.toast);
    									this.toast.show();
    									// LoginManager is fetched through getInstance on each use;
    									// init runs only while its initialized flag is false, and
    									// before userRegister.
    									if (!LoginManager.getInstance(this.context).initialized) {
    										Logger.log("进行sdk的初始化");
    										LoginManager.getInstance(this.context).init();
    									}
    									// Sends the raw field text; lengths above were measured
    									// untrimmed, so spaces count toward the 6 to 20 range.
    									LoginManager.getInstance(this.context).userRegister(this.accountInput.getText().toString(), this.passwordInput.getText().toString());
    								}
    							} else {
    								this.toast = Toast.makeText(this.context, "账号和密码不得超过20位", 2000);
    								SignedRequest.styleToast(this.toast);
    								this.toast.show();
    							}
    						}
    					}
    				}
    			} else {
    				this.toast = Toast.makeText(this.context, "请输入您的账号和密码", 0);
    				SignedRequest.styleToast(this.toast);
    				this.toast.show();
    			}
    		}
    		break;
    	case 27:
    	    	// Each tap toggles between hidden and visible password text.
    	    	this.toggleCount++;
    			// The first tap raises the count to 2, showing plain text with icon 8; the second
    			// raises it to 3 and masks again with icon 7.
    			if(this.toggleCount%2==0){
    				this.passwordToggle.setIcon(ResourceLoader.loadBitmap(8));
    				this.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    			}else{
    				this.passwordToggle.setIcon(ResourceLoader.loadBitmap(7));
    				this.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
    			}
    		break;
		default:
    	}
    }
}
