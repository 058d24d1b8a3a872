package com.rennelia.app.util.rxtools.view.scaleimage.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Interface for image decoding classes, allowing the default {@link android.graphics.BitmapRegionDecoder}
 * based on Skia to be replaced with a custom decoder. Examples could include decoders that use custom
 * libraries to support unsupported file types.
 * <p>
 * The {@link #init(Context, Uri)} and {@link #decodeRegion(Rect, int)} methods will be called from a
 * background thread, but will not be called from multiple threads concurrently. You must ensure that
 * any state is correctly synchronized. The {@link #isReady()} method must be fast as it will be called
 * on the main thread. The {@link #recycle()} method should Ensure that nothing can go wrong if it is
 * called twice.
 */
public interface ImageRegionDecoder {

    /**
     * Called in a background thread to initialise the decoder when it is prepared to accept calls to
     * {@link #decodeRegion(Rect, int)} and the image has been sized. Dimensions must be returned in the
     * correct orientation (i.e. _after_ applying any orientation metadata). Decoders are responsible for
     * any orientation logic, the view will not rotate the image.
     *
     * @param context Application context.
     * @param uri     URI of the image.
     * @return A point where the X property is the width of the image and the Y property is the height.
     * @throws Exception if initialisation fails.
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decode a region of the image with the sample size specified. Note that although the region
     * parameter may be specified in the correct orientation for the image, the URI passed to {@link
     * #init(Context, Uri)} could point to an un-rotated bitmap. If necessary it is the responsibility
     * of implementers to swap the x and y axes of the rect before decoding to support this.
     * <p>
     * This method will only be called from one thread at a time, but will be called from a different
     * thread to the {@link #init(Context, Uri)} method.
     *
     * @param sRect      Source rectangle in absolute pixels.
     * @param sampleSize Sample size, effectively the reciprocal of the fraction of pixels to ignore.
     * @return A bitmap region of the correct dimensions.
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * This method is called from the main thread and must be fast.
     *
     * @return A boolean value indicating if the decoder has finished initialising and is ready to accept
     * calls to {@link #decodeRegion(Rect, int)}.
     */
    boolean isReady();

    /**
     * This method is called from the main thread and may be called multiple times. Ensure that nothing
     * can go wrong if it is called twice. If calls to {@link #decodeRegion(Rect, int)} are pending they
     * should complete before the underlying resources are released.
     */
    void recycle();
}
