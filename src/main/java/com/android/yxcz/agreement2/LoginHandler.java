package com.android.yxcz.agreement2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.yxcz.database.UserDao;
import com.android.yxcz.payload.KeyValuePair;

final class LoginHandler extends Handler {

	private LoginView loginView;

	LoginHandler(LoginView view) {

		this.loginView = view;

	}

	// what == 1: an account was picked from the dropdown; what == 2: an account was deleted
	@Override
	public final void handleMessage(Message paramMessage) {

		Bundle localBundle = paramMessage.getData();

		switch (paramMessage.what) {

			default:
				return;

			case 1:

				KeyValuePair localKeyValuePair;

					int i = localBundle.getInt("selIndex");

					loginView.accountInput.setText((CharSequence) loginView.accountNames.get(i));

					localKeyValuePair = (KeyValuePair) loginView.accountRecords.get(loginView.accountRecords.size() - 1 - i);

					loginView.passwordInput.setText(localKeyValuePair.getValue());

					System.out.println("执行消失");

					loginView.dismissDropdown();

					break;

			case 2:

					int j = localBundle.getInt("delIndex");

					System.out.println("索引" + j);

					loginView.accountNames.remove(j);

					UserDao dao = new UserDao(loginView.context);

					dao.deleteUser((KeyValuePair) loginView.accountRecords.remove(loginView.accountRecords.size() - 1 - j));

					loginView.accountAdapter.notifyDataSetChanged();


		}

	}

}
