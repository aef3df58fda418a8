package com.android.register;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.sdk.f.c;
import com.android.utils.SignedRequest;

final class PlainTouchListener
  implements View.OnTouchListener
{
  private LoginView loginView;

  PlainTouchListener(LoginView paramLoginView)
  {
    this.loginView = paramLoginView;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if (paramMotionEvent.getAction() == 0)
      paramView.setBackground(SignedRequest.createRoundRect(15 * c.c(this.loginView.context) / 320, 0.0F, -5592406));
    else if (paramMotionEvent.getAction() == 1 || paramMotionEvent.getAction() == 3)
      paramView.setBackground(SignedRequest.createRoundRect(15 * c.c(this.loginView.context) / 320, 0.0F, -24064));
    return false;
  }
}
