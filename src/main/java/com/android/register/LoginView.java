/*
 * Builds a login form in code and sends every click through one onClick switch keyed on fixed view
 * IDs. Saved accounts are read from UserDao into accountRecords, and accountNames holds their keys
 * in reverse order for the dropdown list. MessageHandler receives selection and deletion messages
 * from that list's adapter and maps each list position back to a record. Guest and account login
 * both go to LoginManager after a connectivity check, initialising it first when its initialized
 * flag is false. The two touch listener classes only swap button backgrounds, so the click still
 * reaches onClick.
 */
package com.android.register;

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
import com.android.sdk.login.LoginManager;
import com.android.utils.ConnectionCheck;
import com.android.utils.Logger;
import com.android.utils.ResourceLoader;
import com.android.utils.SignedRequest;
import com.android.utils.UserInfoStore;
import com.android.yxcz.adapter.GameListAdapter;
import com.android.yxcz.payload.KeyValuePair;
import com.android.yxcz.database.UserDao;

import java.util.ArrayList;
import java.util.List;

public final class LoginView extends LinearLayout
  implements View.OnClickListener, View.OnTouchListener
{
  /**
   * IDs assigned with setId so that onClick can switch on view.getId(). They must stay distinct
   * from one another, or one button would run another's case.
   */
  private static final int guestLoginButtonId = 8781841;
  private static final int loginButtonId = 8781842;
  private static final int customerServiceId = 8781843;
  private static final int registerId = 8781844;
  private static final int accountInputId = 8781845;
  private static final int passwordInputId = 8781846;
  private static final int dropdownButtonId = 8781847;
  /**
   * Rebuilt on every dropdown click. It starts null, so dismissDropdown and showDropdown need a
   * popup to have been built first.
   */
  private PopupWindow dropdownPopup = null;
  /**
   * Shared with MessageHandler, which calls notifyDataSetChanged after a deletion so the open list
   * redraws.
   */
  GameListAdapter accountAdapter = null;
  /**
   * Keys of accountRecords in reverse order; this is the list the dropdown shows. List position i
   * matches record index size - 1 - i.
   */
  ArrayList accountNames = new ArrayList();
  /**
   * Each element is cast to KeyValuePair. Its key is shown as the account name, and MessageHandler
   * puts its value into the password field.
   */
  List accountRecords = new ArrayList();
  private ListView accountList = null;
  private Toast toast = null;
  /**
   * Built during field initialisation. Handler's no-argument constructor binds to the constructing
   * thread's looper, so this view must be created on a thread that has one, normally the UI
   * thread.
   */
  private Handler handler = new MessageHandler(this);
  Context context;
  private LinearLayout rootLayout;
  private LinearLayout.LayoutParams rootParams;
  private RelativeLayout logoRow;
  private LinearLayout.LayoutParams logoParams;
  private ImageView logoView;
  private LinearLayout.LayoutParams passwordRowParams;
  private LinearLayout accountRow;
  private RoundedIconView accountIcon;
  /**
   * Package-private, together with passwordInput, accountNames, accountRecords and context, so
   * that MessageHandler can read and write them directly.
   */
  EditText accountInput;
  private IconOverlayView dropdownButton;
  private LinearLayout passwordRow;
  private RoundedIconView passwordIcon;
  ClearableEditText passwordInput;
  private LinearLayout buttonRow;
  private LinearLayout.LayoutParams buttonRowParams;
  private Button guestLoginButton;
  private Button loginButton;
  private RelativeLayout linksRow;
  private TextView customerServiceLink;
  private TextView registerLink;

  public LoginView(Context context)
  {
    super(context, null, 0);
    this.context = context;
    this.rootLayout = new LinearLayout(this.context);
    // Every size in this class has the form n * c.c(context) / 320 in int arithmetic, so it grows
    // linearly with the value c.c returns and drops any remainder. For a return of 480, this box
    // is 800*480/320 = 1200 wide and 490*480/320 = 735 high.
    this.rootParams = new LinearLayout.LayoutParams(800 * c.c(this.context) / 320, 490 * c.c(this.context) / 320);
    this.rootLayout.setBackground(SignedRequest.createRoundRect(5.0F, 0.0F, -1));
    this.rootLayout.setOrientation(LinearLayout.VERTICAL);
    addView(this.rootLayout, this.rootParams);
    this.logoRow = new RelativeLayout(this.context);
    RelativeLayout.LayoutParams logoViewParams = new RelativeLayout.LayoutParams(265 * c.c(this.context) / 320, 90 * c.c(this.context) / 320);
    // The logo is pinned to the right edge of its RelativeLayout row by logoViewParams, which
    // carry its size and margins.
    logoViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    logoViewParams.setMargins(0, 12 * c.c(this.context) / 320, 50 * c.c(this.context) / 320, 12 * c.c(this.context) / 320);
    this.rootLayout.addView(this.logoRow);
    this.logoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    this.logoParams.setMargins(30 * c.c(this.context) / 320, 0, 30 * c.c(this.context) / 320, 10 * c.c(this.context) / 320);
    this.logoParams.gravity = Gravity.CENTER_HORIZONTAL;
    this.logoView = new ImageView(this.context);
    // Bitmaps are fetched by index: 1 for logoView, 2 for the account icon, 3 for the password
    // icon and 9 for the dropdown button.
    this.logoView.setImageBitmap(ResourceLoader.loadBitmap(1));
    this.logoRow.addView(this.logoView, logoViewParams);
    // The password row has the same 85-unit height and 22-unit bottom margin as the account row.
    // Its 50-unit right margin lines it up with the dropdown button's right edge.
    this.passwordRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 85 * c.c(this.context) / 320);
    this.passwordRowParams.setMargins(45 * c.c(this.context) / 320, 0, 50 * c.c(this.context) / 320, 22 * c.c(this.context) / 320);
    // A RelativeLayout holds the account row so that the dropdown button and divider can be drawn
    // over its right end.
    RelativeLayout accountContainer = new RelativeLayout(this.context);
    RelativeLayout.LayoutParams accountRowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 85 * c.c(this.context) / 320);
    accountRowParams.setMargins(45 * c.c(this.context) / 320, 0, 0, 22 * c.c(this.context) / 320);
    this.rootLayout.addView(accountContainer);
    this.accountRow = new LinearLayout(this.context);
    this.accountRow.setFocusable(true);
    this.accountRow.setFocusableInTouchMode(true);
    this.accountIcon = new RoundedIconView(this.context);
    this.accountIcon.setImage(ResourceLoader.loadBitmap(2));
    this.accountRow.addView(this.accountIcon, 80 * c.c(this.context) / 320, ViewGroup.LayoutParams.MATCH_PARENT);
    this.accountInput = new EditText(this.context);
    this.accountInput.setBackground(SignedRequest.createRoundRect(0.0F, 2 * c.c(this.context) / 320, -24064));
    this.accountInput.setId(accountInputId);
    this.accountInput.setSingleLine(true);
    this.accountInput.setHint("请输入账号");
    this.accountInput.setHintTextColor(-24064);
    this.accountInput.setTypeface(Typeface.DEFAULT_BOLD);
    // No full-screen extract editor is used in landscape, so the form stays visible while the user
    // types.
    this.accountInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    this.accountInput.setTextSize(18.0F);
    LinearLayout.LayoutParams accountInputParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // The input stops 130 units short of the right edge. The 80-wide dropdown button (50 units
    // from the edge) and the divider (128 units from the edge) are drawn in that space.
    accountInputParams.setMargins(0, 0, 130 * c.c(this.context) / 320, 0);
    this.accountRow.addView(this.accountInput, accountInputParams);
    accountContainer.addView(this.accountRow, accountRowParams);
    this.dropdownButton = new IconOverlayView(this.context);
    this.dropdownButton.setId(dropdownButtonId);
    RelativeLayout.LayoutParams dropdownParams = new RelativeLayout.LayoutParams(80 * c.c(this.context) / 320, 85 * c.c(this.context) / 320);
    dropdownParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    dropdownParams.setMargins(0, 0, 50 * c.c(this.context) / 320, 0);
    this.dropdownButton.setIcon(ResourceLoader.loadBitmap(9));
    accountContainer.addView(this.dropdownButton, dropdownParams);
    // A click on this button reaches onClick with dropdownButtonId, which reloads accounts and
    // opens the popup.
    this.dropdownButton.setOnClickListener(this);
    View divider = new View(this.context);
    RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(5 * c.c(this.context) / 320, 81 * c.c(this.context) / 320);
    dividerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    dividerParams.setMargins(0, 2 * c.c(this.context) / 320, 128 * c.c(this.context) / 320, 0);
    divider.setBackgroundColor(Color.WHITE);
    accountContainer.addView(divider, dividerParams);
    this.passwordRow = new LinearLayout(this.context);
    this.rootLayout.addView(this.passwordRow);
    LinearLayout passwordContainer = new LinearLayout(this.context);
    this.passwordIcon = new RoundedIconView(this.context);
    this.passwordIcon.setImage(ResourceLoader.loadBitmap(3));
    passwordContainer.setOrientation(LinearLayout.HORIZONTAL);
    passwordContainer.addView(this.passwordIcon, 80 * c.c(this.context) / 320, ViewGroup.LayoutParams.MATCH_PARENT);
    this.passwordInput = new ClearableEditText(this.context);
    this.passwordInput.setBackground(SignedRequest.createRightRoundRect(15 * c.c(this.context) / 320, 2 * c.c(this.context) / 320, -24064));
    this.passwordInput.setId(passwordInputId);
    this.passwordInput.setHint("请输入密码");
    this.passwordInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    this.passwordInput.setHintTextColor(-24064);
    this.passwordInput.setTypeface(Typeface.DEFAULT_BOLD);
    this.passwordInput.setTextSize(18.0F);
    this.passwordInput.setSingleLine(true);
    // Masks the typed characters. The raw text is still read in onClick through getText.
    this.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
    passwordContainer.addView(this.passwordInput, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    this.passwordRow.addView(passwordContainer, this.passwordRowParams);
    this.buttonRow = new LinearLayout(this.context);
    this.buttonRow.setOrientation(LinearLayout.HORIZONTAL);
    this.buttonRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    this.buttonRowParams.setMargins(32 * c.c(this.context) / 320, 0, 32 * c.c(this.context) / 320, 0);
    this.rootLayout.addView(this.buttonRow, this.buttonRowParams);
    // Width 0 with weight 1 splits the row evenly between the two buttons. The same params object
    // is used for both buttons.
    LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, 80 * c.c(this.context) / 320, 1.0F);
    buttonParams.setMargins(13 * c.c(this.context) / 320, 0, 13 * c.c(this.context) / 320, 0);
    this.guestLoginButton = new Button(this.context);
    this.guestLoginButton.setId(guestLoginButtonId);
    this.guestLoginButton.setText("游客登录");
    this.guestLoginButton.setTextSize(18.0F);
    this.guestLoginButton.setBackgroundColor(Color.WHITE);
    this.guestLoginButton.setTypeface(Typeface.DEFAULT_BOLD);
    this.guestLoginButton.setTextColor(-24064);
    this.buttonRow.addView(this.guestLoginButton, buttonParams);
    // This background replaces the white colour set above. StrokeTouchListener puts this same
    // stroked shape back when the press is released or cancelled.
    this.guestLoginButton.setBackground(SignedRequest.createRoundRect(15 * c.c(this.context) / 320, 2 * c.c(this.context) / 320, -24064));
    this.guestLoginButton.setOnTouchListener(new StrokeTouchListener(this));
    this.guestLoginButton.setOnClickListener(this);
    this.loginButton = new Button(this.context);
    this.loginButton.setId(loginButtonId);
    this.loginButton.setText("立即登录");
    this.loginButton.setTextSize(18.0F);
    this.loginButton.setTypeface(Typeface.DEFAULT_BOLD);
    this.loginButton.setTextColor(Color.WHITE);
    this.loginButton.setBackgroundColor(-24064);
    this.buttonRow.addView(this.loginButton, buttonParams);
    // PlainTouchListener puts this same unstroked shape back when the press is released or
    // cancelled.
    this.loginButton.setBackground(SignedRequest.createRoundRect(15 * c.c(this.context) / 320, 0.0F, -24064));
    this.loginButton.setOnTouchListener(new PlainTouchListener(this));
    this.loginButton.setOnClickListener(this);
    this.linksRow = new RelativeLayout(this.context);
    this.rootLayout.addView(this.linksRow);
    RelativeLayout.LayoutParams customerServiceParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    customerServiceParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    customerServiceParams.setMargins(50 * c.c(this.context) / 320, 19 * c.c(this.context) / 320, 0, 10 * c.c(this.context) / 320);
    this.customerServiceLink = new TextView(this.context);
    this.customerServiceLink.setId(customerServiceId);
    this.customerServiceLink.setText("联系客服");
    this.customerServiceLink.setTextColor(-24064);
    this.customerServiceLink.setTypeface(Typeface.DEFAULT_BOLD);
    // setFlags overwrites the whole flag set, so underline becomes the only paint flag on this
    // text.
    this.customerServiceLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    this.linksRow.addView(this.customerServiceLink, customerServiceParams);
    this.registerLink = new TextView(this.context);
    this.registerLink.setId(registerId);
    this.registerLink.setText("账号注册");
    this.registerLink.setTextColor(-24064);
    this.registerLink.setTypeface(Typeface.DEFAULT_BOLD);
    this.registerLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    RelativeLayout.LayoutParams registerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    registerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    registerParams.setMargins(0, 19 * c.c(this.context) / 320, 50 * c.c(this.context) / 320, 10 * c.c(this.context) / 320);
    this.linksRow.addView(this.registerLink, registerParams);
    this.registerLink.setOnClickListener(this);
  }

  private void loadAccounts()
  {
    // A fresh list replaces the old one, so list positions taken from an earlier load do not carry
    // over.
    this.accountRecords = new UserDao(this.context).getAllUsers();
    this.accountNames.clear();
    // names are listed newest first, i.e. in reverse order of the records
    for (int i = this.accountRecords.size(); i > 0 ; i--)
    {
      // i runs from size down to 1, so index i - 1 covers each record once. Records [A, B, C] give
      // names [C, B, A], and an empty result leaves accountNames empty.
      this.accountNames.add(((KeyValuePair)this.accountRecords.get( i - 1)).getKey());
    }
  }

  /**
   * Does the same reload as loadAccounts and then builds the popup without showing it.
   * showDropdown relies on this having run.
   */
  private void buildDropdown()
  {
    this.accountRecords = new UserDao(this.context).getAllUsers();
    this.accountNames.clear();
    for (int i = this.accountRecords.size(); i > 0 ; i--)
    {
      this.accountNames.add(((KeyValuePair)this.accountRecords.get( i - 1)).getKey());
    }
    LinearLayout popupLayout = new LinearLayout(this.context);
    popupLayout.setBackground(SignedRequest.createRoundRect(15 * c.c(this.context) / 320, 0.0F, -855310));
    this.accountList = new ListView(this.context);
    this.accountList.setDivider(new ColorDrawable(-24064));
    this.accountList.setDividerHeight(2);
    this.accountList.setBackground(SignedRequest.createRoundRect(15 * c.c(this.context) / 320, 2.0F, -24064));
    this.accountList.setVerticalScrollBarEnabled(false);
    popupLayout.addView(this.accountList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // The adapter gets this view's handler, so row selections and deletions come back as messages
    // to MessageHandler. The 17 is passed through unchanged.
    this.accountAdapter = new GameListAdapter(this.context, this.handler, this.accountNames, 17);
    this.accountList.setAdapter(this.accountAdapter);
    // The width is 710 scaled units, -2 makes the height wrap its content, and true makes the
    // window focusable.
    this.dropdownPopup = new PopupWindow(popupLayout, 710 * c.c(this.context) / 320, -2, true);
    // Touchable outside together with a non-null background drawable lets a tap outside the popup
    // dismiss it.
    this.dropdownPopup.setOutsideTouchable(true);
    this.dropdownPopup.setFocusable(true);
    this.dropdownPopup.setBackgroundDrawable(new BitmapDrawable());
  }

  private void showDropdown()
  {
    // Anchored below the account row and shifted up 3 pixels so it slightly overlaps that row's
    // bottom edge.
    this.dropdownPopup.showAsDropDown(this.accountRow, 0, -3);
  }

  public final void dismissDropdown()
  {
    // Called by MessageHandler after an entry is chosen. A popup must already exist, because the
    // field starts null.
    this.dropdownPopup.dismiss();
  }

  /**
   * Runs only for views registered with this listener. An ID with no matching case falls out of
   * the switch and does nothing.
   */
  public final void onClick(View view)
  {
    switch (view.getId()){
      case dropdownButtonId://下拉框按钮点击
        System.out.println("点击");
        // Reloads from the database on every click, so accounts added or deleted since the last
        // open appear. The list view, adapter and popup are also built fresh each time.
        this.accountRecords = new UserDao(this.context).getAllUsers();
        this.accountNames.clear();
        for (int i = this.accountRecords.size(); i > 0; i--)
            this.accountNames.add(((KeyValuePair)this.accountRecords.get( i - 1)).getKey());
        //弹出式窗口
        LinearLayout popupLayout = new LinearLayout(this.context);
        popupLayout.setBackground(SignedRequest.createRoundRect(15 * c.c(this.context) / 320, 0.0F, -855310));

        //上下拉列表
        this.accountList = new ListView(this.context);
        this.accountList.setDivider(new ColorDrawable(-24064));
        this.accountList.setDividerHeight(2);
        this.accountList.setBackground(SignedRequest.createRoundRect(15 * c.c(this.context) / 320, 2.0F, -24064));
        this.accountList.setVerticalScrollBarEnabled(false);
        popupLayout.addView(this.accountList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.accountAdapter = new GameListAdapter(this.context, this.handler, this.accountNames, 17);
        this.accountList.setAdapter(this.accountAdapter);
        this.dropdownPopup = new PopupWindow(popupLayout, 710 * c.c(this.context) / 320, -2, true);
        this.dropdownPopup.setOutsideTouchable(true);
        this.dropdownPopup.setFocusable(true);
        this.dropdownPopup.setBackgroundDrawable(new BitmapDrawable());
        this.dropdownPopup.showAsDropDown(this.accountRow, 0, -3);
        break;
        //游客登录
      case guestLoginButtonId:
        // When ConnectionCheck reports no connection, nothing happens, not even a toast.
        if (ConnectionCheck.isConnected()) {
          this.toast = Toast.makeText(this.context, "登录中...", 1000);
          SignedRequest.styleToast(this.toast);
          this.toast.show();
          // LoginManager is initialised on the first login attempt, before any register or login
          // call is made on it.
          if (!LoginManager.getInstance(this.context).initialized)
          {
            Logger.log("进行sdk的初始化");
            LoginManager.getInstance(this.context).init();
          }
          // Logging in with stored guest credentials needs both the user and the password to be
          // present. If either is null, a new guest account is registered instead.
          if ((UserInfoStore.getGuser(this.context) == null) || (UserInfoStore.getGuestPassword(this.context) == null))
            LoginManager.getInstance(this.context).guestRegister();
          else
            LoginManager.getInstance(this.context).userLogin(UserInfoStore.getGuser(this.context), UserInfoStore.getGuestPassword(this.context));
        }
        break;
      //登录
      case loginButtonId:
        if (ConnectionCheck.isConnected()) {
          String account = this.accountInput.getText().toString();
          String password = this.passwordInput.getText().toString();
          // Only empty text is rejected. A field containing just spaces has length above 0 and
          // goes on to login.
          if ((this.accountInput.getText().toString().length() == 0) || (this.passwordInput.getText().toString().length() == 0))
          {
            this.toast = Toast.makeText(this.context, "请输入您的账号和密码", 2000);
            SignedRequest.styleToast(this.toast);
            this.toast.show();
          }
          else
          {
            this.toast = Toast.makeText(this.context, "登录中...", 1000);
            SignedRequest.styleToast(this.toast);
            this.toast.show();
            if (!LoginManager.getInstance(this.context).initialized)
            {
              Logger.log("进行sdk的初始化");
              LoginManager.getInstance(this.context).init();
            }
            // Sends the text captured before the emptiness check, not a fresh read of the fields.
            LoginManager.getInstance(this.context).userLogin(account, password);
          }
        }
    }
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    // Returning false leaves the event unconsumed.
    return false;
  }
}
