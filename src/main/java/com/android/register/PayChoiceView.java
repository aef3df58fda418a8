package com.android.register;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.android.utils.ConnectionCheck;
import com.android.utils.Logger;
import com.android.utils.ResourceLoader;
import com.android.utils.SignedRequest;
import com.alipay.sdk.f.c;

/**
 * Payment-method picker card built in code. It reads "money" and "libao" from the hosting
 * activity's intent, so the context must be an Activity.
 */
public final class PayChoiceView extends LinearLayout implements View.OnClickListener {
    Context context;

    private LinearLayout container;
    private LinearLayout titleRow;
    private TextView cancelText;
    private TextView amountText;
    private LinearLayout.LayoutParams cancelParams;
    private LinearLayout.LayoutParams amountParams;

    private RelativeLayout headerLayout;
    private TextView headerBar;
    private TextView chooseHint;
    private WebView webView;

    private LinearLayout wechatRow;
    private LinearLayout.LayoutParams rowParams;
    private ImageView wechatIcon;
    private LinearLayout.LayoutParams iconParams;
    private TextView wechatLabel;
    private LinearLayout.LayoutParams labelParams;

    private LinearLayout alipayRow;
    private ImageView alipayIcon;
    private TextView alipayLabel;
    private boolean loaded;
    /**
     * These ids must stay equal to 61, 62 and 63, because onClick compares against those literal
     * numbers in its case labels.
     */
    private static int CANCEL_ID = 61;
    private static int WECHAT_ID = 62;
    private static int ALIPAY_ID = 63;

    /**
     * Throws ClassCastException when the context is not an Activity. Every intent read and finish
     * call in this class goes through this cast.
     */
    private static Activity toActivity(Context context) {
        return (Activity) context;
    }

