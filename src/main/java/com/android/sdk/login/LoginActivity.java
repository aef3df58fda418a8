/*
 * Shows one of four panels, tagged login, register, cus and protocol, over a dim root, picking
 * among three families of panel classes by a mode number. showPanel hides the current panel by its
 * tag and creates or reveals the requested one, so each panel is built once and then kept. currTag
 * records the panel showing and survives recreation through the saved state. onResume settles the
 * mode, shows the panels, then fills the login fields with stored credentials, and onClick moves
 * between panels by button ID.
 */
package com.android.sdk.login;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.yxcz.database.UserDao;
import com.android.utils.ConnectionCheck;
import com.android.utils.SignedRequest;
import com.android.utils.UserInfoStore;
import com.android.register.AgreementView;
import com.android.register.LoginView;
import com.android.register.RegisterPanel;
import com.android.register.ServiceInfoView;

public class LoginActivity extends Activity implements View.OnClickListener {

	private static final String TAG = LoginActivity.class.getSimpleName();

	private RelativeLayout rootLayout;

	/**
	 * When empty, nothing has been shown yet, and onResume shows just the login panel.
	 */
	private String currTag = "";// 标示当前显示的控件

	/**
	 * Starts from the intent extra and is rewritten in onResume to 1, 2 or 3 before any panel is
	 * shown.
	 */
	private int mode;

	/**
	 * Set by the panel factories when the login or register panel is built, and null until then;
	 * onResume and onClick use them without checks.
	 */
	private EditText phoneEdit, passwordEdit, registerAccountEdit, registerPasswordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the tag of the panel that was showing before recreation. The new root has no
		// panels yet, so onResume rebuilds them.
		if (savedInstanceState != null) {
			Log.i(TAG, "savedInstanceState before - " + currTag);
			this.currTag = savedInstanceState.getString("currShowTag");
			Log.i(TAG, "savedInstanceState after - " + currTag);
		}
		// Defaults to 0 when the extra is missing, which onResume turns into mode 1 on phones.
		mode = getIntent().getIntExtra("mode", 0);
		// Init runs only when LoginManager is not yet initialized and ConnectionCheck reports a
		// network; otherwise it is skipped and not retried here.
		if (!LoginManager.getInstance(this).initialized) {
			Log.i(TAG, "进行sdk的初始化");
			if (ConnectionCheck.isAvailable()) {
				LoginManager.getInstance(this).init();
			}
		}
		rootLayout = new RelativeLayout(this);
		// ARGB 0x4c000000 is black at alpha 0x4c (76 of 255, about 30%), a mostly transparent
		// backdrop around the centred panel.
		rootLayout.setBackgroundColor(0x4c000000);
		setContentView(rootLayout);

