package com.android.yxcz.agreement;

import android.view.MotionEvent;
import android.view.View;

import com.android.utils.ResourceLoader;

 final class WechatTouchListener implements View.OnTouchListener
{
   private PaymentView parentView;

   WechatTouchListener(PaymentView parentView) {
    this.parentView = parentView;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
     // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL: image 15 shows while pressed and
     // 14 on release or cancel.
     // Returning false keeps the click reaching PaymentView.
     if (event.getAction() == 0) {
       parentView.wechatButton.setImageBitmap(ResourceLoader.loadBitmap(15));
     } 
     else if (event.getAction() == 1 || event.getAction() == 3) {
        parentView.wechatButton.setImageBitmap(ResourceLoader.loadBitmap(14));
     }

     return false;
   }
}
