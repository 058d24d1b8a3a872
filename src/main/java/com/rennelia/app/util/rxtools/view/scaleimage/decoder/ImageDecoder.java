package com.rennelia.app.util.rxtools.view.scaleimage.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Interface for image decoding classes, allowing the default {@link android.graphics.BitmapFactory}
 * based decoder to be replaced with a custom decoder. Examples could include decoders that use custom
 * libraries to open unsupported file types, or a remote decoder capable of loading images over a network
 * or from some other URI scheme.
 */
public interface ImageDecoder {

    /**
     * This method will be called in a background thread. Decode and return the bitmap, ignoring any orientation
     * stored in EXIF. Implementations must be thread safe.
     *
     * @param context Application context.
     * @param uri     URI of the image.
     * @return Decoded bitmap.
     * @throws Exception if decoding fails.
     */
    Bitmap decode(Context context, Uri uri) throws Exception;
}
