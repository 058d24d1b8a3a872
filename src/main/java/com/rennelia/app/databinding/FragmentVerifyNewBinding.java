/*
 * Binds the fragment_verify_new layout: a RelativeLayout root holding an ImageView, a QMUIButton
 * and a QMUITopBar. inflate builds the layout, attaches it by hand when asked, and passes the root
 * to bind. bind looks up flow_image, re_upload and topbar in that order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentVerifyNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flowImage;

  /**
   * A QMUIButton from the qmui layout package, unlike the round buttons used for submit in other
   * bindings. bind assigns the lookup result to this type.
   */
  @NonNull
  public final QMUIButton reUpload;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentVerifyNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView flowImage,
      @NonNull QMUIButton reUpload, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.flowImage = flowImage;
    this.reUpload = reUpload;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so the returned root is the layout itself. When attachment is
    // asked for, it happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_verify_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.flow_image;
      ImageView flowImage = rootView.findViewById(id);
      if (flowImage == null) {
        break missingId;
      }

      id = R.id.re_upload;
      QMUIButton reUpload = rootView.findViewById(id);
      if (reUpload == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      return new FragmentVerifyNewBinding((RelativeLayout) rootView, flowImage, reUpload, topbar);
    }
    // Reached only after a break. With both re_upload and topbar absent, the message names
    // re_upload because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
