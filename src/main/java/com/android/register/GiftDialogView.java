/*
 * Builds a vertical card with a header row holding an exit label and a body that centres a column
 * of three gift buttons of equal size. The view is its own click listener: onClick tells the views
 * apart by ID, finishing the hosting Activity for the exit label and calling ReqPayManager.sendReq
 * for a gift. Each gift button also gets a touch listener that receives this view, reads its
 * context field to size the corner radius, and swaps the background between pressed and normal
 * looks.
 */
package com.android.register;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.game.paymanager.ReqPayManager;
import com.android.utils.SignedRequest;

/**
 * 功能描述：礼包视图，包含退出按钮以及三个礼包按钮.
 */
public final class GiftDialogView extends LinearLayout implements View.OnClickListener
{
    /** 上下文. */
    Context context;
    /** 退出按钮ID. */
    private static int EXIT_ID = 0x750041;
    /** 礼包1ID. */
    private static int GIFT1_ID = 0x750043;
    /** 礼包2ID. */
    private static int GIFT2_ID = 0x750044;
    /** 礼包3ID. */
    private static int GIFT3_ID = 0x750045;
    private TextView tipView;
    private TextView hintView;
    private StyledEditText callback;
    /** 根视图. */
    private LinearLayout root;
    /** header. */
    private LinearLayout header;
    /** 退出View. */
    private TextView exitView;
    /** body. */
    private RelativeLayout body;
    /** 布局容器. */
    private LinearLayout giftList;
    /** 礼包1View. */
    private TextView gift1View;
    /** 礼包2View. */
    private TextView gift2View;
    /** 礼包3View. */
    private TextView gift3View;
    private boolean pending;
    private String lastOrder;
    private int lastAmount;

