package com.android.yxcz.agreement;

import android.view.MotionEvent;
import android.view.View;

import com.android.utils.ResourceLoader;

final class AlipayTouchListener implements View.OnTouchListener
{
  private PaymentView parentView;

   AlipayTouchListener(PaymentView parentView) {
    this.parentView = parentView;
   }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL: image 17 shows while pressed and
    // 16 on release or cancel.
    // Returning false lets the click reach PaymentView.
    if (event.getAction() == 0) {
      parentView.alipayButton.setImageBitmap(ResourceLoader.loadBitmap(17));
    } 
    else if (event.getAction() == 1 || event.getAction() == 3) {
       parentView.alipayButton.setImageBitmap(ResourceLoader.loadBitmap(16));
    }

    return false;
  }
}
