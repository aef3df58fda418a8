/*
 * Builds a login panel in code: a logo, an account field with a dropdown of saved accounts, a
 * password field, guest and normal login buttons, and contact and register links. Clicks are
 * routed through onClick by view id. The dropdown is loaded from UserDao and shows names in the
 * reverse of the stored order. It works together with LoginHandler, which shares accountNames,
 * accountRecords, accountAdapter and the popup. Login clicks first pass ConnectionCheck, then call
 * LoginManager.init only while it reports uninitialised, before userLogin or guestRegister. Most
 * dimensions are written as c.c(context) * n / 320, multiplied before the integer division.
 */
package com.android.yxcz.agreement2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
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
	/**
	 * Package-visible so LoginHandler can open a UserDao with it.
	 */
	Context context;
	private LinearLayout rootLayout;
	private LinearLayout.LayoutParams rootParams;
	private RelativeLayout logoRow;
	private ImageView logoImage;
	private LinearLayout.LayoutParams inputParams;
	private RelativeLayout accountRow;
	private LinearLayout accountInputContainer;
	private RoundedIconView accountIcon;
	private IconOverlayView accountDropButton;
	/**
	 * Package-visible: LoginHandler writes the picked account name here.
	 */
	EditText accountInput;
	private LinearLayout passwordRow;
	private RoundedIconView passwordIcon;
	/**
	 * LoginHandler fills this with the picked record's value.
	 */
	ClearableEditText passwordInput;
	private LinearLayout buttonRow;
	private LinearLayout.LayoutParams buttonRowParams;
	private Button loginButton;
	private Button guestLoginButton;
	private RelativeLayout linksRow;
	private TextView contactText;
	private TextView registerText;
	private LinearLayout extraLayout;

	// View ids; onClick dispatches on these values
	private static int guestLoginButtonId = 8781841;
	/**
	 * onClick's case labels repeat these numbers as literals, so changing a value here needs the
	 * matching case changed as well.
	 */
	private static int loginButtonId = 8781842;
	private static int contactTextId = 8781843;
	private static int registerTextId = 8781844;

	private static int accountInputId = 8781845;
	private static int passwordInputId = 8781846;

	/**
	 * accountInputId and passwordInputId are set on their fields but have no case in onClick; only
	 * this id, the login id and the guest id do.
	 */
	private static int dropButtonId = 8781847;

	/**
	 * Null until buildDropdown or the drop-button click builds it; showDropdown and
	 * dismissDropdown both need it non-null.
	 */
	private PopupWindow accountPopup = null;

	/**
	 * Replaced each time the popup is rebuilt; LoginHandler calls notifyDataSetChanged on it after
	 * a delete.
	 */
	GameListAdapter accountAdapter = null;

	/**
	 * Keys of accountRecords in reverse order, so names[k] pairs with records[size - 1 - k]; both
	 * lists must change together to stay aligned. This object stays the same throughout and is
	 * only cleared and refilled.
	 */
	ArrayList accountNames = new ArrayList();
	/**
	 * Reassigned to a new list from UserDao.getAllUsers() on every reload, unlike accountNames.
	 */
	List accountRecords = new ArrayList();

	private ListView accountList = null;

	private Toast toast = null;

	public LoginView(Context context) {
		super(context, null, 0);

		this.context = context;
		this.rootLayout = new LinearLayout(context);
		// The root panel is 640 by 526 units, and every other child is added into it rather than
		// into this LinearLayout.
		this.rootParams = new LinearLayout.LayoutParams(
				c.c(context) * 640 / 320,
				c.c(context) * 526 / 320);

		this.rootLayout.setBackground(SignedRequest.createRoundRect(
				5F,
				(0F),
				Color.WHITE));
		this.rootLayout.setOrientation(LinearLayout.VERTICAL);
		addView(this.rootLayout, this.rootParams);

		this.logoRow = new RelativeLayout(context);
		RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(
				c.c(context) * 265 / 320,
				c.c(context) * 90 / 320);
		logoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		logoParams.setMargins(0, c.c(context) * 15 / 320, 0,
				c.c(context) * 28 / 320);
		// logoRow is added with default params; logoParams apply to the image inside it, centring
		// it with 15 units above and 28 below.
		this.rootLayout.addView(this.logoRow);

		this.logoImage = new ImageView(context);
		this.logoImage
				.setImageBitmap(ResourceLoader
						.loadBitmap(1));
		this.logoRow.addView(this.logoImage, logoParams);

		// Full width, 85 units high, with 20-unit side margins and 27 below; used only for the
		// password row's inner layout.
		this.inputParams = new LinearLayout.LayoutParams(
		RelativeLayout.LayoutParams.MATCH_PARENT,
				c.c(context) * 85 / 320);
		this.inputParams.setMargins(c.c(context) * 20 / 320, 0,
				c.c(context) * 20 / 320,
				c.c(context) * 27 / 320);
		this.accountRow = new RelativeLayout(context);
		RelativeLayout.LayoutParams accountContainerParams = new RelativeLayout.LayoutParams(
		RelativeLayout.LayoutParams.MATCH_PARENT,
				c.c(context) * 85 / 320);
		// Left margin 20 and no right margin, so the container reaches the row's right edge, where
		// the drop button sits on top of it.
		accountContainerParams.setMargins(c.c(context) * 20 / 320, 0, 0,
				c.c(context) * 25 / 320);
		this.rootLayout.addView(this.accountRow);

		this.accountInputContainer = new LinearLayout(context);
		this.accountInputContainer.setFocusable(true);
		this.accountInputContainer.setFocusableInTouchMode(true);

		this.accountIcon = new RoundedIconView(context);
		this.accountIcon
				.setImage(ResourceLoader
						.loadBitmap(2));
		this.accountInputContainer
				.addView(this.accountIcon,
						c.c(context) * 80 / 320,
						RelativeLayout.LayoutParams.MATCH_PARENT);

		this.accountInput = new EditText(context);
		this.accountInput.setBackground(SignedRequest.createRoundRect(
				0F,
				(c.c(context) * 2 / 320),
				-24064));
		this.accountInput.setId(accountInputId);
		this.accountInput.setSingleLine(true);
		this.accountInput.setHint("请输入账号");
		this.accountInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		this.accountInput.setHintTextColor(-24064);
		this.accountInput.setTypeface(Typeface.DEFAULT_BOLD);
		this.accountInput.setTextSize(15.0F);
		LinearLayout.LayoutParams accountEditParams = new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// The 100-unit right margin equals the drop button's 80-unit width plus its 20-unit right
		// margin, so the text area ends where the button begins.
		accountEditParams.setMargins(0, 0, c.c(context) * 100 / 320, 0);

		this.accountInputContainer.addView(this.accountInput, accountEditParams);
		this.accountRow.addView(this.accountInputContainer, accountContainerParams);
		this.accountDropButton = new IconOverlayView(context);
		this.accountDropButton.setId(dropButtonId);
		RelativeLayout.LayoutParams dropButtonParams = new RelativeLayout.LayoutParams(
				c.c(context) * 80 / 320,
				c.c(context) * 85 / 320);
		dropButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		dropButtonParams.setMargins(0, 0, c.c(context) * 20 / 320, 0);

		this.accountDropButton
				.setIcon(ResourceLoader
						.loadBitmap(9));
		this.accountRow.addView(this.accountDropButton, dropButtonParams);

		this.accountDropButton.setOnClickListener(this);
		View divider = new View(context);
		RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(
				c.c(context) * 8 / 320,
				c.c(context) * 80 / 320);
		viewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// Eight units wide with a 96-unit right margin, the divider spans 96 to 104 units in from
		// the row's right edge, across the drop button's left edge at 100.
		viewParams.setMargins(0, c.c(context) * 2 / 320, c.c(context) * 96 / 320, 0);
		divider.setBackgroundColor(Color.WHITE);

		this.accountRow.addView(divider, viewParams);
		this.passwordRow = new LinearLayout(context);
		this.rootLayout.addView(this.passwordRow);
		LinearLayout passwordLayout = new LinearLayout(context);

		this.passwordIcon = new RoundedIconView(context);
		this.passwordIcon
				.setImage(ResourceLoader
						.loadBitmap(3));
		passwordLayout.setOrientation(LinearLayout.HORIZONTAL);
		passwordLayout
				.addView(this.passwordIcon,
						c.c(context) * 80 / 320,
						RelativeLayout.LayoutParams.MATCH_PARENT);
		this.passwordInput = new ClearableEditText(context);
		this.passwordInput.setBackground(SignedRequest.createRightRoundRect(
				(c.c(context) * 15 / 320), (c.c(context) * 2 / 320),
				-24064));

		this.passwordInput.setId(passwordInputId);
		this.passwordInput.setHint("请输入密码");
		this.passwordInput.setHintTextColor(-24064);
		this.passwordInput.setTypeface(Typeface.DEFAULT_BOLD);
		this.passwordInput.setTextSize(15.0F);
		this.passwordInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		this.passwordInput.setSingleLine(true);
		this.passwordInput
				.setTransformationMethod(PasswordTransformationMethod
						.getInstance());
		passwordLayout.addView(this.passwordInput,
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		// The password row takes the shared inputParams, while the account row gets its own height
		// and margins from accountContainerParams.
		this.passwordRow.addView(passwordLayout, this.inputParams);
		this.buttonRow = new LinearLayout(context);
		this.buttonRow.setOrientation(LinearLayout.HORIZONTAL);
		this.buttonRowParams = new LinearLayout.LayoutParams(
		RelativeLayout.LayoutParams.MATCH_PARENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
		this.buttonRowParams.setMargins(c.c(context) * 5 / 320, 0,
				c.c(context) * 5 / 320, 0);
		this.rootLayout.addView(this.buttonRow, this.buttonRowParams);
		// Width 0 with weight 1 splits the row evenly; the same params object is reused for both
		// buttons.
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				0, c.c(context) * 80 / 320, 1.0F);
		buttonParams.setMargins(c.c(context) * 15 / 320, 0,
				c.c(context) * 15 / 320, 0);
		this.guestLoginButton = new Button(context);
		this.guestLoginButton.setId(guestLoginButtonId);
		this.guestLoginButton.setText("游客登录");
		this.guestLoginButton.setTextSize(18.0F);
		this.guestLoginButton.setBackgroundColor(Color.WHITE);
		this.guestLoginButton.setTypeface(Typeface.DEFAULT_BOLD);
		this.guestLoginButton.setTextColor(-24064);
		this.buttonRow.addView(this.guestLoginButton, buttonParams);
		// This rounded background replaces the plain colour set just above; the login button
		// repeats the same pattern.
		this.guestLoginButton.setBackground(SignedRequest.createRoundRect(
				(c.c(context) * 15 / 320),
				(c.c(context) * 2 / 320),
				-24064));

		this.guestLoginButton.setOnTouchListener(new GuestLoginTouchListener(
				this));

		this.guestLoginButton.setOnClickListener(this);
		this.loginButton = new Button(context);
		this.loginButton.setId(loginButtonId);
		this.loginButton.setText("立即登录");
		this.loginButton.setTextSize(18.0F);
		this.loginButton.setTypeface(Typeface.DEFAULT_BOLD);
		this.loginButton.setTextColor(Color.WHITE);
		this.loginButton.setBackgroundColor(-24064);
		this.buttonRow.addView(this.loginButton, buttonParams);
		this.loginButton.setBackground(SignedRequest.createRoundRect(
				(c.c(context) * 15 / 320),
		(0F),
				-24064));

		this.loginButton
				.setOnTouchListener(new LoginTouchListener(this));

		this.loginButton.setOnClickListener(this);

		this.linksRow = new RelativeLayout(context);
		this.rootLayout.addView(this.linksRow);
		RelativeLayout.LayoutParams contactParams = new RelativeLayout.LayoutParams(
		RelativeLayout.LayoutParams.WRAP_CONTENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
		contactParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		contactParams.setMargins(c.c(context) * 24 / 320,
				c.c(context) * 30 / 320, 0,
				c.c(context) * 10 / 320);
		this.contactText = new TextView(context);

		this.contactText.setId(contactTextId);
		this.contactText.setText("联系客服");
		this.contactText.setTextSize(15.0F);
		this.contactText.setTextColor(-24064);
		this.contactText.setTypeface(Typeface.DEFAULT_BOLD);
		// setFlags replaces the paint's whole flag set with the underline flag alone, not adding
		// it to existing flags.
		this.contactText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// contactText gets an id but no click listener here, so it never reaches onClick.
		this.linksRow.addView(this.contactText, contactParams);

		this.registerText = new TextView(context);
		this.registerText.setId(registerTextId);
		this.registerText.setText("账号注册");
		this.registerText.setTextSize(15.0F);
		this.registerText.setTextColor(-24064);
		this.registerText.setTypeface(Typeface.DEFAULT_BOLD);
		this.registerText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		RelativeLayout.LayoutParams registerParams = new RelativeLayout.LayoutParams(
		RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		registerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		registerParams.setMargins(0, c.c(context) * 30 / 320,
				c.c(context) * 24 / 320,
				c.c(context) * 10 / 320);
		this.linksRow.addView(this.registerText, registerParams);
		// Clicks reach onClick, but id 8781844 has no case there, so the switch does nothing for
		// this link.
		this.registerText.setOnClickListener(this);
	}

	/**
	 * Loads the accounts and builds the list, adapter and popup without showing them; the
	 * drop-button case in onClick repeats these steps and then shows the popup.
	 */
	private void buildDropdown() {
		UserDao dao = new UserDao(context);
		this.accountRecords = dao.getAllUsers();

		this.accountNames.clear();
		// Walks the records from last to first: with size 3 it adds the keys of records 2, 1 and
		// 0; an empty store gives no names and an empty list.
		int i = this.accountRecords.size();
		while (i > 0) {
			KeyValuePair record = (KeyValuePair) this.accountRecords
					.get(i - 1);
			this.accountNames.add(record.getKey());

			i--;
		}
		LinearLayout container = new LinearLayout(context);
		container.setBackground(SignedRequest.createRoundRect(
				(c.c(context) * 15 / 320),
				(0F),
			-855310));

		this.accountList = new ListView(context);
		this.accountList.setDivider(new ColorDrawable(-24064));
		this.accountList.setDividerHeight(2);
		this.accountList.setBackground(SignedRequest.createRoundRect(
				(c.c(context) * 15 / 320),
				(2F),
				-24064));

		this.accountList.setVerticalScrollBarEnabled(false);
		container.addView(this.accountList, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		// The adapter receives this.handler, so it is tied to the LoginHandler that acts on
		// selIndex and delIndex.
		this.accountAdapter = new GameListAdapter(context, this.handler, this.accountNames, 17);
		this.accountList.setAdapter(this.accountAdapter);
		// Width is 600 units; -2 is WRAP_CONTENT, the same height onClick passes, and true makes
		// the popup focusable while shown.
		this.accountPopup = new PopupWindow(container,
				c.c(context) * 600 / 320,
				-2, true);
		this.accountPopup.setOutsideTouchable(true);
		this.accountPopup.setFocusable(true);
		// Together with setOutsideTouchable, a non-null background drawable lets a touch outside
		// the popup dismiss it.
		this.accountPopup.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * Field initialisers run before the constructor body whatever their position, so the handler
	 * exists before any popup is built; it binds to the Looper of the thread constructing this
	 * view.
	 */
	private Handler handler = new LoginHandler(this);

	/**
	 * Performs the same reload and reversal as buildDropdown but leaves the popup and adapter
	 * untouched and does not call notifyDataSetChanged.
	 */
	private void loadAccountRecords() {
		UserDao dao = new UserDao(context);
		this.accountRecords = dao.getAllUsers();
		this.accountNames.clear();
		int i = this.accountRecords.size();
		while (i > 0) {
			KeyValuePair record = (KeyValuePair) this.accountRecords
					.get(i - 1);
			this.accountNames.add(record.getKey());
			i--;
		}
	}

	/**
	 * Anchors the popup below the account container, shifted 3 pixels up so it overlaps the
	 * field's lower edge.
	 */
	private void showDropdown() {
		this.accountPopup.showAsDropDown(this.accountInputContainer, 0, -3);
	}

	/**
	 * Called by LoginHandler after a pick; a NullPointerException is thrown if no popup has been
	 * built yet.
	 */
	public final void dismissDropdown() {
		this.accountPopup.dismiss();
	}

	@Override
	public final void onClick(View view) {
		String account, password;
		switch (view.getId()) {
		// Each click reloads accounts and creates a fresh list, adapter and popup, so accounts
		// added or deleted since the last open appear; the previous popup object is replaced, not
		// reused.
		case 8781847:
			System.out.println("点击");
			UserDao dao = new UserDao(context);
			this.accountRecords = dao.getAllUsers();
			this.accountNames.clear();
			int j = this.accountRecords.size();
			while (j > 0) {
				KeyValuePair record = (KeyValuePair) this.accountRecords
						.get(j - 1);
				this.accountNames.add(record.getKey());
				j--;
			}
			LinearLayout container = new LinearLayout(this.context);
			container.setBackground(SignedRequest
					.createRoundRect(
							(c.c(this.context) * 15 / 320),
							(0F), -855310));

			this.accountList = new ListView(this.context);
			this.accountList.setDivider(new ColorDrawable(-24064));
			this.accountList.setDividerHeight(2);
			this.accountList
					.setBackground(SignedRequest
							.createRoundRect((c.c(this.context) * 15 / 320), (2.0F), -24064));

			this.accountList.setVerticalScrollBarEnabled(false);
			container.addView(this.accountList, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			this.accountAdapter = new GameListAdapter(
					this.context, this.handler, this.accountNames, 17);
			this.accountList.setAdapter(this.accountAdapter);
			this.accountPopup = new PopupWindow(container,
					c.c(this.context) * 600 / 320,
					 LayoutParams.WRAP_CONTENT, true);
			this.accountPopup.setOutsideTouchable(true);
			this.accountPopup.setFocusable(true);
			this.accountPopup.setBackgroundDrawable(new BitmapDrawable());
			this.accountPopup.showAsDropDown(this.accountInputContainer, 0, -3);

			break;
		case 8781842:
			// Without a connection the click does nothing and shows no message.
			if (ConnectionCheck.isConnected()) {
				account = this.accountInput.getText().toString();
				password = this.passwordInput.getText().toString();
				// Checks only for zero length, so whitespace-only text counts as filled in.
				if ((this.accountInput.getText().toString().length() == 0)
						|| (this.passwordInput.getText().toString().length() == 0)) {
					this.toast = Toast.makeText(this.context, "请输入您的账号和密码",2000);
					SignedRequest.styleToast(this.toast);
					this.toast.show();
				} else {

					this.toast = Toast.makeText(this.context, "登录中...",1000);
					SignedRequest.styleToast(this.toast);
					this.toast.show();

					// init is called only while the initialized flag reads false; userLogin then
					// runs in either case.
					if (!LoginManager.getInstance(this.context).initialized) {

						Logger.log("进行sdk的初始化");
						LoginManager.getInstance(this.context).init();
					}

					// Uses the account and password read before the toast, which match the fields
					// at click time.
					LoginManager.getInstance(this.context).userLogin(account,
							password);
				}
			}
			break;
		case 8781841:
			if (ConnectionCheck.isConnected()) {
				this.toast = Toast.makeText(this.context, "登录中...",1000);
				SignedRequest.styleToast(this.toast);
				this.toast.show();
				if (!LoginManager.getInstance(this.context).initialized) {

					Logger.log("进行sdk的初始化");
					LoginManager.getInstance(this.context).init();
				}
				// Registers a new guest when either stored value is null; otherwise it logs in
				// with the stored guest user and password, read again from UserInfoStore for the
				// call.
				if ((UserInfoStore.getGuser(this.context) == null)
						|| (UserInfoStore.getGuestPassword(this.context) == null))
					LoginManager.getInstance(this.context).guestRegister();
				else
					LoginManager.getInstance(this.context).userLogin(
							UserInfoStore.getGuser(this.context),
							UserInfoStore.getGuestPassword(this.context));
			}
			break;
		}
	}

	@Override
	public final boolean onTouch(View view,
			MotionEvent event) {
		// Returning false leaves the event unconsumed, so normal handling, including the click,
		// continues.
		return false;
	}

}
