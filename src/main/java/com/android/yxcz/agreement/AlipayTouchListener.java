/*
 * Swaps the Alipay button's image between its pressed and released states as touches arrive, and
 * reaches the button through the PaymentView it was built with.
 */
package com.android.yxcz.agreement;

import android.view.MotionEvent;
import android.view.View;

import com.android.utils.ResourceLoader;

final class AlipayTouchListener implements View.OnTouchListener
{
  /**
   * Read for its package-private alipayButton field rather than using the touched view passed to
   * onTouch.
   */
  private PaymentView parentView;

   AlipayTouchListener(PaymentView parentView) {
    this.parentView = parentView;
   }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // Image 17 shows while pressed and
    // 16 on release or cancel.
    // Returning false lets the click reach PaymentView.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      parentView.alipayButton.setImageBitmap(ResourceLoader.loadBitmap(17));
    } 
    else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
       parentView.alipayButton.setImageBitmap(ResourceLoader.loadBitmap(16));
    }

    return false;
  }
}
