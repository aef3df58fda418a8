package com.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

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

    public SignedRequest(Context c, com.android.yxcz.payload.DeviceRegisterRequest request) {
        this.sdkVersion = 2;
        this.deviceId = request.deviceId;
        this.time = (int) (System.currentTimeMillis() / 1000);
        this.packageId = UserInfoStore.getPackageId(c);
        this.gameId = UserInfoStore.getGameId(c);
        this.channelId = UserInfoStore.getChannelId(c);
        String key = UserInfoStore.getSignKey(c);
        StringBuilder signBuilder = new StringBuilder();

        // sign = MD5(gameId + packageId + time + signKey)
        signBuilder.append(this.gameId).append(this.packageId).append(this.time).append(key);
        try {
            this.sign = MD5Util.md5Hex(new String(signBuilder.toString().getBytes(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            if (false) {
                throw new UnsupportedEncodingException();
            }
            String str = this.sign;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public static Activity getActivity(Context c) {
        Activity activity = null;
        activity = (Activity) c;
        return activity;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, double width, double height) {
        Matrix matrix = new Matrix();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float scale = (float) width / (float) bitmapWidth;
        matrix.postScale(scale, scale);

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight,
                matrix, true);
        return bitmap;
    }

    public static Drawable toDrawable(Bitmap bitmap) {
        return new BitmapDrawable(bitmap);
    }

    public static ShapeDrawable createRoundRect(float r, float background, int x) {
        float[] outR = new float[8];
        float[] inR = new float[8];

        for (int i = 0; i < 8; i++) {
            outR[i] = r;
            inR[i] = r;
        }

        RectF inRect = new RectF(background, background, background, background);
        Shape shape = new RoundRectShape(outR, inRect, inR);
        ShapeDrawable paint_fill = new ShapeDrawable(shape);
        paint_fill.getPaint().setColor(x);

        return paint_fill;
    }

    public static void showMessageDialog(Context context, String message) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context).setTitle("")
                        .setMessage(message)
                        .setPositiveButton("", new FinishOnClickListener(context));
        builder.show();
    }

    public static void styleToast(android.widget.Toast toast) {
        toast.setGravity(17, 0, 0);
        toast.getView().getBackground().setAlpha(173);
        LinearLayout layout = (LinearLayout) toast.getView();
        TextView tv = (TextView) layout.getChildAt(0);
        tv.setTextSize(18);
    }

    public static ShapeDrawable createLeftRoundRect(float r, float x, int y) {
        float[] outR = new float[]{r, r, 0.0F, 0.0F, 0.0F, 0.0F, r, r};
        float[] inR = new float[]{r, r, 0.0F, 0.0F, 0.0F, 0.0F, r, r};

        RectF inRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        Shape shape = new RoundRectShape(outR, inRect, inR);
        ShapeDrawable paint_fill = new ShapeDrawable(shape);
        paint_fill.getPaint().setColor(-24064);

        return paint_fill;
    }

    public static boolean isWeChatInstalled(Context context) {
        boolean hasInstalled = false;
        List<PackageInfo> pInfo = context.getPackageManager().getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); ++i) {
                if ((pInfo.get(i)).packageName.equals("com.tencent.mm")) {
                    hasInstalled = true;
                    break;
                }
            }
        }

        return hasInstalled;
    }

    public static int currentTimeSeconds() {
        int ct = (int) (System.currentTimeMillis() / 1000);
        return ct;
    }

    public static ShapeDrawable createRightRoundRect(float r, float x, int y) {
        float[] outR = new float[]{0.0F, 0.0F, r, r, r, r, 0.0F, 0.0F};
        float[] inR = new float[]{0.0F, 0.0F, r, r, r, r, 0.0F, 0.0F};

        RectF inRect = new RectF(x, x, x, x);
        Shape shape = new RoundRectShape(outR, inRect, inR);
        ShapeDrawable paint_fill = new ShapeDrawable(shape);
        paint_fill.getPaint().setColor(-24064);

        return paint_fill;
    }

    public static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    private static Bitmap placeholderBitmap() {
        return null;
    }
}
