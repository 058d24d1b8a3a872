/*
 * Encodes a Bitmap as lossless PNG bytes and can recycle the bitmap once it is compressed.
 */
package com.rennelia.app.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WxUtil {

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
