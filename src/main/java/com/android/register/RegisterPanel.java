/*
 * Builds the account registration form as a fixed-size white panel and checks its input before
 * handing it to LoginManager. The constructor fills formContainer from top to bottom with these
 * parts: a title row holding a back-to-login label, a hint, the account row, the password row with
 * a visibility toggle, the submit button and the agreement line. Taps on the toggle and on the
 * submit button reach onClick, which switches on the view id. The submit button also gets a
 * RegisterTouchListener, which reads the package-private context field to redraw the button's
 * pressed state. Every size is c.c(context) times a factor, divided by 320.
 */
package com.android.register;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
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

/**
 * 注册面板视图
 *
 */
public final class RegisterPanel extends LinearLayout implements View.OnClickListener {
	/**
	 * Package-private so RegisterTouchListener can reach it when it redraws the button background.
	 */
	Context context;
	// 接下来的变量是布局中各控件的 id
	private static int loginLinkId = 21; // 返回登录入口的按钮
	/**
	 * onClick matches the literal values 22 and 27, so changing submitButtonId or passwordToggleId
	 * also means changing those case labels.
	 */
	private static int submitButtonId = 22; // 注册按钮
	private static int agreementLinkId = 23;// 注册协议链接

	private static int accountInputId = 24; // 账号输入框
	private static int passwordInputId = 25; // 密码输入框
	private static int passwordIconId = 26; // 密码输入框左侧的图标
	private static int passwordToggleId = 27; // 密码可见与否的控制图标
	/*********接下来这些是要实例化的类*****************************************/
	private LinearLayout formContainer;
	private RelativeLayout.LayoutParams titleLayoutParams;
	private RelativeLayout titleLayout;
	private TextView loginLinkView;
	private RelativeLayout.LayoutParams loginLinkLayoutParams;
	private TextView titleView;
	private RelativeLayout.LayoutParams titleViewParams;
	private TextView hintView;
	private LayoutParams hintLayoutParams;
	private LayoutParams accountRowLayoutParams;
	private LinearLayout accountRow;
	private RoundedIconView accountIcon;
	private ClearableEditText accountInput;
	private LayoutParams passwordRowLayoutParams;
	private LinearLayout passwordRow;
	private RoundedIconView passwordIcon;
	private EditText passwordInput;
	private IconOverlayView passwordToggle;
	private Button submitButton;
	private LinearLayout agreementRow;
	private LayoutParams agreementRowLayoutParams;
	private TextView agreementTextView;
	private TextView agreementLinkView;
	/**
	 * Holds the last message shown; each validation branch replaces it with a new Toast.
	 */
	private Toast toast = null;
	/**
	 * The parity of this counter decides password visibility: odd means masked, which is the state
	 * the constructor sets up.
	 */
	private int toggleCount = 1;