    /**
     * 功能描述；构造函数.
     * 
     * @param c 上下文
     */
    public GiftDialogView(Context c)
    {
        super(c);
        context = c;

        // 主窗体 0
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(SignedRequest.createRoundRect(5, 0, -1));
        this.addView(root, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        // 0.1 标题
        header = new LinearLayout(context);
        LinearLayout.LayoutParams paras = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Side margins are c.c·50/320 and the top margin is c.c·30/320; a value of 640 gives 100
        // and 60.
        paras.setMargins(com.alipay.sdk.f.c.c(context) * 50 / 320,
                com.alipay.sdk.f.c.c(context) * 30 / 320,
                com.alipay.sdk.f.c.c(context) * 50 / 320, 0);
        root.addView(header, paras);

        // 0.1.1 退出
        LinearLayout.LayoutParams leftParas = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
        exitView = new TextView(context);
        exitView.setId(EXIT_ID);
        exitView.setText("退出登录");
        exitView.setTextSize(20);
        exitView.setTextColor(-3407872);
        exitView.setTypeface(Typeface.DEFAULT_BOLD);
        // Width 0 with weight 1 makes the label take the whole width of the header row.
        header.addView(exitView, leftParas);
        exitView.setOnClickListener(this);

        // 0.2 中间体
        body = new RelativeLayout(context);
        root.addView(body, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        RelativeLayout.LayoutParams listPara = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        listPara.setMargins(com.alipay.sdk.f.c.c(context) * 10 / 320, 0,
                com.alipay.sdk.f.c.c(context) * 10 / 320, 0);
        // The gift column is centred both ways inside the body, with side insets of c.c·10/320.
        listPara.addRule(RelativeLayout.CENTER_IN_PARENT);
        giftList = new LinearLayout(context);
        giftList.setOrientation(LinearLayout.VERTICAL);
        body.addView(giftList, listPara);

        // Each gift button is c.c·285/320 by c.c·85/320, for example 570 by 170 for a value of
        // 640; one params object is passed to all three.
        LinearLayout.LayoutParams giftPara = new LinearLayout.LayoutParams(com.alipay.sdk.f.c.c(context) * 285
                / 320, com.alipay.sdk.f.c.c(context) * 85 / 320);

        // LinearLayout adds neighbouring margins rather than merging them, so with 40 at top and
        // bottom, two buttons sit 80 apart.
        giftPara.setMargins(0, com.alipay.sdk.f.c.c(context) * 20 / 320, 0,
                com.alipay.sdk.f.c.c(context) * 20 / 320);

        gift1View = new TextView(context);
        gift1View.setGravity(Gravity.CENTER);
        gift1View.setTypeface(Typeface.DEFAULT_BOLD);
        gift1View.setId(GIFT1_ID);
        gift1View.setText("礼包1");
        gift1View.setTextColor(-24064);
        gift1View.setTextSize(18);

        // All three gift buttons share radius c.c·15/320, border 2 and the same colour; the touch
        // listeners rebuild this background on release.
        int cornerRadius = com.alipay.sdk.f.c.c(context) * 15 / 320;
        int borderWidth = 2;
        int borderColor = -24064;
        gift1View.setBackground(SignedRequest.createRoundRect(cornerRadius, borderWidth, borderColor));

        // The touch listener returns false, so this click listener still gets the tap after the
        // pressed look is shown.
        gift1View.setOnTouchListener(new GiftOneTouchListener(this));
        giftList.addView(gift1View, giftPara);
        gift1View.setOnClickListener(this);

        gift2View = new TextView(context);
        gift2View.setId(GIFT2_ID);
        gift2View.setGravity(Gravity.CENTER);
        gift2View.setTypeface(Typeface.DEFAULT_BOLD);
        gift2View.setText("礼包2");
        gift2View.setTextColor(-24064);
        gift2View.setTextSize(18);

        int cornerRadius2 = com.alipay.sdk.f.c.c(context) * 15 / 320;
        int borderWidth2 = 2;
        int borderColor2 = -24064;
        gift2View.setBackground(SignedRequest.createRoundRect(cornerRadius2, borderWidth2, borderColor2));

        gift2View.setOnTouchListener(new GiftTwoTouchListener(this));
        giftList.addView(gift2View, giftPara);
        gift2View.setOnClickListener(this);

        gift3View = new TextView(context);
        gift3View.setId(GIFT3_ID);
        gift3View.setGravity(Gravity.CENTER);
        gift3View.setTypeface(Typeface.DEFAULT_BOLD);
        gift3View.setText("礼包3");
        gift3View.setTextColor(-24064);
        gift3View.setTextSize(18);

        int cornerRadius3 = com.alipay.sdk.f.c.c(context) * 15 / 320;
        int borderWidth3 = 2;
        int borderColor3 = -24064;
        gift3View.setBackground(SignedRequest.createRoundRect(cornerRadius3, borderWidth3, borderColor3));

        gift3View.setOnTouchListener(new GiftThreeTouchListener(this));
        giftList.addView(gift3View, giftPara);
        gift3View.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // The case labels are the decimal values of the ID constants: 7667777 is 0x750041
        // (EXIT_ID), and 7667779 to 7667781 are 0x750043 to 0x750045. Changing a constant means
        // changing its label too.
        switch (v.getId())
        {
        // The cast requires the context to be an Activity; any other context throws
        // ClassCastException here.
        case 7667777: // 退出
            ((Activity) context).finish();
            break;
        // The gift cases differ only in the second string and the int (libao1 with 1, libao3 with
        // 3, libao6 with 6); the other arguments are the same literals.
        case 7667779: // 礼包1
            ReqPayManager.getInstance(context).sendReq("YOUR_WECHAT_APP_ID", "libao1", 1, "545", "5645", 100, "456");
            break;
        case 7667780: // 礼包2
            ReqPayManager.getInstance(context).sendReq("YOUR_WECHAT_APP_ID", "libao3", 3, "545", "5645", 100, "456");
            break;
        case 7667781: // 礼包3
            ReqPayManager.getInstance(context).sendReq("YOUR_WECHAT_APP_ID", "libao6", 6, "545", "5645", 100, "456");
            break;
        // Clicks from any other view fall through with no effect.
        default:
            break;
        }
    }
}
