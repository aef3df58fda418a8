package com.android.register;

import android.view.MotionEvent;
import android.view.View;
import com.android.utils.ResourceLoader;

/**
 * Swaps the WeChat button image between pressed and normal. Action 0 is ACTION_DOWN, 1 is
 * ACTION_UP and 3 is ACTION_CANCEL.
 */
final class WeChatTouchListener implements View.OnTouchListener {
    private PayOrderView owner;

    WeChatTouchListener(PayOrderView contentView) {
        owner = contentView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == 0) {
            owner.wechatButton.setImageBitmap(ResourceLoader.loadBitmap(15));
        } else if (event.getAction() == 1 || event.getAction() == 3) {
            owner.wechatButton.setImageBitmap(ResourceLoader.loadBitmap(14));
        }
        // Other actions keep the current image. Returning false leaves the event unconsumed so the
        // click still fires.
        return false;
    }

}
