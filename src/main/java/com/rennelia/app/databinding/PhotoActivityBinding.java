/*
 * Exposes the photo_activity layout as a RelativeLayout root with three Buttons and one ImageView
 * as typed fields. inflate turns the layout resource into views and hands the root to bind. bind
 * resolves each child by ID and constructs the instance only when all four are present. The holder
 * keeps no state beyond the view references, so callers work through these fields directly.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;

public final class PhotoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGetPermission;

  @NonNull
  public final Button btnGetPicFormPhotoAlbum;

  @NonNull
  public final Button btnGetPicFromCamera;

  @NonNull
  public final ImageView ivTest;

  private PhotoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGetPermission, @NonNull Button btnGetPicFormPhotoAlbum,
      @NonNull Button btnGetPicFromCamera, @NonNull ImageView ivTest) {
    this.rootView = rootView;
    this.btnGetPermission = btnGetPermission;
    this.btnGetPicFormPhotoAlbum = btnGetPicFormPhotoAlbum;
    this.btnGetPicFromCamera = btnGetPicFromCamera;
    this.ivTest = ivTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied and the returned view is
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root rather than the parent; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.photo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup jumps out of this block with id naming the view that was not found.
    missingId: {
      // Resource names are case-sensitive, so the layout must spell this ID exactly as
      // btn_get_Permission.
      id = R.id.btn_get_Permission;
      Button btnGetPermission = rootView.findViewById(id);
      if (btnGetPermission == null) {
        break missingId;
      }

      // If this and iv_test are both absent, the block exits here, and iv_test goes unreported
      // until this one is present.
      id = R.id.btn_get_pic_form_photo_album;
      Button btnGetPicFormPhotoAlbum = rootView.findViewById(id);
      if (btnGetPicFormPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.btn_get_pic_from_camera;
      Button btnGetPicFromCamera = rootView.findViewById(id);
      if (btnGetPicFromCamera == null) {
        break missingId;
      }

      id = R.id.iv_test;
      ImageView ivTest = rootView.findViewById(id);
      if (ivTest == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the cast requires a RelativeLayout root.
      return new PhotoActivityBinding((RelativeLayout) rootView, btnGetPermission,
          btnGetPicFormPhotoAlbum, btnGetPicFromCamera, ivTest);
    }
    // getResourceName yields the package:type/entry name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
