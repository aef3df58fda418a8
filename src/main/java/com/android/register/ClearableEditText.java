/*
 * Adds a clear icon to an EditText by swapping its right-hand compound drawable: the icon shows
 * only while the field has focus and holds text, and an ACTION_UP inside the icon's horizontal
 * band empties the field. The view listens to its own focus and text changes, and onFocusChange
 * records focus in hasFocus so that onTextChanged can ignore edits made while unfocused.
 */
package com.android.register;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.android.utils.ResourceLoader;

/**
 * 功能描述：带清除图标的输入框，有内容且获得焦点时右侧显示图标，点击图标清空内容.
 */

public final class ClearableEditText extends EditText implements TextWatcher, View.OnFocusChangeListener
{
    /** 右边清除图标. */
    private Drawable clearIcon;
    /** 是否获取焦点. */
    private boolean hasFocus;
    /** 上下文. */
    private Context context;

    /**
     * 功能描述：构造函数.
     * 
     * @param c 上下文
     */
    public ClearableEditText(Context c)
    {
        super(c);
        this.context = c;
        initClearIcon();
    }

    /**
     * 功能描述:初始化图标.
     */
    private void initClearIcon()
    {
        // Index 2 of getCompoundDrawables is the right-hand drawable; a right drawable that is
        // already present is reused as the icon.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null)
        {
            Bitmap bm = ResourceLoader.loadBitmap(4);
            double scaleX = com.alipay.sdk.f.c.c(context) * 80 / 320;
            double scaleY = com.alipay.sdk.f.c.c(context) * 80 / 320;
            float sx = (float) scaleX;
            float width = bm.getWidth();
            float height = bm.getHeight();
            Matrix matrix = new Matrix();
            // 按宽度比例等比缩放
            float scaleWidth = ((float) sx / width);
            // One factor on both axes keeps the aspect ratio: a 40-pixel-wide bitmap with a target
            // of 160 is scaled by 4 to 160 wide.
            matrix.postScale(scaleWidth, scaleWidth);
            Bitmap newBm = Bitmap.createBitmap(bm, 0, 0, (int) width, (int) height, matrix, true);
            clearIcon = new BitmapDrawable(newBm);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so without this the icon
        // would have zero size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        // The view registers itself as both listeners; a later setOnFocusChangeListener by a
        // caller replaces this one, and the icon then stops following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            if (getCompoundDrawables()[2] != null)
            {
                // A tap counts only between the start of the right padding area and the inner
                // padding edge; with width 300, total right padding 60 and padding 10, an x
                // between 240 and 290 clears the field.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable)
                {
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 功能描述：设置是否可见.
     * 
     * @param visible 是否可见
     */
    private void setClearIconVisible(boolean visible)
    {
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 功能描述：焦点发生变化的时候，根据字符串长度设置清除图标的显示与隐藏.
     * 
     * @param v 焦点变化的视图
     * @param focused 是否获得焦点
     */
    public void onFocusChange(View v, boolean focused)
    {
        this.hasFocus = focused;
        if (focused)
        {
            setClearIconVisible(getText().length() > 0);
        }
        else
        {
            setClearIconVisible(false);
        }
    }

    /**
     * 功能描述：当输入框里面内容发生变化的时候回调的方法.
     * 
     * @param s 当前文本
     */
    public void onTextChanged(CharSequence s, int start, int count, int after)
    {
        // hasFocus is set only by onFocusChange, so text set while the field is unfocused never
        // shows the icon.
        if (hasFocus)
        {
            setClearIconVisible(s.length() > 0);
        }
    }

    /**
     * 功能描述：接口方法，当文本变化之前.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    /**
     * 功能描述：接口方法，当文本变化之后.
     */
    public void afterTextChanged(Editable s)
    {

    }
}
