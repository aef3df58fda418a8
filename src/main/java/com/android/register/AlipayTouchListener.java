package com.android.register;

import android.view.MotionEvent;
import android.view.View;
import com.android.utils.ResourceLoader;

/**
 * Swaps the Alipay button image between pressed and normal. Action 0 is ACTION_DOWN and 1 is
 * ACTION_UP.
 */
final class AlipayTouchListener implements View.OnTouchListener {

    private PayOrderView owner;

    AlipayTouchListener(PayOrderView contentView) {
        owner = contentView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == 0) {
            owner.alipayButton.setImageBitmap(ResourceLoader.loadBitmap(17));
        } else if (event.getAction() == 1) {
            owner.alipayButton.setImageBitmap(ResourceLoader.loadBitmap(16));
        }
        // Other actions, including ACTION_CANCEL, keep the current image. Returning false leaves
        // the event unconsumed so the click still fires.
        return false;
    }
}
