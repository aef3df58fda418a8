/*
 * Builds a borderless loading dialog: a rounded translucent bar holding a spinning icon beside a
 * line of text. The icon is decoded from an encoded string, and sizes are given in dp and
 * converted through the density helper. onCreate installs the bar as the content view and clears
 * the window background so only the bar is visible. The label text and one context used for
 * margins come from the host object given to the constructor.
 */
package com.alipay.sdk.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class b extends AlertDialog {
    /**
     * Host object read while building the view: its h gives the label and its g is used to convert
     * the icon margins.
     */
    private a a;

    protected b(a host, Context context) {
        super(context);
        a = host;
    }

    /**
     * Multiplies dp by display density and truncates toward zero. For example, 50 dp at density
     * 3.0 gives 150 px, and 17 dp at density 1.5 gives 25.5, which becomes 25. A null context
     * falls back to the system resources.
     */
    private static int a(Context context, float dpValue) {
        Resources res;
        if (context == null) {
            res = Resources.getSystem();
        } else {
            res = context.getResources();
        }
        return (int) (dpValue * res.getDisplayMetrics().density);
    }

    // The encoded image is stored at 480 dpi and scaled to the screen density
    private static Drawable a(final Context context, final String s) {
        BitmapDrawable bitmapDrawable;
        InputStream inputStream = null;
        try {
            // Any throwable from decoding the string or building the bitmap closes the stream and
            // returns null, so a bad string yields no icon instead of an exception. As a scale
            // example, a target density of 240 halves each bitmap dimension.
            inputStream = new ByteArrayInputStream(com.alipay.sdk.d.a.a(s));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDensity = 480;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ex) {
                }
            }
            return null;
        }
        try {
            inputStream.close();
        } catch (Exception ex) {
        }
        return bitmapDrawable;
    }

    /**
     * Returns a horizontal bar with the icon first and the text second, used as the whole dialog
     * content.
     */
    private View a(Context context) {
        final LinearLayout linearLayout = new LinearLayout(context);
        // The bar is 50 dp high and centred in its frame.
        FrameLayout.LayoutParams customLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, a(context, 50.0f), Gravity.CENTER);
        // The icon sits left of the text.
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(customLayoutParams);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(-450944201);
        // Corners are rounded by 5 dp, converted to pixels before the float cast.
        gradientDrawable.setCornerRadius((float) a(context, 5.0f));
        linearLayout.setBackgroundDrawable(gradientDrawable);
        final ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(a(context, 20.0f), a(context, 20.0f));
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        // The margins are left 17, top 10, right 8 and bottom 10 dp. They are converted with the
        // host's g rather than the context argument.
        layoutParams.setMargins(a(a.g, 17.0f), a(a.g, 10.0f), a(a.g, 8.0f), a(a.g, 10.0f));
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // If decoding failed this drawable is null, the image view shows nothing, and the
        // animation still runs.
        imageView.setImageDrawable(a(context, com.alipay.sdk.k.a.a));
        // The pivot is relative to the view itself (0.5f), so the icon spins about its
        // centre. Stopping at 359 avoids repeating the 360-degree frame on each loop, and it repeats
        // forever.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 359.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        // One full turn takes 900 ms, and the linear interpolator keeps the speed constant with no
        // easing at each loop.
        rotateAnimation.setDuration(900);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(rotateAnimation);
        final TextView textView = new TextView(context);
        // Falls back to the built-in loading text when the host's h is null or empty.
        textView.setText(TextUtils.isEmpty(a.h) ? "正在加载" : a.h);
        textView.setTextSize(16.0f);
        textView.setTextColor(Color.WHITE);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        // The 17 dp right margin matches the icon's 17 dp left margin, so the bar has even
        // padding.
        layoutParams.setMargins(0, 0, a(context, 17.0f), 0);
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(imageView);
        linearLayout.addView(textView);
        return linearLayout;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(a(getContext()));
        // A transparent window background removes the default dialog frame behind the rounded bar.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
