/*
 * Stacks two children in one inner RelativeLayout: a TextView used only as a rounded, bordered
 * background that fills the container, and an ImageView centred over it. The image stays empty
 * until setIcon supplies a bitmap, and setIcon may be called again to replace it.
 */
package com.android.register;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.utils.SignedRequest;

/**
 * 功能描述：包含一个居中图标以及一个圆角背景块的视图.
 */
public final class IconOverlayView extends RelativeLayout
{
    /** 上下文. */
    private Context context;
    /** 根容器. */
    private RelativeLayout container;
    /** 背景. */
    private TextView titleView;
    /** 图标. */
    private ImageView iconView;

    /**
     * 功能描述：构造函数.
     * 
     * @param c 上下文
     */
    public IconOverlayView(Context c)
    {
        super(c);
        context = c;

        container = new RelativeLayout(context);
        addView(container, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // 背景
        RelativeLayout.LayoutParams paras = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);
        paras.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleView = new TextView(context);
        // Both radius and border scale with c.c, at 15/320 and 2/320, giving 30 and 4 for a value
        // of 640, whereas GiftDialogView uses a fixed border of 2.
        int cornerRadius = com.alipay.sdk.f.c.c(context) * 15 / 320;
        int borderWidth = com.alipay.sdk.f.c.c(context) * 2 / 320;
        titleView.setBackground(SignedRequest.createRightRoundRect(cornerRadius, borderWidth, -24064));
        container.addView(titleView, paras);

        // 图标
        paras = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paras.addRule(RelativeLayout.CENTER_IN_PARENT);
        iconView = new ImageView(context);
        container.addView(iconView, paras);
    }

    /**
     * 功能描述：设置图片.
     * 
     * @param bm 图片对象
     */
    public final void setIcon(Bitmap bm)
    {
        iconView.setImageBitmap(bm);
    }
}