    /**
     * Sizes are computed as value * c.c(context) / 320, multiplying first so integer division
     * truncates only once. If c.c returns 480, 70 * 480 / 320 = 105, whereas 70 / 320 alone would
     * already be 0.
     */
    private PayChoiceView(Context context) {
        super(context);
        this.context = context;
        container = new LinearLayout(context);
        setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackground(SignedRequest.createRoundRect(5f, 0f, Color.WHITE));
        addView(container, -2, -2);
        // 顶行：取消按钮 + 金额
        titleRow = new LinearLayout(context);
        container.addView(titleRow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancelText = new TextView(context);
        cancelText.setId(CANCEL_ID);
        cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.setMargins(c.c(context) * 70 / 320, 0, 0, c.c(context) * 50 / 320);
        cancelText.setText("取消支付");
        cancelText.setTextSize(14);
        cancelText.setTypeface(Typeface.DEFAULT_BOLD);
        cancelText.setTextColor(0xFF646464);
        // setFlags replaces every paint flag with 8 (UNDERLINE_TEXT_FLAG), so any flags set before
        // this, such as anti-aliasing, are dropped.
        cancelText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        titleRow.addView(cancelText, cancelParams);
        cancelText.setOnClickListener(this);

        amountText = new TextView(context);
        amountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        amountParams.setMargins(c.c(context) * 240 / 320, 0, 0, 0);
        String moneyStr = toActivity(context).getIntent().getStringExtra("money");
        // If the extra is missing, this shows "金额:null", because string concatenation turns null
        // into "null".
        amountText.setText("金额:" + moneyStr);
        amountText.setTextSize(18);
        amountText.setTypeface(Typeface.DEFAULT_BOLD);
        amountText.setTextColor(0xFFFFA200);
        titleRow.addView(amountText, amountParams);

        // 头部：请选择支付方式
        headerLayout = new RelativeLayout(context);
        container.addView(headerLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerBar = new TextView(context);
        headerBar.setGravity(Gravity.CENTER);
        headerBar.setBackground(SignedRequest.createRoundRect(15f, 0f, 0xFFFFA200));
        headerLayout.addView(headerBar, c.c(context) * 682 / 320, c.c(context) * 58 / 320);

        chooseHint = new TextView(context);
        RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintParams.setMargins(c.c(context) * 70 / 320, 0, 0, 0);
        hintParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT); // ALIGN_PARENT_LEFT
        hintParams.addRule(RelativeLayout.CENTER_VERTICAL); // CENTER_VERTICAL
        chooseHint.setText("请选择支付方式");
        chooseHint.setTextColor(Color.WHITE);
        chooseHint.setTextSize(17);
        chooseHint.setTypeface(Typeface.DEFAULT_BOLD);
        // The hint is added after headerBar in the same RelativeLayout, so it is drawn on top of
        // the orange bar.
        headerLayout.addView(chooseHint, hintParams);

        // 微信支付选项
        wechatRow = new LinearLayout(context);
        wechatRow.setId(WECHAT_ID);
        // Both option rows share this object, and they also share iconParams and labelParams
        // below, so editing any of them moves both rows. The margins of 10 are raw pixels and are
        // not scaled.
        rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.setMargins(0, 10, 0, 10);
        container.addView(wechatRow, rowParams);
        wechatRow.setGravity(Gravity.CENTER_VERTICAL);

        wechatIcon = new ImageView(context);
        iconParams = new LinearLayout.LayoutParams(c.c(context) * 63 / 320,
                c.c(context) * 64 / 320);
        iconParams.setMargins(c.c(context) * 74 / 320, 0, 0, 0);
        wechatIcon.setImageBitmap(ResourceLoader.loadBitmap(10));
        wechatRow.addView(wechatIcon, iconParams);

        wechatLabel = new TextView(context);
        labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(c.c(context) * 30 / 320, 0, 0, 0);
        wechatLabel.setText("微信");
        wechatLabel.setTextSize(14);
        wechatLabel.setTypeface(Typeface.DEFAULT_BOLD);
        wechatLabel.setTextColor(0xFF646464);
        wechatRow.addView(wechatLabel, labelParams);
        wechatRow.setOnClickListener(this);

        // 分隔线
        View divider = new View(context);
        divider.setBackgroundColor(0xFFFFA200);
        // Uses the same 682 width as headerBar so the line lines up with the bar.
        container.addView(divider, c.c(context) * 682 / 320, c.c(context) * 3 / 320);

        // 支付宝支付选项
        alipayRow = new LinearLayout(context);
        alipayRow.setId(ALIPAY_ID);
        container.addView(alipayRow, rowParams);
        alipayRow.setGravity(Gravity.CENTER_VERTICAL);

        alipayIcon = new ImageView(context);
        alipayIcon.setImageBitmap(ResourceLoader.loadBitmap(11));
        alipayRow.addView(alipayIcon, iconParams);

        alipayLabel = new TextView(context);
        alipayLabel.setText("支付宝");
        alipayLabel.setTextSize(14);
        alipayLabel.setTypeface(Typeface.DEFAULT_BOLD);
        alipayLabel.setTextColor(0xFF646464);
        alipayRow.addView(alipayLabel, labelParams);
        alipayRow.setOnClickListener(this);

        // 底部分隔线
        View divider2 = new View(context);
        divider2.setBackgroundColor(0xFFFFA200);
        container.addView(divider2, c.c(context) * 682 / 320, c.c(context) * 3 / 320);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case 61:
                toActivity(context).finish();
                break;
            case 62: {
                Logger.log("请求微信支付");
                // The dialog shows only when online and WeChat is missing. When offline, or when
                // WeChat is installed, the click only logs.
                if (ConnectionCheck.isConnected() && !SignedRequest.isWeChatInstalled(context)) {
                    new AlertDialog.Builder(context)
                            .setTitle("提示")
                            .setMessage("请安装微信客户端")
                            .setPositiveButton("确定", new PayChoiceDismissListener(this))
                            .show();
                    break;
                }
                break;
            }
            case 63:
                String libao1;
                // The Logger line runs only when connected, while the println below always runs.
                // getLibao returns null if the extra is absent.
                if (ConnectionCheck.isConnected()) {
                    libao1 = getLibao();
                    Logger.log("请求支付宝支付" + libao1);
                }
                System.out.println("请求支付宝支付" + getLibao());
                break;
        }
    }

    private String getMoney() {
        return toActivity(context).getIntent().getStringExtra("money");
    }

    private String getAppId() {
        return toActivity(context).getIntent().getStringExtra("appid");
    }

    private String getLibao() {
        return toActivity(context).getIntent().getStringExtra("libao");
    }
}
