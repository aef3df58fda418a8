/*
 * Builds a two-part row: a bold, single-line title held at the left and an image held at the
 * right, both vertically centred inside an inner RelativeLayout. Every size except the title's
 * text size is the value returned by com.alipay.sdk.f.c.c scaled against a base of 320.
 */
package com.android.register;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.utils.ResourceLoader;

/**
 * 功能描述：右边带图标的条目视图，由两部分组成: 标题和右边的图标.
 */
public final class ArrowItemView extends RelativeLayout
{
    /** 标题控件ID. */
    private static int TITLE_ID = 0x97;
    /** 图标控件ID. */
    private static int ICON_ID = 0x98;
    /** 根容器. */
    private RelativeLayout container;
    /** 标题view. */
    private TextView titleView;
    /** 图标view. */
    private ImageView arrowView;
    
    /**
     * 功能描述：构造函数.
     * @param context 上下文
     * @param titleSize 标题字体大小
     */
    public ArrowItemView(Context context, int titleSize)
    {
        super(context);
        container = new RelativeLayout(context);
        int deviceWidth = com.alipay.sdk.f.c.c(context);
        // Row height is that value times 80/320, multiplied first so integer division loses
        // little; a value of 640 gives 160.
        addView(container, new LayoutParams(LayoutParams.FILL_PARENT, deviceWidth * 80 / 320));
        
        // 初始化 标题
        RelativeLayout.LayoutParams paras = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paras.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        paras.addRule(RelativeLayout.CENTER_VERTICAL);
        // Left inset is c.c·10/320, which is 20 for a value of 640.
        paras.setMargins(deviceWidth * 10 / 320, 0, 0, 0);
        titleView = new TextView(context);
        titleView.setId(TITLE_ID);
        titleView.setSingleLine(true);
        titleView.setTextSize(titleSize);
        titleView.setTextColor(-10197916);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        container.addView(titleView, paras);
        
        // 右侧添加图标
        arrowView = new ImageView(context);
        arrowView.setId(ICON_ID);
        // ResourceLoader index 4; ClearableEditText loads the same index for its clear icon.
        arrowView.setImageBitmap(ResourceLoader.loadBitmap(4));
        paras = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paras.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        paras.addRule(RelativeLayout.CENTER_VERTICAL);
        // Right inset is twice the title's left inset, c.c·20/320, so 40 for a value of 640.
        paras.setMargins(0, 0, deviceWidth * 20 / 320, 0);
        container.addView(arrowView, paras);
    }
}
