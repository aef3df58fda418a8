/*
 * Builds a full-screen white page in code: a red exit text at the top and three gift buttons
 * stacked in the centre, each drawn as an outlined rounded rectangle by createRoundedBackground.
 * onClick routes by view ID: exit finishes the activity, and each gift sends a ReqPayManager
 * request that differs only in its second and third arguments. Sizes and margins are the value of
 * com.alipay.sdk.f.c.c(this) scaled by a fraction of 320, so the whole layout grows in proportion
 * to that value.
 */
package com.android.sdk.login;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.game.paymanager.ReqPayManager;
import com.android.register.StyledEditText;

public class ListProActivity extends Activity implements View.OnClickListener{

    private static String TAG = ListProActivity.class.getSimpleName();

    private RelativeLayout rootLayout;

    private LinearLayout contentLayout;// 全局容器

    private LinearLayout headerLayout;// 内容头部的容器

    private TextView exitButton;// 退出的按钮

    private TextView titleView;

    private TextView subtitleView;

    private RelativeLayout bodyLayout;// 内容的容器布局

    private StyledEditText loadingView;

    private LinearLayout giftContainer;// 礼包内容布局

    private TextView gift1Button;
    private TextView gift2Button;
    private TextView gift3Button;


    private int mode;

    private boolean isLoading;

    private String orderId;

    // 退出按钮的id
    private static int EXIT_BUTTON_ID = 0x00750041;

    /**
     * The gift IDs must stay equal to the literal case labels in onClick, which repeats these
     * values because non-final fields cannot be used as switch labels.
     */
    private static int GIFT1_ID = 0x00750043;

    private static int GIFT2_ID = 0x00750044;

    private static int GIFT3_ID = 0x00750045;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 为内容界面创建根布局布局
        RelativeLayout.LayoutParams root = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

        root.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootLayout = new RelativeLayout(this);
        rootLayout.setBackgroundColor(Color.WHITE);
        setContentView(rootLayout);

        // /////内容主界面的创建
        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(contentLayout, root);

        // ////////////////////////////布局的头部的创建
        headerLayout = new LinearLayout(this);
        LinearLayout.LayoutParams headerLP = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // Multiplying before dividing keeps precision in integer arithmetic: if
        // com.alipay.sdk.f.c.c(this) returns 640, the left and right margins become 640*50/320 =
        // 100 and the top 640*30/320 = 60, while dividing first would truncate 50/320 to 0.
        headerLP.setMargins(com.alipay.sdk.f.c.c(this) * 50 / 320,
                com.alipay.sdk.f.c.c(this) * 30/ 320, com.alipay.sdk.f.c.c(this) * 50
                        / 320, 0);
        contentLayout.addView(headerLayout, headerLP);

        // Zero width with weight 1 lets the exit text take all the free width of the header row.
        LinearLayout.LayoutParams exitLP = new LinearLayout.LayoutParams(0,
                LayoutParams.WRAP_CONTENT, 1);

