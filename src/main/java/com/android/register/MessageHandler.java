/*
 * Applies the dropdown list's messages to the owning LoginView. A what of 1 fills the account and
 * password fields from the chosen entry and closes the popup. A what of 2 deletes the entry from
 * both lists and from UserDao. Any other value is ignored.
 */
package com.android.register;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.yxcz.payload.KeyValuePair;
import com.android.yxcz.database.UserDao;

final class MessageHandler extends Handler
{
  private LoginView loginView;

  MessageHandler(LoginView loginView)
  {
    this.loginView = loginView;
  }

  public final void handleMessage(Message msg)
  {
    Bundle data = msg.getData();
    // Bundle.getInt returns 0 when the key is missing, so a message without selIndex selects the
    // first entry.
    int selIndex = data.getInt("selIndex");
    switch (msg.what)
    {
    default:
      return;
    case 1:
      // With 3 records, selIndex 1 shows names[1] and reads record 3 - 1 - 1 = 1, the same
      // account.
      this.loginView.accountInput.setText((CharSequence)this.loginView.accountNames.get(selIndex));
      // accountNames lists the records in reverse order
      this.loginView.passwordInput.setText(((KeyValuePair)this.loginView.accountRecords.get(this.loginView.accountRecords.size() - 1 - selIndex)).getValue());
      System.out.println("执行消失");
      this.loginView.dismissDropdown();
      return;
    // Case 2 is empty, so control falls out of the switch into the deletion code below. Only case
    // 1 and unmatched values return early.
    case 2:
    }
    int delIndex = data.getInt("delIndex");
    System.out.println("索引" + delIndex);
    this.loginView.accountNames.remove(delIndex);
    // The index is computed before the record is removed, so it refers to the old size. With 3
    // records, delIndex 0 removes record 2, keeping both lists aligned.
    new UserDao(this.loginView.context).deleteUser((KeyValuePair)this.loginView.accountRecords.remove(this.loginView.accountRecords.size() - 1 - delIndex));
    this.loginView.accountAdapter.notifyDataSetChanged();
  }

}
