/*
 * Loads bitmaps by integer id through ImageData.decodeIcon, caches them in a static SparseArray,
 * and wraps them in BitmapDrawables scaled to a lazily computed target density. It also holds a
 * parser for numeric-key string tables, while string lookups go through StringTable. All state is
 * static and shared by every caller.
 */
package com.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

public final class ResourceLoader {
    private static final boolean DEBUG = false;
    private static SparseArray stringTable = new SparseArray();
    private static SparseArray bitmapCache = new SparseArray();
    private static final String RESOURCE_FILE_NAME = "resource_binary";
    private static final int VERSION_TWO = 2;
    private static final int VERSION_ONE = 1;
    /**
     * Zero means not yet computed; both computeDensityScale and createDrawable fill it on first
     * use from the current display metrics.
     */
    private static int densityScale;

    private static int computeDensityScale(Context context) {
        if (densityScale == 0) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Squares densityDpi and divides by 240, truncating. For example, 480 dpi gives
            // 480*480/240 = 960 and 240 dpi gives 240. A result of 0 (below 16 dpi) is recomputed
            // on every call.
            densityScale = (int) (displayMetrics.densityDpi * displayMetrics.densityDpi / 240.0F);
        }
        return densityScale;
    }

    public static Bitmap loadBitmap(int id) {
        Bitmap bitmap;
        // A null decode result is also put into the cache, but because this test checks for
        // non-null, that id is decoded again on each later call.
        if (bitmapCache.get(id) != null) {
            bitmap = (Bitmap) bitmapCache.get(id);
        } else {
            bitmap = ImageData.decodeIcon(id);
            bitmapCache.put(id, bitmap);
        }
        return bitmap;
    }

    /**
     * Every call builds a new BitmapDrawable, while the underlying Bitmap is shared through the
     * cache. Returns null only when decoding fails.
     */
    public static Drawable loadDrawable(Context context, int id) {
        Drawable drawable;
        if (bitmapCache.get(id) != null) {
            drawable = createDrawable(context, (Bitmap) bitmapCache.get(id));
        } else {
            Bitmap bitmap = loadBitmap(id);
            drawable = bitmap != null ? createDrawable(context, bitmap) : null;
        }
        return drawable;
    }

    private static Drawable createDrawable(Context context, Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        if (densityScale == 0) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            densityScale = (int) (displayMetrics.densityDpi * displayMetrics.densityDpi / 240.0F);
        }
        // Applies the same squared-dpi value as computeDensityScale, so the bitmap is scaled as
        // though it were drawn for that density.
        drawable.setTargetDensity(densityScale);
        return drawable;
    }

    // Parses "id=value" lines; lines starting with '#' are comments, an empty line ends parsing.
    private static void parseStringTable(byte[] data) throws IOException {
        String input = new String(data, "utf-8");
        BufferedReader reader = new BufferedReader(new StringReader(input));

        while (true) {
            String line;
            do {
                line = reader.readLine();
                if (TextUtils.isEmpty(line)) {
                    return;
                }
            } while (!line.contains("=") || line.startsWith("#"));

            int equalsIndex = line.indexOf("=");
            String key = line.substring(0, equalsIndex);
            String value = line.substring(equalsIndex + 1);
            // The split is at the first '=', so "5=a=b" stores "a=b" under 5. A non-numeric key
            // throws NumberFormatException out of the method, and a repeated id overwrites the
            // earlier value.
            stringTable.put(Integer.valueOf(key), value);
        }
    }

    /**
     * Answers from StringTable's entries rather than from this class's stringTable. Calls are
     * serialized on the ResourceLoader class lock.
     */
    private static synchronized String lookupString(int id) {
        return StringTable.getString(id);
    }
}
