/*
 * Helpers for camera output: a check for usable external storage, writing captured picture bytes
 * to a generated path in the picture cache directory, and a fixed file in app-private storage.
 */
package com.rennelia.app.util;

import android.content.Context;
import android.os.Environment;

import com.rennelia.app.util.rxtools.RxConstants;
import com.rennelia.app.util.rxtools.RxFileTool;

import java.io.File;

public class ImageUtils {
    public static final String JPEG = ".jpeg";

    /**
     * True when external storage is mounted, or when it is built in rather than removable, even if
     * the mounted check fails.
     */
    public static boolean isSDCardExist() {
        // 判断sd卡
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable();
    }

    public static String handleOnPictureTaken(byte[] data) {
        // Uses .jpeg as the suffix.
        return handleOnPictureTaken(data, JPEG);
    }

    /**
     * 处理拍照的数据并保存成文件，返回文件路径，保存失败时返回空字符串
     */
    public static String handleOnPictureTaken(byte[] data, String suffix) {
        // 文件的保存路径
        String filename = RxConstants.PICTURE_CACHE_PATH + RxConstants.getPictureName(suffix);
        // 文件保存成功
        if (RxFileTool.writeFileFromBytesByStream(filename, data))
            return filename;
        return "";

    }

    /**
     * 获取保存图片的地址
     */
    public static File getSaveFile(Context context) {
        // Same name on every call, so each save overwrites the previous cache.jpg in the app's
        // internal files directory.
        return new File(context.getFilesDir(), "cache.jpg");
    }

}