	@SuppressWarnings("deprecation")
	public RegisterPanel(Context context) {
		super(context, null, 0);
		this.context = context;
		formContainer = new LinearLayout(this.context);
		formContainer.setOrientation(LinearLayout.VERTICAL);
		formContainer.setBackground(SignedRequest.createRoundRect(5, 0,
				Color.WHITE));
		// Multiplying before the integer division keeps precision. For example, if c.c returned
		// 320 the panel would be 800 by 490, and if it returned 160 it would be 400 by 245.
		addView(formContainer, c.c(this.context) * 800 / 320,
				c.c(this.context) * 490 / 320);

		titleLayout = new RelativeLayout(this.context);
		titleLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		titleLayoutParams.setMargins(c.c(this.context) * 15 / 320,
				c.c(this.context) * 22 / 320, 0, 0);
		formContainer.addView(titleLayout, titleLayoutParams);

		loginLinkView = new TextView(this.context);
		loginLinkView.setId(loginLinkId);
		loginLinkView.setText("<登录");
		loginLinkView.setTextSize(14f);
		loginLinkView.setTextColor(0xff646464);
		loginLinkView.setTypeface(Typeface.DEFAULT_BOLD);

		loginLinkLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The back label is pinned to the left of the title row while the title is centred, so
		// both share one RelativeLayout.
		loginLinkLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		loginLinkLayoutParams
				.setMargins(c.c(this.context) * 15 / 320,
						c.c(this.context) * 25 / 320, 0, 0);
		titleLayout.addView(loginLinkView, loginLinkLayoutParams);

		titleView = new TextView(this.context);
		titleView.setText("账号注册");
		titleView.setTextSize(22f);
		titleView.setTextColor(0xffffa200);
		titleView.setTypeface(Typeface.DEFAULT_BOLD);

		titleViewParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		titleViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		titleViewParams
				.setMargins(0, c.c(this.context) * 22 / 320, 0, 0);
		titleLayout.addView(titleView, titleViewParams);

		hintView = new TextView(this.context);
		hintView.setText("请设置您的密码");
		hintView.setTextSize(14f);
		hintView.setTextColor(0xff646464);
		hintView.setTypeface(Typeface.DEFAULT_BOLD);
		hintLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		hintLayoutParams.setMargins(c.c(this.context) * 50 / 320, 0, 0,
				c.c(this.context) * 9 / 320);

		formContainer.addView(hintView, hintLayoutParams);

		accountRowLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				c.c(context) * 85 / 320);
		accountRowLayoutParams.setMargins(c.c(context) * 45 / 320, 0,
				c.c(context) * 50 / 320, c.c(context) * 18
						/ 320);

		accountRow = new LinearLayout(context);

		accountIcon = new RoundedIconView(context);
		accountIcon.setImage(ResourceLoader.loadBitmap(2));

		// The icon takes a fixed width of 80/320 units and the input fills the rest of the row.
		accountRow.addView(accountIcon, c.c(context) * 80 / 320,
				LayoutParams.MATCH_PARENT);

		accountInput = new ClearableEditText(context);

		accountInput.setBackground(SignedRequest.createRightRoundRect(
				c.c(context) * 15 / 320, c.c(context) * 2
						/ 320, 0xffffa200));
		accountInput.setId(accountInputId);
		accountInput.setSingleLine(true);
		accountInput.setHint("请输入6~20位账号");
		accountInput.setHintTextColor(0xffffa200);
		accountInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		accountInput.setTextSize(18f);
		accountInput.setTypeface(Typeface.DEFAULT_BOLD);
		accountRow.addView(accountInput, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		formContainer.addView(accountRow, accountRowLayoutParams);

		passwordRowLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				c.c(context) * 80 / 320);
		passwordRowLayoutParams.setMargins(c.c(context) * 45 / 320, 0,
				c.c(context) * 50 / 320, 0);

		passwordIcon = new RoundedIconView(context);
		// The id must be set before passwordInputParams reads it for RIGHT_OF.
		passwordIcon.setId(passwordIconId);
		passwordIcon.setImage(ResourceLoader.loadBitmap(3));

		// The password row is a RelativeLayout so the toggle and divider can be pinned to its
		// right edge. It is added with default parameters, so in the vertical formContainer it
		// spans the full width and wraps its height.
		RelativeLayout passwordLayout = new RelativeLayout(context);
		formContainer.addView(passwordLayout);

		RelativeLayout.LayoutParams passwordIconParams = new RelativeLayout.LayoutParams(
				c.c(context) * 80 / 320,
				c.c(context) * 85 / 320);
		// This 18/320 bottom margin on the icon, input and toggle matches the bottom margin that
		// accountRowLayoutParams gives the account row, so both rows have the same gap below them.
		passwordIconParams.setMargins(c.c(context) * 45 / 320, 0, 0,
				c.c(context) * 18 / 320);
		passwordLayout.addView(passwordIcon, passwordIconParams);

