/*
 * Gives typed access to the three views of the view_upload_button layout under a LinearLayout
 * root. inflate builds the layout and passes its root to bind, which finds upload_button,
 * upload_image and upload_tips in that order. It builds the binding only when all three exist and
 * otherwise throws NullPointerException naming the first absent id.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;

public final class ViewUploadButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared a LinearLayout, not a Button, so bind's cast needs a LinearLayout or subclass under
   * upload_button in the layout.
   */
  @NonNull
  public final LinearLayout uploadButton;

  @NonNull
  public final ImageView uploadImage;

  @NonNull
  public final TextView uploadTips;

  private ViewUploadButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout uploadButton, @NonNull ImageView uploadImage,
      @NonNull TextView uploadTips) {
    this.rootView = rootView;
    this.uploadButton = uploadButton;
    this.uploadImage = uploadImage;
    this.uploadTips = uploadTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root for bind; addView below attaches it
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_upload_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadButtonBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A null result at any step breaks out with id set to that view, so later lookups are skipped.
    missingId: {
      id = R.id.upload_button;
      LinearLayout uploadButton = (LinearLayout) rootView.findViewById(id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.upload_image;
      ImageView uploadImage = (ImageView) rootView.findViewById(id);
      if (uploadImage == null) {
        break missingId;
      }

      id = R.id.upload_tips;
      TextView uploadTips = (TextView) rootView.findViewById(id);
      if (uploadTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new ViewUploadButtonBinding((LinearLayout) rootView, uploadButton, uploadImage,
          uploadTips);
    }
    // Turns the failing id into its resource name, e.g. "com.rennelia.app:id/upload_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
