/*
 * Loads the image at the url into the view with Glide, tied to the lifecycle of the context.
 */
package com.rennelia.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
