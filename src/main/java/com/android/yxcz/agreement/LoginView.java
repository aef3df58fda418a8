/*
 * Builds the login card and handles its buttons. Inside one white rounded panel, the constructor
 * stacks a centered logo, an account row with a dropdown arrow, a masked password row, guest and
 * normal login buttons, and a footer with contact and register labels. onClick dispatches on view
 * ids: normal login needs both fields filled, guest login reuses stored guest credentials or
 * registers a new guest, and the arrow rebuilds and shows a popup of saved accounts. LoginHandler
 * and the two touch listeners share this view's package-visible context, inputs, lists and
 * adapter.
 */
package com.android.yxcz.agreement;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.f.c;
import com.android.yxcz.adapter.GameListAdapter;
import com.android.yxcz.database.UserDao;
import com.android.sdk.login.LoginManager;
import com.android.yxcz.payload.KeyValuePair;
import com.android.register.ClearableEditText;
import com.android.register.IconOverlayView;
import com.android.register.RoundedIconView;
import com.android.utils.ConnectionCheck;
import com.android.utils.Logger;
import com.android.utils.ResourceLoader;
import com.android.utils.SignedRequest;
import com.android.utils.UserInfoStore;

import java.util.ArrayList;
import java.util.List;

public final class LoginView extends LinearLayout implements
		View.OnClickListener, View.OnTouchListener {

	private LinearLayout bottomRow;
	private ImageView iconView;
	/**
	 * Package-visible so that LoginHandler and the touch listeners can use it for sizing and
	 * storage.
	 */
	Context context;
	private LinearLayout logoLayout;
	private LayoutParams rootParams;// 最外层的布局参数
	private RelativeLayout contentLayout;// 第二层布局，以RelativeLayout布局
	private LayoutParams centerParams;// 内部Logo的参数
	private LayoutParams formParams;// 主要填充内容的表单布局参数
	private ImageView logoImage;// logo icon
	private LinearLayout accountRow;// 内部输入布局的账号线性布局
	private LinearLayout passwordRow;// 内部输入布局的密码线性布局
	EditText accountInput;// 账号输入框
	ClearableEditText passwordInput;// 密码输入框

	private RoundedIconView accountIcon;// 账号输入框前级
	private RoundedIconView passwordIcon;// 密码输入框前级
	private LinearLayout buttonRow;// 按钮布局，内部有游客登录、立即登录两个按钮
	private LayoutParams buttonRowParams;// 按钮行的布局参数
	private Button loginButton, guestLoginButton;// 立即登录、游客登录两个按钮
	private RelativeLayout footerLayout;// 页脚布局，包含两个文字按钮
	private TextView contactText, registerText;// 联系客服，注册两个文字按钮
	private IconOverlayView dropdownArrow;

	/**
	 * These are distinct ids that onClick switches on; the constructor sets each one on its view
	 * with setId.
	 */
	private static final int guestLoginId = 8781841;
	private static final int loginId = 8781842;
	private static final int contactId = 8781843;
	private static final int registerId = 8781844;
	private static final int accountInputId = 8781845;
	private static final int passwordInputId = 8781846;
	private static final int dropdownId = 8781847;

	/**
	 * Created by buildAccountPopup on every dropdown click, and null until the first click.
	 */
	private PopupWindow accountPopup = null;// 列表选择框
	private ListView accountListView = null;
	/**
	 * Package-visible so that LoginHandler can refresh it after a deletion.
	 */
	GameListAdapter accountAdapter = null;
	/**
	 * Saved account names in reverse order of accountRecords; LoginHandler relies on this reversal
	 * to map a list position back to its record.
	 */
	ArrayList accountNames = new ArrayList();
	/**
	 * KeyValuePair entries from UserDao.getAllUsers, replaced by a fresh list on every load.
	 */
	List accountRecords = new ArrayList();
	private Toast toast = null;

	/**
	 * The no-argument Handler constructor binds it to the looper of the thread that constructs
	 * this view; buildAccountPopup passes it to the list adapter.
	 */
	private Handler handler = new LoginHandler(this);

	public LoginView(Context context) {
		super(context, null, 0);
		this.context = context;
		
		// 加载最底层的logoLayout
		logoLayout = new LinearLayout(this.context);
		// The panel is 660 by 535 units; each size is c.c(context) times a numerator over 320,
		// with the product taken before the integer division.
		rootParams = new LayoutParams(
				c.c(this.context) * 660 / 320,
				c.c(this.context) * 535 / 320);
		logoLayout.setBackground(SignedRequest.createRoundRect(5f, 0, Color.WHITE));
		logoLayout.setOrientation(LinearLayout.VERTICAL);
		
		addView(logoLayout, rootParams);

		// 加载中心多区域
		contentLayout = new RelativeLayout(this.context);
		RelativeLayout.LayoutParams relativeContentParams;

		// 加载中心Logo
		relativeContentParams = new RelativeLayout.LayoutParams(
				c.c(this.context) * 265 / 320,
				c.c(this.context) * 90 / 320);
		relativeContentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativeContentParams.setMargins(
				0,
				0 + c.c(this.context) * 18 / 320,
				0,
				0 + c.c(this.context) * 30 / 320 
		);
		logoLayout.addView(contentLayout);
		centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		centerParams.setMargins(0 + c.c(this.context) * 30 / 320, 0,
				0 + c.c(this.context) * 30 / 320, 0
						+ c.c(this.context) * 10 / 320);
		centerParams.gravity = Gravity.CENTER_HORIZONTAL;
		logoImage = new ImageView(this.context);
		
		logoImage.setImageBitmap(ResourceLoader.loadBitmap(1));
		contentLayout.addView(logoImage,relativeContentParams);
		

		// 加载填充内容的表单标准布局
		formParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				c.c(this.context) * 85 / 320);
		formParams.setMargins(
				0 + c.c(this.context) * 30 / 320,
				0,
				0 + c.c(this.context) * 30 / 320,
				0 + c.c(this.context) * 27 / 320);
		
		RelativeLayout accountLayout = new RelativeLayout(this.context);
		RelativeLayout.LayoutParams relativeAccountParams;
		// Account row box: full width, 85 units high, 30 units from the left, with 25 units below
		// it.
		relativeAccountParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				c.c(this.context) * 85 / 320);
		relativeAccountParams.setMargins(
				0 + c.c(this.context) * 30 / 320,
				0,
				0,
				0 + c.c(this.context) * 25 / 320
				);
		logoLayout.addView(accountLayout);
		
		// 加载填充内容的 账号 表单布局
		accountRow = new LinearLayout(this.context);
		accountRow.setFocusable(true);
		accountRow.setFocusableInTouchMode(true);
		accountIcon = new RoundedIconView(this.context);
		accountIcon.setImage(ResourceLoader.loadBitmap(2));
		// The icon takes the first 80 units of the row, and the input fills the rest.
		accountRow.addView(accountIcon, 0 + c.c(this.context) * 80
				/ 320, LayoutParams.MATCH_PARENT);
		accountInput = new EditText(this.context);
		accountInput.setBackground(SignedRequest.createRoundRect(0f,
				0 + c.c(this.context) * 2 / 320, 0xFFFFA200));
		accountInput.setId(accountInputId);
		accountInput.setSingleLine(true);
		accountInput.setHint("请输入账号");
		accountInput.setHintTextColor(0xFFFFA200);
		// IME_FLAG_NO_EXTRACT_UI stops the keyboard from switching to its full-screen extracted
		// editor, which it typically does in landscape.
		accountInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		accountInput.setTypeface(Typeface.DEFAULT_BOLD);
		accountInput.setTextSize(15);
		LayoutParams accountInputParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The 110-unit right margin equals the arrow's 80-unit width plus its 30-unit right
		// margin, so the input ends where the arrow begins.
		accountInputParams.setMargins(0, 0, 0 + c.c(this.context)
				* 110 / 320, 0);
		accountRow.addView(accountInput, accountInputParams);
		accountLayout.addView(accountRow,relativeAccountParams);
		
		dropdownArrow = new IconOverlayView(this.context);
		dropdownArrow.setId(dropdownId);
		RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(
				c.c(context) * 80 / 320, c.c(context) * 85/320);
		// Pinned to the right edge of accountLayout, so the arrow overlays the account row's area
		// instead of sitting inside the row.
		arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrowParams.setMargins(0, 0, 0 + c.c(context) * 30 / 320, 0);
		dropdownArrow.setIcon(ResourceLoader.loadBitmap(9));
		accountLayout.addView(dropdownArrow,arrowParams);
		dropdownArrow.setOnClickListener(this);
		
		View accountLine = new View(this.context);
		// A white strip 5 units wide placed 108 units from the right, so it spans 108 to 113 units
		// and straddles the input's right end at 110. Its 2-unit top margin and 81-unit height
		// leave 2 units above and below it in the 85-unit row.
		RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(
				c.c(this.context) * 5 / 320,
				c.c(this.context) * 81 / 320
		
				);
		viewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		viewParams.setMargins(0, c.c(this.context) * 2 / 320, c.c(this.context) * 108 / 320, 0);
		accountLine.setBackgroundColor(Color.WHITE);
		accountLayout.addView(accountLine, viewParams);

		// 加载填充内容的 密码 表单布局
		passwordRow = new LinearLayout(this.context);
		logoLayout.addView(passwordRow);
		LinearLayout initPasswordLayout = new LinearLayout(this.context);
		passwordIcon = new RoundedIconView(this.context);
		passwordIcon.setImage(ResourceLoader.loadBitmap(3));
		initPasswordLayout.setOrientation(LinearLayout.HORIZONTAL);
		initPasswordLayout.addView(passwordIcon, 0 + c.c(this.context)
				* 80 / 320, LayoutParams.MATCH_PARENT);
		passwordInput = new ClearableEditText(this.context);
		passwordInput.setBackground(SignedRequest.createRightRoundRect(c.c(context) * 15 / 320, c.c(context) * 2 / 320, 0xFFFFA200));
		passwordInput.setId(passwordInputId);
		passwordInput.setHint("请输入密码");
		passwordInput.setHintTextColor(0xFFFFA200);
		passwordInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		passwordInput.setTypeface(Typeface.DEFAULT_BOLD);
		passwordInput.setTextSize(15);
		passwordInput.setSingleLine(true);
		// This call must follow setSingleLine(true), which installs its own transformation method;
		// swapping the two calls would replace the masking.
		passwordInput
				.setTransformationMethod(PasswordTransformationMethod.getInstance());
		
		initPasswordLayout.addView(passwordInput, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// formParams gives this layout an 85-unit height and a 30-unit left margin like the
		// account row, plus a 30-unit right margin and 27 units below.
		passwordRow.addView(initPasswordLayout, formParams);
		
		// 加载填充内容的按钮布局，水平线性布局
		buttonRow = new LinearLayout(this.context);
		buttonRow.setOrientation(LinearLayout.HORIZONTAL);
		buttonRowParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		buttonRowParams.setMargins(0 + c.c(this.context) * 15 / 320,
				0, 0 + c.c(this.context) * 15 / 320, 0);
		logoLayout.addView(buttonRow, buttonRowParams);
		// Both buttons share this one params object with width 0 and weight 1, so they split the
		// row equally; changing it later would change both buttons.
		LayoutParams buttonParams = new LayoutParams(0,
				0 + c.c(this.context) * 80 / 320, 1.0f);
		buttonParams.setMargins(0 + c.c(this.context) * 15 / 320, 0,
				0 + c.c(this.context) * 15 / 320, 0);
		guestLoginButton = new Button(this.context);
		guestLoginButton.setId(guestLoginId);
		guestLoginButton.setText("游客登录");
		guestLoginButton.setTextSize(18);
		guestLoginButton.setBackgroundColor(Color.WHITE);
		guestLoginButton.setTypeface(Typeface.DEFAULT_BOLD);
		guestLoginButton.setTextColor(0xFFFFA200);
		buttonRow.addView(guestLoginButton, buttonParams);
		// GuestLoginTouchListener rebuilds exactly this drawable on release, so the two must be
		// changed together.
		guestLoginButton.setBackground(SignedRequest.createRoundRect(c.c(context) * 15 / 320, c.c(context) * 2 / 320, 0xFFFFA200));
		// The touch listener only swaps backgrounds and returns false, so the click listener set
		// next still fires.
		guestLoginButton.setOnTouchListener(new GuestLoginTouchListener(this));
		guestLoginButton.setOnClickListener(this);
		loginButton = new Button(this.context);
		loginButton.setId(loginId);
		loginButton.setText("立即登录");
		loginButton.setTextSize(18);
		loginButton.setTypeface(Typeface.DEFAULT_BOLD);
		loginButton.setTextColor(Color.WHITE);
		loginButton.setBackgroundColor(0xFFFFA200);
		buttonRow.addView(loginButton, buttonParams);
		loginButton.setBackground(SignedRequest.createRoundRect(15f, 0, 0xFFFFA200));
		// After the first press, LoginTouchListener's release drawable replaces the background set
		// just above.
		loginButton.setOnTouchListener(new LoginTouchListener(this));

		loginButton.setOnClickListener(this);
		
		// 加载底部布局
		footerLayout = new RelativeLayout(this.context);
		logoLayout.addView(footerLayout);
		RelativeLayout.LayoutParams contactParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		contactParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		contactParams.setMargins(
				0 + c.c(this.context) * 34 / 320,
				0 + c.c(this.context) * 30 / 320,
				0,
				0 + c.c(this.context) * 10 / 320
		);
		contactText = new TextView(this.context);
		contactText.setId(contactId);
		contactText.setText("联系客服");
		contactText.setTextColor(0xFFFFA200);
		contactText.setTypeface(Typeface.DEFAULT_BOLD);
		// The underline comes from the text paint's flags rather than from a styled span.
		contactText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		footerLayout.addView(contactText, contactParams);
		registerText = new TextView(this.context);
		registerText.setId(registerId);
		registerText.setText("账号注册");
		registerText.setTextColor(0xFFFFA200);
		registerText.setTypeface(Typeface.DEFAULT_BOLD);
		registerText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		RelativeLayout.LayoutParams loginButtonParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Pins the register label to the right edge, with the same 34-unit side margin and 30-unit
		// top gap as the contact label on the left.
		loginButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		loginButtonParams.setMargins(
				0,
				0 + c.c(this.context) * 30 / 320,
				0 + c.c(this.context) * 34 / 320,
				0 + c.c(this.context) * 10 / 320
		);
		footerLayout.addView(registerText, loginButtonParams);
		registerText.setOnClickListener(this);
	}
	
	// 将用户密码对查找出来
	private void loadAccounts() {
		UserDao record = new UserDao(context);
		accountRecords = record.getAllUsers();
		int recordCount = accountRecords.size();
		accountNames.clear();
		// Walks the records from last to first, so records [a, b, c] produce names [c, b, a].
		for (int i = recordCount; i > 0; i--) {
			accountNames.add(((KeyValuePair) accountRecords.get(i - 1)).getKey());
		}
	}
	
	// 提出建立pop的函数
	private void buildAccountPopup() {
		// Reloads from UserDao on every call, so the list shows accounts added or deleted since
		// the last click; the loop below is the same reversal as in loadAccounts.
		UserDao record = new UserDao(context);
		accountRecords = record.getAllUsers();
		int recordCount = accountRecords.size();
		accountNames.clear();
		for (int i = recordCount; i > 0; i--) {
			accountNames.add(((KeyValuePair) accountRecords.get(i - 1)).getKey());
		}

		LinearLayout viewGroup = new LinearLayout(context);
		viewGroup.setBackground(SignedRequest.createRoundRect(c.c(context) * 15 / 320, 0, 0xFFF2F2F2));
		accountListView = new ListView(context);
		ColorDrawable sage = new ColorDrawable(0xFFFFA200);
		accountListView.setDivider(sage);
		accountListView.setDividerHeight(2);
		accountListView.setBackground(SignedRequest.createRoundRect(c.c(context) * 15 / 320, 2, 0xFFFFA200));
		accountListView.setVerticalScrollBarEnabled(false);
		viewGroup.addView(accountListView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// The adapter receives the handler and the same accountNames list that LoginHandler edits
		// in place.
		accountAdapter = new GameListAdapter(context, handler, accountNames,15);
		accountListView.setAdapter(accountAdapter);
		// The width of 600 units is the 660-unit panel width minus two 30-unit side margins; the
		// final true makes the popup focusable.
		accountPopup = new PopupWindow(viewGroup, c.c(context) * 600 / 320,
				LayoutParams.WRAP_CONTENT, true);
		accountPopup.setOutsideTouchable(true);
		accountPopup.setFocusable(true);
		// PopupWindow needs a non-null background drawable to close on outside touches and the
		// back key on older platform versions.
		accountPopup.setBackgroundDrawable(new BitmapDrawable());
	}

	// 弹出列表
	private void showAccountPopup() {
		// Anchors the popup under the account row, shifted up 3 pixels so it overlaps the row's
		// bottom edge; buildAccountPopup must have run first.
		accountPopup.showAsDropDown(accountRow, 0,
				-3);
	}

	public final void dismissPopup() {
		// accountPopup is null until buildAccountPopup runs, so callers such as LoginHandler must
		// only reach this after the dropdown has been opened.
		accountPopup.dismiss();
	}
	
	// 监听按钮事件
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case loginId:// 点击登录按钮
			// When ConnectionCheck.isConnected() is false, the click does nothing here.
			if (ConnectionCheck.isConnected()) {
				String username = accountInput.getText().toString();
				String password = passwordInput.getText().toString();
				// If either field is empty, a prompt is shown instead of a login; whitespace-only
				// input has a nonzero length and counts as filled.
				if (accountInput.getText().toString().length() == 0
						|| passwordInput.getText().toString().length() == 0) {
					toast = Toast.makeText(context, "请输入您的账号和密码", 2000);
					SignedRequest.styleToast(toast);
					toast.show();
				} else {
					toast = Toast.makeText(context, "登录中...", 1000);
					SignedRequest.styleToast(toast);
					toast.show();
					// LoginManager.init runs only when its public initialized flag is false, and
					// in this path always before userLogin.
					if (!LoginManager.getInstance(context).initialized) {
						Logger.log("进行sdk的初始化");
						LoginManager.getInstance(context).init();
					}
					System.out.println("不需再执行初始化");
					LoginManager.getInstance(context).userLogin(username,
							password);

				}
			}
			break;
		case guestLoginId:// 点击游客登录按钮
			if (ConnectionCheck.isConnected()) {
				toast = Toast.makeText(context, "登录中...", 1000);
				SignedRequest.styleToast(toast);
				toast.show();
				if (!LoginManager.getInstance(context).initialized) {
					Logger.log("进行sdk的初始化");
					LoginManager.getInstance(context).init();
				}
				System.out.println("不需再执行初始化");
				// If the stored guest account or password is missing, a new guest is registered;
				// otherwise the stored pair goes through a normal userLogin.
				if (UserInfoStore.getGuser(context) == null
						|| UserInfoStore.getGuestPassword(context) == null) {
					LoginManager.getInstance(context).guestRegister();
				} else {
					String guestAccount = UserInfoStore.getGuser(context);
					String guestPassword = UserInfoStore.getGuestPassword(context);
					LoginManager.getInstance(context).userLogin(guestAccount,
							guestPassword);
				}
			}
			break;
		case dropdownId:// 点击下拉按钮
			System.out.println("点击");
			// The popup is rebuilt and shown anew on every click rather than reused.
			buildAccountPopup();
			showAccountPopup();
			break;

		}
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		// Returns false, so no touch is consumed.
		return false;
	}
}
