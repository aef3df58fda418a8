/*
 * Handles the confirm button of PaymentView's missing-WeChat alert by closing the dialog and then
 * finishing the Activity that hosts the payment page.
 */
package com.android.yxcz.agreement;

import android.app.Activity;
import android.content.DialogInterface;

 final class DialogDismissListener implements DialogInterface.OnClickListener
{
   private PaymentView parentView;

   DialogDismissListener(PaymentView parentView) {
    this.parentView = parentView;
  }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    ((Activity)this.parentView.context).finish();//结束当前支付页面
   }
}
