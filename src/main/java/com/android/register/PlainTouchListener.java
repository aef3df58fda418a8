/*
 * Gives the login button a pressed look by swapping its rounded background on press. On release or
 * cancel it restores the unstroked shape the button was built with. Returning false lets the click
 * still reach LoginView.onClick.
 */
package com.android.register;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.sdk.f.c;
import com.android.utils.SignedRequest;

final class PlainTouchListener
  implements View.OnTouchListener
{
  private LoginView loginView;

  PlainTouchListener(LoginView loginView)
  {
    this.loginView = loginView;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      view.setBackground(SignedRequest.createRoundRect(15 * c.c(this.loginView.context) / 320, 0.0F, -5592406));
    else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
      view.setBackground(SignedRequest.createRoundRect(15 * c.c(this.loginView.context) / 320, 0.0F, -24064));
    return false;
  }
}
