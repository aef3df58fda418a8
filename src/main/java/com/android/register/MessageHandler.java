package com.android.register;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.yxcz.payload.KeyValuePair;
import com.android.yxcz.database.UserDao;

final class MessageHandler extends Handler
{
  private LoginView loginView;

  MessageHandler(LoginView paramLoginView)
  {
    this.loginView = paramLoginView;
  }

  public final void handleMessage(Message paramMessage)
  {
    Bundle localBundle = paramMessage.getData();
    int i = localBundle.getInt("selIndex");
    switch (paramMessage.what)
    {
    default:
      return;
    case 1:
      this.loginView.accountInput.setText((CharSequence)this.loginView.accountNames.get(i));
      // accountNames lists the records in reverse order
      this.loginView.passwordInput.setText(((KeyValuePair)this.loginView.accountRecords.get(this.loginView.accountRecords.size() - 1 - i)).getValue());
      System.out.println("执行消失");
      this.loginView.dismissDropdown();
      return;
    case 2:
    }
    int j = localBundle.getInt("delIndex");
    System.out.println("索引" + j);
    this.loginView.accountNames.remove(j);
    new UserDao(this.loginView.context).deleteUser((KeyValuePair)this.loginView.accountRecords.remove(this.loginView.accountRecords.size() - 1 - j));
    this.loginView.accountAdapter.notifyDataSetChanged();
  }

}
