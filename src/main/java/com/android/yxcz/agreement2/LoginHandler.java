/*
 * Applies account-dropdown messages to a LoginView on the Looper of the thread that built it,
 * editing the view's shared accountNames and accountRecords lists. Since accountNames holds the
 * record keys in reverse order, each index in a message is mapped back to a record with size - 1 -
 * index.
 */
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
	public final void handleMessage(Message msg) {

		Bundle data = msg.getData();

		switch (msg.what) {

			default:
				return;

			case 1:

				KeyValuePair record;

					int selIndex = data.getInt("selIndex");

					loginView.accountInput.setText((CharSequence) loginView.accountNames.get(selIndex));

					// Example: records [A, B, C] give names [C, B, A]; selIndex 0 shows C and
					// reads records.get(3 - 1 - 0) = C, whose value fills the password box.
					record = (KeyValuePair) loginView.accountRecords.get(loginView.accountRecords.size() - 1 - selIndex);

					loginView.passwordInput.setText(record.getValue());

					System.out.println("执行消失");

					loginView.dismissDropdown();

					break;

			case 2:

					int delIndex = data.getInt("delIndex");

					System.out.println("索引" + delIndex);

					loginView.accountNames.remove(delIndex);

					UserDao dao = new UserDao(loginView.context);

					// Removing at mirrored positions keeps both lists aligned: with [A, B, C] and
					// delIndex 0, name C and record index 2 both go, and that record is also
					// deleted through UserDao.
					dao.deleteUser((KeyValuePair) loginView.accountRecords.remove(loginView.accountRecords.size() - 1 - delIndex));

					// Redraws the list, because the adapter was built over accountNames, which has
					// just shrunk.
					loginView.accountAdapter.notifyDataSetChanged();


		}

	}

}
