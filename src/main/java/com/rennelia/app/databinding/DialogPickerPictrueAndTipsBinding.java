/*
 * Binds the dialog_picker_pictrue_and_tips layout: an image view and three text views under a
 * LinearLayout root. Both inflate overloads produce the view tree and send it through bind. bind
 * resolves the four children in order and returns the binding, or throws a NullPointerException
 * naming the first id it could not find.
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

public final class DialogPickerPictrueAndTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one child not shared with the plain picker binding; bind looks it up before the text
   * views.
   */
  @NonNull
  public final ImageView showTips;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFile;

  private DialogPickerPictrueAndTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView showTips, @NonNull TextView tvCamera, @NonNull TextView tvCancel,
      @NonNull TextView tvFile) {
    this.rootView = rootView;
    this.showTips = showTips;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvFile = tvFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerPictrueAndTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerPictrueAndTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout root; the parent is consulted only for
    // layout params. Attaching with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_picker_pictrue_and_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerPictrueAndTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order is show_tips, tv_camera, tv_cancel, tv_file. If show_tips is absent, the
      // exception names show_tips and none of the text views are searched.
      id = R.id.show_tips;
      ImageView showTips = rootView.findViewById(id);
      if (showTips == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = rootView.findViewById(id);
      if (tvFile == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout, or this cast throws
      // ClassCastException.
      return new DialogPickerPictrueAndTipsBinding((LinearLayout) rootView, showTips, tvCamera,
          tvCancel, tvFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
