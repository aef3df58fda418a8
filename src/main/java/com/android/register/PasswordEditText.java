/*
 * A password field whose right compound drawable reveals the text only while it is held down. A
 * press inside the right compound padding swaps in the shown-state icon and unmasks the text. Any
 * release or cancel masks the text again and restores the hidden-state icon. Each of the three
 * constructors loads both icons and starts in the masked state.
 */
package com.android.register;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.EditText;
import com.android.utils.ResourceLoader;

public final class PasswordEditText extends EditText
{
    private Drawable hideIcon;     // 关闭图标（密码不可见）
    private Drawable showIcon;     // 打开图标（密码可见）
    private Context  context;         // 上下文
    private int touchX = 0;            // 触摸点 X 坐标

    public PasswordEditText(Context context) {
        super(context);
        this.context = context;
        setupIcons();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupIcons();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupIcons();
    }

    private void setupIcons() {
        hideIcon = ResourceLoader.loadDrawable(context, 7);
        showIcon = ResourceLoader.loadDrawable(context, 8);
        // Starts masked with the hidden-state icon. This matches the state onTouchEvent restores
        // on release or cancel.
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        setCompoundDrawablesWithIntrinsicBounds(null, null, hideIcon, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When hideIcon is null, neither branch runs and touches go straight to the normal
        // EditText handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN && hideIcon != null) {
            touchX = (int) event.getX();
            Log.e("xUp", String.valueOf(touchX));
            // This hit-tests the right strip that holds the drawable and the right padding.
            // Example: with width 600 and right compound padding 80, a touch at x=540 gives 60 ≤
            // 80 and reveals the text, while x=500 gives 100 and does not.
            if (this.getWidth() - touchX <= this.getCompoundPaddingRight()) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, showIcon, null);
                setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        } else if (hideIcon != null && (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            // This runs on every release or cancel, wherever the press started, so the field never
            // stays unmasked after the finger lifts.
            setTransformationMethod(PasswordTransformationMethod.getInstance());
            setCompoundDrawablesWithIntrinsicBounds(null, null, hideIcon, null);
        }
        // The event is always passed on, so cursor placement, focus and the keyboard keep working
        // even when the icon is pressed.
        return super.onTouchEvent(event);
    }
}
