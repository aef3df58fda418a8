/*
 * Applies account-list actions to LoginView. Code 1 fills the inputs from the chosen entry and
 * closes the popup, code 2 deletes the entry from both lists and from UserDao storage, and other
 * codes are ignored.
 */
package com.android.yxcz.agreement;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.yxcz.database.UserDao;
import com.android.yxcz.payload.KeyValuePair;

final class LoginHandler extends Handler {
	
	private LoginView loginView;
	
	LoginHandler(LoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	public final void handleMessage(Message message) {
		Bundle data = message.getData();
		switch (message.what) {
		case 1:
			int selIndex = data.getInt("selIndex");
			loginView.accountInput.setText((CharSequence) loginView.accountNames.get(selIndex));
			// 列表按倒序显示，需换算回记录索引
			KeyValuePair keyValue = (KeyValuePair) loginView.accountRecords.get(loginView.accountRecords.size() - 1 - selIndex);
			// Example: records [a, b, c] give names [c, b, a]; selIndex 0 picks name c and record
			// 3 - 1 - 0 = 2, so the password comes from c.
			loginView.passwordInput.setText(keyValue.getValue());
			System.out.println("执行消失");
			loginView.dismissPopup();
			break;
		case 2:
			int delIndex = data.getInt("delIndex");
			System.out.println("索引" + delIndex);
			// The name and its mirrored record are removed together so the two lists keep the same
			// length and reversed order. The record index uses the record list's size before that
			// list's own removal.
			loginView.accountNames.remove(delIndex);
			UserDao record = new UserDao(loginView.context);
			record.deleteUser((KeyValuePair) loginView.accountRecords.remove(loginView.accountRecords.size() - 1 - delIndex));
			// The adapter was built over this same accountNames list, so notifying it redraws the
			// list without the removed name.
			loginView.accountAdapter.notifyDataSetChanged();
			break;
		}
	}

}
