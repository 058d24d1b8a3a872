/*
 * Holds the picture cache folder under external storage and builds timestamped picture file names.
 */
package com.rennelia.app.util.rxtools;

import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RxConstants {

    public static String PICTURE_CACHE_PATH = Environment.getExternalStorageDirectory().getPath() + "/com.rennelia.app/picture/";

    public static String getPictureName(String suffix) {
        // Resolution is one second, so two calls within the same second with the same suffix
        // return the same name.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + suffix;
    }
}
