/*
 * Recolors the touched view's rounded background, grey while pressed and orange on release or
 * cancel, and returns false so the click still goes through. The corner radius is c.c of the
 * RegisterView's ctx times 15/320.
 */
package com.android.yxcz.agreement;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.sdk.f.c;
import com.android.utils.SignedRequest;

 final class RegisterButtonTouchListener implements View.OnTouchListener
{
  private RegisterView parentView;

   RegisterButtonTouchListener(RegisterView parentView) {
    this.parentView = parentView;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {

    if (event.getAction() == MotionEvent.ACTION_DOWN) {

      view.setBackground(SignedRequest.createRoundRect(c.c(parentView.ctx) * 15 / 320, 0.0F, 0xFFAAAAAA));
      
     }else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
       view.setBackground(SignedRequest.createRoundRect(c.c(parentView.ctx) * 15 / 320, 0.0F, 0xFFFFA200));
    }
    return false;
  }

}
