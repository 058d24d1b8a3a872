// Stand-in for uCrop's crop screen: crops the centre of the image to the asked aspect ratio, caps its size and writes a JPEG.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * uCrop's screen lets the user move and crop the image; this one shows nothing, crops the centre
 * at once and finishes.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        try (InputStream src = getContentResolver().openInputStream(in.getParcelableExtra(UCrop.EXTRA_INPUT));
             OutputStream out = getContentResolver().openOutputStream(output)) {
            Bitmap image = BitmapFactory.decodeStream(src);
            float ratio = in.getFloatExtra(UCrop.EXTRA_ASPECT_X, image.getWidth()) / in.getFloatExtra(UCrop.EXTRA_ASPECT_Y, image.getHeight());
            int w = Math.min(image.getWidth(), Math.round(image.getHeight() * ratio));
            int h = Math.min(image.getHeight(), Math.round(w / ratio));
            Bitmap crop = Bitmap.createBitmap(image, (image.getWidth() - w) / 2, (image.getHeight() - h) / 2, w, h);
            float scale = Math.min(1f, Math.min(in.getIntExtra(UCrop.EXTRA_MAX_X, w) / (float) w, in.getIntExtra(UCrop.EXTRA_MAX_Y, h) / (float) h));
            Bitmap.createScaledBitmap(crop, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