        exitButton = new TextView(this);
        // This ID is the value onClick compares against the 0x00750041 label to finish the
        // activity.
        exitButton.setId(EXIT_BUTTON_ID);
        exitButton.setText("退出登录");
        exitButton.setTextSize(20);
        exitButton.setTextColor(0xFFcc0000);
        exitButton.setTypeface(Typeface.DEFAULT_BOLD);
        headerLayout.addView(exitButton, exitLP);
        exitButton.setOnClickListener(this);
        bodyLayout = new RelativeLayout(this);
        // The body fills the rest of the column, so the gift container, centred by
        // CENTER_IN_PARENT, sits in the middle of the remaining space.
        contentLayout.addView(bodyLayout, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

        RelativeLayout.LayoutParams bodyRL = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bodyRL.setMargins(com.alipay.sdk.f.c.c(this) * 10 / 320, 0,
                com.alipay.sdk.f.c.c(this) * 10 / 320, 0);
        bodyRL.addRule(RelativeLayout.CENTER_IN_PARENT);

        // 礼包容器布局
        giftContainer = new LinearLayout(this);
        giftContainer.setOrientation(LinearLayout.VERTICAL);
        bodyLayout.addView(giftContainer, bodyRL);
        // 礼包1-3的布局
        LinearLayout.LayoutParams gift1LP = new LinearLayout.LayoutParams(
                com.alipay.sdk.f.c.c(this) * 285 / 320, com.alipay.sdk.f.c.c(this) * 85 / 320);
        // gift1LP is passed to all three gift buttons, so any change to its size or margins
        // changes every gift button. With a value of 320, each button is 285 by 85 with 20 above
        // and below.
        gift1LP.setMargins(0, com.alipay.sdk.f.c.c(this) * 20 / 320, 0,
                com.alipay.sdk.f.c.c(this) * 20 / 320);
        gift1Button = new TextView(this);
        gift1Button.setGravity(Gravity.CENTER);
        gift1Button.setTypeface(Typeface.DEFAULT_BOLD);
        gift1Button.setId(GIFT1_ID);
        gift1Button.setText("礼包1");
        gift1Button.setTextColor(0xFFFFA200);
        gift1Button.setTextSize(18);
        // The corner radius is 15/320 of the same value, and the outline is 2 wide in the same
        // colour as the gift text.
        ShapeDrawable gift1Background = createRoundedBackground(
                com.alipay.sdk.f.c.c(this) * 15 / 320, 2, 0xFFFFA200);
        gift1Button.setBackground(gift1Background);
        // Android hands touches to the OnTouchListener first, so if GiftOneTouchListener returns
        // true, the click listener set below never reaches onClick.
        gift1Button.setOnTouchListener(new GiftOneTouchListener(this));
        giftContainer.addView(gift1Button, gift1LP);
        gift1Button.setOnClickListener(this);

        gift2Button = new TextView(this);

        gift2Button.setId(GIFT2_ID);
        gift2Button.setGravity(Gravity.CENTER);
        gift2Button.setTypeface(Typeface.DEFAULT_BOLD);
        gift2Button.setText("礼包2");
        gift2Button.setTextColor(0xFFFFA200);
        gift2Button.setTextSize(18);
        ShapeDrawable gift2Background = createRoundedBackground(
                com.alipay.sdk.f.c.c(this) * 15 / 320, 2, 0xFFFFA200);
        gift2Button.setBackground(gift2Background);
        gift2Button.setOnTouchListener(new GiftTwoTouchListener(this));
        // This is the same params object as gift 1, not a copy.
        giftContainer.addView(gift2Button, gift1LP);
        gift2Button.setOnClickListener(this);

        gift3Button = new TextView(this);
        gift3Button.setId(GIFT3_ID);
        gift3Button.setGravity(Gravity.CENTER);
        gift3Button.setTypeface(Typeface.DEFAULT_BOLD);
        gift3Button.setText("礼包3");
        gift3Button.setTextColor(0xFFFFA200);
        gift3Button.setTextSize(18);
        ShapeDrawable gift3Background = createRoundedBackground(
                com.alipay.sdk.f.c.c(this) * 15 / 320, 2, 0xFFFFA200);
        gift3Button.setBackground(gift3Background);
        gift3Button.setOnTouchListener(new GiftThreeTouchListener(this));
        giftContainer.addView(gift3Button, gift1LP);
        gift3Button.setOnClickListener(this);

    }

