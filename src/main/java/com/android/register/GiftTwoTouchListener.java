/*
 * Swaps the second gift button's background while it is held: a rounded shape with no border on
 * ACTION_DOWN, and the bordered shape again on ACTION_UP or ACTION_CANCEL. Moves leave the pressed
 * look in place, and the false return keeps the view's own click handling, and so GiftDialogView's
 * onClick, working.
 */
package com.android.register;

import android.view.MotionEvent;
import android.view.View;

import com.android.utils.SignedRequest;

/**
 * 功能描述：礼包2监听器.
 */
final class GiftTwoTouchListener implements View.OnTouchListener
{

    /**
     * Read only for its context, which sizes the corner radius c.c·15/320 on press and release.
     */
    private GiftDialogView dialog;

    /**
     * 功能描述：构造函数.
     * @param instance GiftDialogView对象
     */
    GiftTwoTouchListener(GiftDialogView instance)
    {
        this.dialog = instance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            int cornerRadius = com.alipay.sdk.f.c.c(dialog.context) * 15 / 320;
            int borderWidth = 0;
            int borderColor = -5592406;
            v.setBackground(SignedRequest.createRoundRect(cornerRadius, borderWidth, borderColor));
        }
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            // These values must match the gift style set in GiftDialogView's constructor, which is
            // restored on release or cancel.
            int cornerRadius = com.alipay.sdk.f.c.c(dialog.context) * 15 / 320;
            int borderWidth = 2;
            int borderColor = -24064;
            v.setBackground(SignedRequest.createRoundRect(cornerRadius, borderWidth, borderColor));
        }
        return false;
    }
}
