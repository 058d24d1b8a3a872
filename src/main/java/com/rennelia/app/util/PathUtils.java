/*
 * Turns a file or content Uri into a local file path, copying the content into the cache directory
 * when needed.
 */
package com.rennelia.app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IORuntimeException;

import java.io.File;
import java.io.FileNotFoundException;

public class PathUtils {

    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The name uses the current millisecond and a .jpg suffix whatever the content type is.
        // The copy stays in the cache directory.
        File file = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis() + ".jpg");
        try {
            FileUtil.writeFromStream(context.getContentResolver().openInputStream(uri), file);
        } catch (FileNotFoundException | IORuntimeException e) {
            // Returns null when the Uri can't be opened or the copy fails.
            return null;
        }
        return file.getAbsolutePath();
    }
}