    // 与onCreate中相同的界面创建，当前未被调用
    private void initLayout() {
        // Calling this replaces the content view and points every view field at new objects, so
        // anything still holding the old views no longer affects what is on screen.
        RelativeLayout.LayoutParams root = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

        root.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootLayout = new RelativeLayout(this);
        rootLayout.setBackgroundColor(Color.WHITE);
        setContentView(rootLayout);

        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(contentLayout, root);

        headerLayout = new LinearLayout(this);
        LinearLayout.LayoutParams headerLP = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        headerLP.setMargins(com.alipay.sdk.f.c.c(this) * 50 / 320,
                com.alipay.sdk.f.c.c(this) * 30/ 320, com.alipay.sdk.f.c.c(this) * 50
                        / 320, 0);
        contentLayout.addView(headerLayout, headerLP);

        LinearLayout.LayoutParams exitLP = new LinearLayout.LayoutParams(0,
                LayoutParams.WRAP_CONTENT, 1);

        exitButton = new TextView(this);
        exitButton.setId(EXIT_BUTTON_ID);
        exitButton.setText("退出登录");
        exitButton.setTextSize(20);
        exitButton.setTextColor(0xFFcc0000);
        exitButton.setTypeface(Typeface.DEFAULT_BOLD);
        headerLayout.addView(exitButton, exitLP);
        exitButton.setOnClickListener(this);
        bodyLayout = new RelativeLayout(this);
        contentLayout.addView(bodyLayout, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

        RelativeLayout.LayoutParams bodyRL = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bodyRL.setMargins(com.alipay.sdk.f.c.c(this) * 10 / 320, 0,
                com.alipay.sdk.f.c.c(this) * 10 / 320, 0);
        bodyRL.addRule(RelativeLayout.CENTER_IN_PARENT);

        giftContainer = new LinearLayout(this);
        giftContainer.setOrientation(LinearLayout.VERTICAL);
        bodyLayout.addView(giftContainer, bodyRL);
        LinearLayout.LayoutParams gift1LP = new LinearLayout.LayoutParams(
                com.alipay.sdk.f.c.c(this) * 285 / 320, com.alipay.sdk.f.c.c(this) * 85 / 320);
        gift1LP.setMargins(0, com.alipay.sdk.f.c.c(this) * 20 / 320, 0,
                com.alipay.sdk.f.c.c(this) * 20 / 320);
        gift1Button = new TextView(this);
        gift1Button.setGravity(Gravity.CENTER);
        gift1Button.setTypeface(Typeface.DEFAULT_BOLD);
        gift1Button.setId(GIFT1_ID);
        gift1Button.setText("礼包1");
        gift1Button.setTextColor(0xFFFFA200);
        gift1Button.setTextSize(18);
        gift1Button.setBackground(createRoundedBackground(
                com.alipay.sdk.f.c.c(this) * 15 / 320, 2, 0xFFFFA200));
        gift1Button.setOnTouchListener(new GiftOneTouchListener(this));
        giftContainer.addView(gift1Button, gift1LP);
        gift1Button.setOnClickListener(this);

        gift2Button = new TextView(this);
        gift2Button.setId(GIFT2_ID);
        gift2Button.setGravity(Gravity.CENTER);
        gift2Button.setTypeface(Typeface.DEFAULT_BOLD);
        gift2Button.setText("礼包2");
        gift2Button.setTextColor(0xFFFFA200);
        gift2Button.setTextSize(18);
        gift2Button.setBackground(createRoundedBackground(
                com.alipay.sdk.f.c.c(this) * 15 / 320, 2, 0xFFFFA200));
        gift2Button.setOnTouchListener(new GiftTwoTouchListener(this));
        giftContainer.addView(gift2Button, gift1LP);
        gift2Button.setOnClickListener(this);

        gift3Button = new TextView(this);
        gift3Button.setId(GIFT3_ID);
        gift3Button.setGravity(Gravity.CENTER);
        gift3Button.setTypeface(Typeface.DEFAULT_BOLD);
        gift3Button.setText("礼包3");
        gift3Button.setTextColor(0xFFFFA200);
        gift3Button.setTextSize(18);
        gift3Button.setBackground(createRoundedBackground(
                com.alipay.sdk.f.c.c(this) * 15 / 320, 2, 0xFFFFA200));
        gift3Button.setOnTouchListener(new GiftThreeTouchListener(this));
        giftContainer.addView(gift3Button, gift1LP);
        gift3Button.setOnClickListener(this);
    }

    /**
     * 声明一个圆角的背景图形
     */
    public static ShapeDrawable createRoundedBackground(float cornerRadius,
                                                        float strokeWidth, int color) {
        // RoundRectShape takes eight radii, an x and y pair for each of the four corners, so
        // filling all eight with one value rounds every corner equally.
        float[] outerR = new float[8];
        float[] innerR = new float[8];

        for (int i = 0; i < 8; i++) {
            outerR[i] = cornerRadius;
            innerR[i] = cornerRadius;
        }
        // The RectF insets the inner hole by strokeWidth on every side, and innerR rounds that
        // hole. The paint fills only the band between the outer and inner outlines, giving a frame
        // strokeWidth thick. For example, radius 15 and width 2 draw a 2-pixel ring with 15-pixel
        // corners.
        RoundRectShape roundShape = new RoundRectShape(outerR, new RectF(
                strokeWidth, strokeWidth, strokeWidth, strokeWidth), innerR);
        ShapeDrawable drawable = new ShapeDrawable(roundShape);
        Paint paint;
        paint = drawable.getPaint();
        // Only the colour is set; the paint's default fill style fills the band between the two
        // outlines.
        paint.setColor(color);
        return drawable;
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i(TAG, "ListActivity调用");
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "ListActivity调用onDestory");
    }

    @Override
    public void onClick(View v) {

        // Matches v.getId() against literals equal to EXIT_BUTTON_ID and GIFT1_ID to GIFT3_ID.
        // Changing a constant without its label sends that button to default, where it does
        // nothing.
        switch (v.getId()) {
            case 0x00750041:// 退出按钮被点击
                // No result is set before finishing.
                finish();
                break;

            case 0x00750043:// 礼包1被点击

                // All three requests share the first argument and the last four; only the item
                // string and the number 1, 6 or 60 differ between gifts.
                ReqPayManager.getInstance(this).sendReq("YOUR_WECHAT_APP_ID", "com.smxbb.1", 1, "545", "5645", 100, "456");
                break;


            case 0x00750044:// 礼包2被点击
                ReqPayManager.getInstance(this).sendReq("YOUR_WECHAT_APP_ID", "libao3", 6, "545", "5645", 100, "456");
                break;


            case 0x00750045:// 礼包3被点击
                ReqPayManager.getInstance(this).sendReq("YOUR_WECHAT_APP_ID", "libao6", 60, "545", "5645", 100, "456");
                break;

            default:
                break;
        }
    }

}
