/*
 * Starts image capture or single-image picking for an Activity or Fragment, tagging the result
 * with GET_IMAGE_BY_CAMERA or GET_IMAGE_FROM_PHONE for the caller's onActivityResult. A camera
 * launch writes to a new file in the external cache and stores its content URI in the static
 * imageUriFromCamera, which the caller reads when the result arrives. Gallery picking goes through
 * Matisse with the Glide engine and a limit of one image.
 */
package com.rennelia.app.util.rxtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.rennelia.app.service.glide.GlideV4Engine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;

public class RxPhotoTool {

    public static final int GET_IMAGE_BY_CAMERA = 5001;
    public static final int GET_IMAGE_FROM_PHONE = 5002;

    /**
     * Must match the authority of a FileProvider declared for the app, or getUriForFile throws
     * IllegalArgumentException.
     */
    private static final String AUTHORITY = "com.rennelia.app.photo.fileprovider";

    /**
     * Every camera launch overwrites this, so only the latest capture's URI is kept.
     */
    public static Uri imageUriFromCamera;
    public static Uri cropImageUri;

    public static void openCameraImage(Activity activity) {
        activity.startActivityForResult(cameraIntent(activity, false), GET_IMAGE_BY_CAMERA);
    }

    public static void openCameraImage(Fragment fragment) {
        fragment.startActivityForResult(cameraIntent(fragment.requireContext(), false), GET_IMAGE_BY_CAMERA);
    }

    public static void openCameraImageFront(Activity activity) {
        activity.startActivityForResult(cameraIntent(activity, true), GET_IMAGE_BY_CAMERA);
    }

    public static void openLocalImage(Activity activity) {
        Matisse.from(activity).choose(MimeType.ofImage()).maxSelectable(1).imageEngine(new GlideV4Engine()).forResult(GET_IMAGE_FROM_PHONE);
    }

    public static void openLocalImage(Fragment fragment) {
        Matisse.from(fragment).choose(MimeType.ofImage()).maxSelectable(1).imageEngine(new GlideV4Engine()).forResult(GET_IMAGE_FROM_PHONE);
    }

    private static Intent cameraIntent(Context context, boolean front) {
        // The millisecond timestamp keeps the file names of successive captures distinct.
        File file = new File(context.getExternalCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        imageUriFromCamera = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        // Lets the camera app write to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (front) {
            // This extra is added only for front-camera requests.
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        }
        return intent;
    }
}
