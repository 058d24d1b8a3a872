/*
 * Round-trips a QR code: CreateQrUtil.createQRImage renders a text that mixes ASCII and Chinese,
 * ZXing's QRCodeReader decodes the bitmap's pixels, and the decoded text must match exactly. An
 * empty text must give null instead of a bitmap.
 */
package com.rennelia.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreateQrUtilTest {

    @Test
    public void qrCodeDecodesBackToItsText() throws Exception {
        // Robolectric builds a real Activity to serve as the context the generator takes.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String text = "https://api.example/cargo?id=42&货源";
        Bitmap bitmap = CreateQrUtil.createQRImage(activity, text, null);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // getPixels fills ARGB values row by row with stride w, which is the layout
        // RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        assertEquals(text, new QRCodeReader().decode(binary).getText());
        assertNull(CreateQrUtil.createQRImage(activity, "", null));
    }
}
