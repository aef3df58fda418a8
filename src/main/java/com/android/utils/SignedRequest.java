/*
 * Builds the signed request body sent to the SDK server and also gathers small static UI and
 * device helpers. The constructor reads package, game and channel ids and the signing key from
 * UserInfoStore, stamps the current time in seconds, and hashes these into sign. toJson then
 * serializes the fields under their wire names. The helpers cover bitmap scaling,
 * rounded-rectangle backgrounds, a message dialog that finishes its activity, toast styling, an
 * installed-package check and a screen-size test.
 */
package com.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only serialization is implemented: parseJson does nothing and getPath returns null.
 */
public class SignedRequest implements com.android.yxcz.payload.JsonPayload {
    public int sdkVersion;
    public String deviceId;
    public int time;
    public int packageId;
    public int gameId;
    public int channelId;
    public String sign;

    public SignedRequest() {
    }

    @Override
    public Object toJson() {
        JSONObject jsonobj = new JSONObject();

        try {
            jsonobj.put("sdk_version", this.sdkVersion);
            jsonobj.put("device_id", this.deviceId);
            jsonobj.put("time", this.time);
            jsonobj.put("packageId", this.packageId);
            jsonobj.put("gameId", this.gameId);
            jsonobj.put("channelId", this.channelId);
            jsonobj.put("sign", this.sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonobj;
    }

    @Override
    public void parseJson(JSONObject obj) {
    }

    @Override
    public String getPath() {
        return null;
    }

    /**
     * The sign is meaningful only if the fields it covers are set before it is computed, so the
     * three ids and the time are assigned before hashing.
     */
    public SignedRequest(Context c, com.android.yxcz.payload.DeviceRegisterRequest request) {
        this.sdkVersion = 2;
        this.deviceId = request.deviceId;
        // Seconds since the epoch, truncated to int; the same value goes into both the time field
        // and the signed string.
        this.time = (int) (System.currentTimeMillis() / 1000);
        this.packageId = UserInfoStore.getPackageId(c);
        this.gameId = UserInfoStore.getGameId(c);
        this.channelId = UserInfoStore.getChannelId(c);
        String key = UserInfoStore.getSignKey(c);
        StringBuilder signBuilder = new StringBuilder();

        // sign = MD5(gameId + packageId + time + signKey)
        signBuilder.append(this.gameId).append(this.packageId).append(this.time).append(key);
        try {
            // The string is encoded with the default charset and decoded again as UTF-8, which on
            // Android returns the same text. If the exception is thrown, sign stays null. A null
            // key is appended as the text "null", so with gameId 12, packageId 3 and time
            // 1700000000 the input becomes "1231700000000null".
            this.sign = MD5Util.md5Hex(new String(signBuilder.toString().getBytes(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws ClassCastException when the context is not an Activity.
     */
    public static Activity getActivity(Context c) {
        return (Activity) c;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, double width, double height) {
        Matrix matrix = new Matrix();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The factor comes from width alone and is applied to both axes, so the aspect ratio is
        // kept and height has no effect. For example, a 200x80 bitmap with width 100 gives scale
        // 0.5 and a 100x40 result.
        float scale = (float) width / (float) bitmapWidth;
        matrix.postScale(scale, scale);

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight,
                matrix, true);
        return bitmap;
    }

    public static Drawable toDrawable(Bitmap bitmap) {
        return new BitmapDrawable(bitmap);
    }

    public static ShapeDrawable createRoundRect(float radius, float borderWidth, int color) {
        float[] outR = new float[8];
        float[] inR = new float[8];

        // RoundRectShape takes eight values, an x and y radius for each of the four corners, so
        // this rounds all corners equally for both the outer and the inner outline.
        for (int i = 0; i < 8; i++) {
            outR[i] = radius;
            inR[i] = radius;
        }

        // The RectF holds inset distances rather than coordinates, so the inner outline sits
        // borderWidth in from every edge, leaving a ring of that width.
        RectF inRect = new RectF(borderWidth, borderWidth, borderWidth, borderWidth);
        Shape shape = new RoundRectShape(outR, inRect, inR);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(color);

        return drawable;
    }

    public static void showMessageDialog(Context context, String message) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context).setTitle("")
                        .setMessage(message)
                        .setPositiveButton("", new FinishOnClickListener(context));
        builder.show();
    }

    public static void styleToast(android.widget.Toast toast) {
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Alpha runs from 0 to 255, so 173 leaves the background about two-thirds opaque.
        toast.getView().getBackground().setAlpha(173);
        LinearLayout layout = (LinearLayout) toast.getView();
        // Relies on the toast's view being a LinearLayout whose first child is a TextView; any
        // other layout throws ClassCastException here.
        TextView tv = (TextView) layout.getChildAt(0);
        tv.setTextSize(18);
    }

    public static ShapeDrawable createLeftRoundRect(float radius, float borderWidth, int color) {
        // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only the two left
        // corners are rounded. The fill is a fixed constant color rather than the color argument.
        float[] outR = new float[]{radius, radius, 0.0F, 0.0F, 0.0F, 0.0F, radius, radius};
        float[] inR = new float[]{radius, radius, 0.0F, 0.0F, 0.0F, 0.0F, radius, radius};

        RectF inRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        Shape shape = new RoundRectShape(outR, inRect, inR);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(-24064);

        return drawable;
    }

    /**
     * Scans the installed packages linearly and stops at the first package name equal to the given
     * string; a null list yields false.
     */
    public static boolean isWeChatInstalled(Context context) {
        boolean hasInstalled = false;
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); ++i) {
                if (packages.get(i).packageName.equals("com.tencent.mm")) {
                    hasInstalled = true;
                    break;
                }
            }
        }

        return hasInstalled;
    }

    /**
     * The same truncated seconds value that the SignedRequest constructor stores in time.
     */
    public static int currentTimeSeconds() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * Mirrors createLeftRoundRect: only the top-right and bottom-right corners are rounded, and
     * the inner outline is inset by borderWidth.
     */
    public static ShapeDrawable createRightRoundRect(float radius, float borderWidth, int color) {
        float[] outR = new float[]{0.0F, 0.0F, radius, radius, radius, radius, 0.0F, 0.0F};
        float[] inR = new float[]{0.0F, 0.0F, radius, radius, radius, radius, 0.0F, 0.0F};

        RectF inRect = new RectF(borderWidth, borderWidth, borderWidth, borderWidth);
        Shape shape = new RoundRectShape(outR, inRect, inR);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(-24064);

        return drawable;
    }

    /**
     * The mask keeps only the screen-size bits, so both the large and the xlarge size classes
     * return true.
     */
    public static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private static Bitmap placeholderBitmap() {
        return null;
    }
}
