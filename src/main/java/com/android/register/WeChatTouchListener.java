package com.android.register;

import android.view.MotionEvent;
import android.view.View;
import com.android.utils.ResourceLoader;

/**
 * Swaps the WeChat button image between pressed and normal.
 */
final class WeChatTouchListener implements View.OnTouchListener {
    private PayOrderView owner;

    WeChatTouchListener(PayOrderView contentView) {
        owner = contentView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.wechatButton.setImageBitmap(ResourceLoader.loadBitmap(15));
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            owner.wechatButton.setImageBitmap(ResourceLoader.loadBitmap(14));
        }
        // Other actions keep the current image. Returning false leaves the event unconsumed so the
        // click still fires.
        return false;
    }

}
