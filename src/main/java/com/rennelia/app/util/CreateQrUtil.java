/*
 * Renders a string as a square QR code bitmap sized to three fifths of the screen width,
 * optionally with a logo over its centre scaled to one fifth of the code's width. createQRImage
 * encodes with ZXing at high error correction and copies the bit matrix into black and white
 * pixels. It then hands the bitmap to addLogo when a logo is given.
 */
package com.rennelia.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成工具
 */
public class CreateQrUtil {

    /**
     * 生成二维码
     */
    public static Bitmap createQRImage(Context context, String url, Bitmap logo) {
        // Any failure, including a context that is not an Activity and so fails the cast below, is
        // caught and yields null.
        try {
            if (url == null || "".equals(url)) {
                return null;
            }

            WindowManager wm = ((Activity)context).getWindowManager();
            // Integer division happens first: a 1080-pixel-wide display gives 1080 / 5 * 3 = 648.
            // The height also uses the width, so the code is square.
            int QR_WIDTH = wm.getDefaultDisplay().getWidth() / 5 * 3;// 二维码大小
            int QR_HEIGHT = wm.getDefaultDisplay().getWidth() / 5 * 3;

            Map<EncodeHintType, Object> hst = new HashMap();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");//设置编码格式
            // High error correction lets the code still be read when the logo covers part of it.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//设置容错级别
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描结果
            hst.put(EncodeHintType.MARGIN, 1);//外边空距
            BitMatrix martix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);

            // Uses the row-major index y * QR_WIDTH + x; set modules become opaque black and all
            // others opaque white.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (martix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);

            if (logo != null) {
                bitmap = addLogo(bitmap, logo);
            }

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    //在二维码中间添加Logo图案
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        // A null or zero-sized source gives null, while a null or zero-sized logo returns the
        // source unchanged.
        if (null == src) {
            return null;
        }

        if (null == logo) {
            return src;
        }

        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        if (0 == srcWidth || 0 == srcHeight) {
            return null;
        }

        if (0 == logoWidth || 0 == logoHeight) {
            return src;
        }

        // logo大小为二维码整体大小的1/5
        float scaleSize = srcWidth * 1.0f / 5 / logoWidth;

        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);
            // Scaling around the centre and then drawing the logo centred in unscaled coordinates
            // keeps the scaled logo centred.
            canvas.scale(scaleSize, scaleSize, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }
}
