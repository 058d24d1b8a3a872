// Stand-in for the scanner library's camera screen (com.uuzuche.lib_zxing.activity.CaptureActivity): no camera, an image of the code is picked through the system picker and decoded with zxing core.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;

public class CaptureActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String text = null;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // Decodes the single picked image at full size, where the library screen keeps
            // scanning camera frames.
            text = CodeUtils.decode(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Undecodable images still end with RESULT_OK, carrying RESULT_FAILED and an empty string.
        Intent result = new Intent();
        if (text == null) {
            result.putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            result.putExtra(CodeUtils.RESULT_STRING, "");
        } else {
            result.putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            result.putExtra(CodeUtils.RESULT_STRING, text);
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
