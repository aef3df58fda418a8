/*
 * Swaps the WeChat button's image on press and release; PaymentView attaches it to wechatButton
 * alongside its click listener.
 */
package com.android.yxcz.agreement;

import android.view.MotionEvent;
import android.view.View;

import com.android.utils.ResourceLoader;

 final class WechatTouchListener implements View.OnTouchListener
{
   /**
    * Used for its wechatButton field, so the image change targets that button even though the
    * touched view is passed in.
    */
   private PaymentView parentView;

   WechatTouchListener(PaymentView parentView) {
    this.parentView = parentView;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
     // Image 15 shows while pressed and
     // 14 on release or cancel.
     // Returning false keeps the click reaching PaymentView.
     if (event.getAction() == MotionEvent.ACTION_DOWN) {
       parentView.wechatButton.setImageBitmap(ResourceLoader.loadBitmap(15));
     } 
     else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
        parentView.wechatButton.setImageBitmap(ResourceLoader.loadBitmap(14));
     }

     return false;
   }
}
