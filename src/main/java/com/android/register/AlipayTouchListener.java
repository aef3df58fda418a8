package com.android.register;

import android.view.MotionEvent;
import android.view.View;
import com.android.utils.ResourceLoader;

/**
 * Swaps the Alipay button image between pressed and normal.
 */
final class AlipayTouchListener implements View.OnTouchListener {

    private PayOrderView owner;

    AlipayTouchListener(PayOrderView contentView) {
        owner = contentView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.alipayButton.setImageBitmap(ResourceLoader.loadBitmap(17));
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            owner.alipayButton.setImageBitmap(ResourceLoader.loadBitmap(16));
        }
        // Other actions keep the current image. Returning false leaves the event unconsumed so the
        // click still fires.
        return false;
    }
}
