package com.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * The SDK's images, shipped beside this class as icon_ID.png: 1 logo, 2 account, 3 password,
 * 4 clear, 7 password hidden, 8 password shown, 9 drop-down arrow, 10 WeChat, 11 Alipay,
 * 12 loading spinner, 13 close, 14 and 15 WeChat button and pressed, 16 and 17 Alipay button and
 * pressed.
 */
final class ImageData {

    /** The image with this id, or null when there is none. */
    static Bitmap decodeIcon(int id) {
        InputStream in = ImageData.class.getResourceAsStream("icon_" + id + ".png");
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                Logger.log(e);
            }
        }
    }
}