		passwordInput = new EditText(context);
		passwordInput.setBackground(SignedRequest.createRoundRect(0,
				(c.c(context) * 2 / 320), 0xffffa200));
		passwordInput.setId(passwordInputId);
		passwordInput.setSingleLine(true);
		passwordInput.setHint("请输入6~20位密码");
		passwordInput.setHintTextColor(0xffffa200);
		passwordInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		passwordInput.setTextSize(18f);
		passwordInput.setTypeface(Typeface.DEFAULT_BOLD);
		// Masked by default, to match the odd starting value of toggleCount.
		passwordInput.setTransformationMethod(PasswordTransformationMethod
				.getInstance());
		RelativeLayout.LayoutParams passwordInputParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, c.c(context) * 85 / 320);
		passwordInputParams.addRule(RelativeLayout.RIGHT_OF, passwordIcon.getId());
		// The 130/320 right margin stops the input where the toggle begins: the toggle is 80 wide
		// with a right margin of 50, so it covers the last 130 units.
		passwordInputParams.setMargins(0, 0, c.c(context) * 130 / 320, c
				.c(context) * 18 / 320);
		passwordLayout.addView(passwordInput, passwordInputParams);

		passwordToggle = new IconOverlayView(context);
		passwordToggle.setId(passwordToggleId);
		passwordToggle.setIcon(ResourceLoader.loadBitmap(7));
		RelativeLayout.LayoutParams passwordToggleParams = new RelativeLayout.LayoutParams(
				c.c(context) * 80 / 320,
				c.c(context) * 85 / 320);
		passwordToggleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		passwordToggleParams.setMargins(0, 0, c.c(context) * 50 / 320, c
				.c(context) * 18 / 320);
		passwordLayout.addView(passwordToggle, passwordToggleParams);
		passwordToggle.setOnClickListener(this);

		View divider = new View(context);
		// This white strip spans 128 to 133 units from the right edge, across the 130-unit seam
		// between input and toggle, and starts 2 units below the top of the row.
		RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(
				c.c(context) * 5 / 320,
				c.c(context) * 81 / 320);
		dividerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		dividerParams.setMargins(0, c.c(context) * 2 / 320, c
				.c(context) * 128 / 320, 0);
		divider.setBackgroundColor(Color.WHITE);
		passwordLayout.addView(divider, dividerParams);

		submitButton = new Button(context);

		submitButton.setId(submitButtonId);
		submitButton.setText("立即登录");
		submitButton.setTextColor(Color.WHITE);
		submitButton.setTextSize(18f);
		submitButton.setTypeface(Typeface.DEFAULT_BOLD);
		submitButton.setBackgroundColor(0xffffa200);
		// The button reuses passwordRowLayoutParams: full width, 80/320 tall, with the same side
		// margins as the password row.
		formContainer.addView(submitButton, passwordRowLayoutParams);

		// This rounded background replaces the plain colour set above. RegisterTouchListener
		// redraws it with the same radius, in grey while pressed.
		submitButton.setBackground(SignedRequest.createRoundRect(c
				.c(context) * 15 / 320, 0, 0xffffa200));

		// The touch listener returns false, so the click listener below still receives the tap.
		submitButton.setOnTouchListener(new RegisterTouchListener(this));
		submitButton.setOnClickListener(this);

		agreementRow = new LinearLayout(context);
		agreementRow.setOrientation(LinearLayout.HORIZONTAL);
		agreementRowLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		agreementRowLayoutParams.setMargins(c.c(context) * 50 / 320,
				c.c(context) * 12 / 320, 0, 0);
		formContainer.addView(agreementRow, agreementRowLayoutParams);

		agreementTextView = new TextView(context);
		agreementTextView.setText("注册表示您同意");

		agreementTextView.setTextSize(14f);
		agreementTextView.setTextColor(0xff646464);
		agreementTextView.setTypeface(Typeface.DEFAULT_BOLD);
		agreementRow.addView(agreementTextView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		agreementLinkView = new TextView(context);
		agreementLinkView.setId(agreementLinkId);
		agreementLinkView.setText("《示例平台用户协议》");

		agreementLinkView.setTextSize(14f);
		agreementLinkView.setTypeface(Typeface.DEFAULT_BOLD);
		agreementLinkView.setTextColor(0xffffa200);
		// setFlags replaces all the paint's flags with the underline flag alone.
		agreementLinkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		agreementRow.addView(agreementLinkView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
	}

	@Override
	public final void onClick(View view) {

		// Views with any other id match no case, and the click does nothing.
		switch (view.getId()) {
		// 点击右侧的密码可见切换按钮 (passwordToggleId)
		case 27:
			// The counter is incremented before the parity test. The first click gives 2 and shows
			// the password with icon 8; the next gives 3 and masks it again with icon 7.
			toggleCount++;
			if (toggleCount % 2 == 0) {
				passwordToggle.setIcon(ResourceLoader.loadBitmap(8));
				passwordInput
						.setTransformationMethod(HideReturnsTransformationMethod
								.getInstance());
			} else {
				passwordToggle.setIcon(ResourceLoader.loadBitmap(7));
				passwordInput
						.setTransformationMethod(PasswordTransformationMethod
								.getInstance());

			}
			break;

		// 注册按钮 (submitButtonId)
		case 22:
			// When there is no connection the click does nothing and shows no message.
			if (ConnectionCheck.isConnected()) {

				// The checks run in order, and only the first one that matches shows a toast: both
				// fields empty, then account empty, then password empty, then either shorter than
				// 6, then either longer than 20. For example, account "abcdef" with password "abc"
				// passes the first three checks and stops at the length-6 check.
				if (accountInput.getText().toString().length() == 0
						&& passwordInput.getText().toString().length() == 0) {
					toast = Toast.makeText(context, "请输入您的账号和密码", Toast.LENGTH_SHORT);
					SignedRequest.styleToast(toast);
					toast.show();
				}

				else if (accountInput.getText().toString().length() == 0
						&& passwordInput.getText().toString().length() != 0) {
					toast = Toast.makeText(context, "请输入您的账号",
							Toast.LENGTH_SHORT);
					SignedRequest.styleToast(toast);
					toast.show();
				}

				else if (accountInput.getText().toString().length() != 0
						&& passwordInput.getText().toString().length() == 0) {

					toast = Toast.makeText(context, "请输入您的密码",
							Toast.LENGTH_SHORT);
					SignedRequest.styleToast(toast);
					toast.show();
				} else if ((accountInput.getText().toString().length() > 0 && accountInput
						.getText().toString().length() < 6)
						|| (passwordInput.getText().toString().length() > 0 && passwordInput
								.getText().toString().length() < 6)) {

					// Both fields are already non-empty here, so the greater-than-zero tests
					// always hold and only the under-6 tests decide.
					toast = Toast.makeText(context, "账号和密码至少为6位", 1000);
					SignedRequest.styleToast(toast);
					toast.show();
				} else if (accountInput.getText().toString().length() > 20
						|| passwordInput.getText().toString().length() > 20) {
					toast = Toast.makeText(context, "账号和密码不得超过20位", 2000);
					SignedRequest.styleToast(toast);
					toast.show();
				}

				else if ((accountInput.getText().toString().length() >= 6 && accountInput
						.getText().toString().length() <= 20)
						|| (passwordInput.getText().toString().length() >= 6 && passwordInput
								.getText().toString().length() <= 20)) {
					// By this point both lengths are already between 6 and 20, so the condition
					// above is always true when it is reached.
					toast = Toast.makeText(context, "正在请求注册", 2000);
					SignedRequest.styleToast(toast);
					toast.show();

					// LoginManager is initialized on the first register attempt if nothing has
					// done so already. This happens before userRegister is called with the account
					// and password text.
					if (!LoginManager.getInstance(context).initialized) {
						Logger.log("进行sdk的初始化");
						LoginManager.getInstance(context).init();
					}

					LoginManager.getInstance(context).userRegister(
							accountInput.getText().toString(),
							passwordInput.getText().toString());

				}
			}
			break;
		}
	}
}