		Log.i(TAG, "LoginActivity调用了OnCreate方法");
	}

	/**
	 * Builds the panel for tag from the mode 2 classes and wires its buttons to onClick; an
	 * unknown tag returns null. The login panel's buttons use 0x00860013 and 0x00860014, and the
	 * register panel's use 21 and 23, matching the cases in onClick.
	 */
	private LinearLayout createLandscapePanel(String tag) {
		LinearLayout panel = null;

		if ("login".equals(tag)) {// 登录view

			panel = new LoginView(this);
			panel.setTag("login");
			TextView cusBtn = (TextView) panel.findViewById(0x00860013);
			cusBtn.setOnClickListener(this);

			TextView createBtn = (TextView) panel.findViewById(0x00860014);
			createBtn.setOnClickListener(this);

			phoneEdit = (EditText) panel.findViewById(0x00860015);

			passwordEdit = (EditText) panel.findViewById(0x00860016);

		} else if ("register".equals(tag)) {// 注册view

			panel = new RegisterPanel(this);
			panel.setTag("register");
			TextView loginBtn = (TextView) panel.findViewById(21);
			loginBtn.setOnClickListener(this);

			registerAccountEdit= (EditText) panel.findViewById(24);

			registerPasswordEdit= (EditText) panel.findViewById(25);

			TextView ckbtn = (TextView) panel.findViewById(23);
			ckbtn.setOnClickListener(this);

		} else if ("cus".equals(tag)) {// 客服信息view

			panel = new ServiceInfoView(this);
			panel.setTag("cus");
			TextView btn = (TextView) panel.findViewById(31);
			btn.setOnClickListener(this);
		} else if ("protocol".equals(tag)) {// 用户协议view

			panel = new AgreementView(this);
			panel.setTag("protocol");
			TextView btn = (TextView) panel.findViewById(51);
			btn.setOnClickListener(this);

		}

		return panel;
	}



	/**
	 * Factory for mode 1, using the portrait panel classes, with the same tags and button IDs as
	 * createLandscapePanel.
	 */
	private LinearLayout createPortraitPanel(String tag) {
		LinearLayout panel = null;

		if ("login".equals(tag)) {// 登录view

			panel = new com.android.yxcz.agreement.LoginView(this);
			panel.setTag("login");
			TextView cusBtn = (TextView) panel.findViewById(0x00860013);
			cusBtn.setOnClickListener(this);

			TextView createBtn = (TextView) panel.findViewById(0x00860014);
			createBtn.setOnClickListener(this);

			phoneEdit = (EditText) panel.findViewById(0x00860015);

			passwordEdit = (EditText) panel.findViewById(0x00860016);

		} else if ("register".equals(tag)) {// 注册view

			panel = new com.android.yxcz.agreement.RegisterView(this);
			panel.setTag("register");
			TextView loginBtn = (TextView) panel.findViewById(21);
			loginBtn.setOnClickListener(this);

			registerAccountEdit= (EditText) panel.findViewById(24);

			registerPasswordEdit= (EditText) panel.findViewById(25);

			TextView ckbtn = (TextView) panel.findViewById(23);
			ckbtn.setOnClickListener(this);

		} else if ("cus".equals(tag)) {// 客服信息view

			panel = new com.android.yxcz.agreement.CustomerServiceView(this);
			panel.setTag("cus");
			TextView btn = (TextView) panel.findViewById(31);
			btn.setOnClickListener(this);
		} else if ("protocol".equals(tag)) {// 用户协议view

			panel = new com.android.yxcz.agreement.UserAgreementView(this);
			panel.setTag("protocol");
			TextView btn = (TextView) panel.findViewById(51);
			btn.setOnClickListener(this);

		}

		return panel;
	}

	/**
	 * Factory for mode 3 (large screens), with the same tags and button IDs as createLandscapePanel.
	 */
	private LinearLayout createTabletPanel(String tag) {
		LinearLayout panel = null;

		if ("login".equals(tag)) {// 登录view

			panel = new com.android.yxcz.agreement2.LoginView(this);
			panel.setTag("login");
			TextView cusBtn = (TextView) panel.findViewById(0x00860013);
			cusBtn.setOnClickListener(this);

			TextView createBtn = (TextView) panel.findViewById(0x00860014);
			createBtn.setOnClickListener(this);

			phoneEdit = (EditText) panel.findViewById(0x00860015);

			passwordEdit = (EditText) panel.findViewById(0x00860016);

		} else if ("register".equals(tag)) {// 注册view

			panel = new com.android.yxcz.agreement2.RegisterView(this);
			panel.setTag("register");
			TextView loginBtn = (TextView) panel.findViewById(21);
			loginBtn.setOnClickListener(this);

			registerAccountEdit= (EditText) panel.findViewById(24);

			registerPasswordEdit= (EditText) panel.findViewById(25);

			TextView ckbtn = (TextView) panel.findViewById(23);
			ckbtn.setOnClickListener(this);

		} else if ("cus".equals(tag)) {// 客服信息view

			panel = new com.android.yxcz.agreement2.ServiceInfoView (this);
			panel.setTag("cus");
			TextView btn = (TextView) panel.findViewById(31);
			btn.setOnClickListener(this);
		} else if ("protocol".equals(tag)) {// 用户协议view

			panel = new com.android.yxcz.agreement2.UserAgreementView(this);
			panel.setTag("protocol");
			TextView btn = (TextView) panel.findViewById(51);
			btn.setOnClickListener(this);

		}

		return panel;
	}

	/**
	 * When tag is not yet built, mode must be 1, 2 or 3; any other value adds nothing, yet currTag
	 * still becomes tag.
	 */
	private void showPanel(String tag, int mode) {
		if (rootLayout == null) {
			this.rootLayout = new RelativeLayout(this);
			this.setContentView(rootLayout);
		}
		// The current panel is hidden rather than removed, so text typed into it survives a return
		// to it.
		if (!UserDao.isEmpty(this.currTag)) {
			if (this.rootLayout.findViewWithTag(this.currTag) != null)
				this.rootLayout.findViewWithTag(this.currTag).setVisibility(
						View.GONE);
		}
		// findViewWithTag searches the whole tree, so each tag is built at most once per root.
		// Once a tag exists, a later call with another mode only reveals the old panel; for
		// example, login, register, login reveals the first login panel again.
		if (this.rootLayout.findViewWithTag(tag) == null) {

			RelativeLayout.LayoutParams panelLayout = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			panelLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
			if (mode == 1) {
				this.rootLayout.addView(createPortraitPanel(tag), panelLayout);
			}else if (mode == 2){
				this.rootLayout.addView(createLandscapePanel(tag), panelLayout);
			}else if (mode==3){
                this.rootLayout.addView(createTabletPanel(tag), panelLayout);
			}
		} else {
			this.rootLayout.findViewWithTag(tag).setVisibility(View.VISIBLE);
		}
		this.currTag = tag;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i(TAG, "LoginActivity调用了OnDestroy方法");
	}

	@Override
	protected void onPause() {
		super.onPause();
        Log.i(TAG, "LoginActivity调用了OnPause方法");
    }

	@Override
	protected void onRestart() {
		super.onRestart();
        Log.i(TAG, "LoginActivity调用了OnRestart方法");
    }

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Reads the same key as onCreate and onSaveInstanceState; this runs after onStart and
		// before onResume, so onResume sees the restored tag.
		currTag = savedInstanceState.getString("currShowTag");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Large screens always get mode 3, whatever the intent asked for, and their orientation is
		// left alone.
		if (SignedRequest.isLargeScreen(this)) {
			Log.i(TAG, "当前的设备为android平板 ");
			mode = 3;
		} else {
			Log.i(TAG, "当前的设备为手机设备 ");
			// Requesting a new orientation may make the system recreate the activity, so a request
			// is made only when the orientation differs from the one already set.
			if (mode == 1) {
				if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
					this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else if (mode == 2) {
				if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
					this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else {
				// Any other value, such as the default 0, becomes 1 without forcing portrait.
				mode = 1;
			}
		}

		Log.i(TAG, "mode-------------->" + mode);

        Log.i(TAG, "LoginActivity调用了OnResume方法" + "   " + currTag);
        // With no panel recorded, login is the one shown.
        if (UserDao.isEmpty(this.currTag)) {
        	showPanel("login", mode);
        } else {
            // The login panel is built first, hidden behind the restored one, because the lines
            // below fill its fields.
            String restoredTag = this.currTag;
            showPanel("login", mode);
            // For example, with restoredTag "cus", login is built and shown, then hidden as cus is
            // built, leaving currTag as "cus".
            showPanel(restoredTag, mode);

        }

        // Runs after showPanel and needs phoneEdit and passwordEdit, which the login panel sets.
        if (UserInfoStore.getGuser(this) != null) {

            // If the stored user equals the stored guest account, the guest password fills the
            // field; otherwise the user's own password does.
            if (UserInfoStore.getUser(this).equals(UserInfoStore.getGuser(this))) {
                phoneEdit.setText(UserInfoStore.getGuser(this));
				// 填入游客账号的密码
                passwordEdit.setText(UserInfoStore.getGuestPassword(this));
            } else {
                phoneEdit.setText(UserInfoStore.getUser(this));
				// 填入用户账号的密码
                passwordEdit.setText(UserInfoStore.getPassword(this));
            }
        } else {

            // With no guest account stored, the last user name and password are filled in.
            phoneEdit.setText(UserInfoStore.getUser(this));
            passwordEdit.setText(UserInfoStore.getPassword(this));
        }
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saved under currShowTag, the key read back in onCreate and onRestoreInstanceState.
		outState.putString("currShowTag", this.currTag);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
        Log.i(TAG, "LoginActivity调用了OnStart方法");
    }

	@Override
	protected void onStop() {
		super.onStop();
        Log.i(TAG, "LoginActivity调用了OnStop方法");
    }

    @Override
    public void onClick(View v) {
        // IDs map to panels: 21 and 31 return to login, 0x00860013 opens cus, 0x00860014 and 51
        // open register, and 23 opens protocol. Every move uses the mode fixed in onResume.
        switch (v.getId()) {
            case 21:
                showPanel("login", mode);
                break;

            case 0x00860013:
                showPanel("cus", mode);

                break;

            case 0x00860014:
                showPanel("register", mode);
                // The register edits are cleared each time register is opened from the login
                // panel, but not when returning to it from protocol through 51.
                registerAccountEdit.setText("");
                registerPasswordEdit.setText("");
                break;

            case 23:
                showPanel("protocol", mode);

                break;

            case 31://点击进行返回
                showPanel("login", mode);
                break;

            case 51:
                showPanel("register", mode);
                break;

            default:
                break;
        }

    }

}
