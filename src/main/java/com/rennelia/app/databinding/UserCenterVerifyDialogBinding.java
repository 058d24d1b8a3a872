/*
 * Binds the user_center_verify_dialog layout, a RelativeLayout root with a LinearLayout and a
 * QMUITopBar, to typed fields. Both inflate methods end in bind, which looks up the two children
 * by ID in order and throws, naming the first missing one, before building the binding.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class UserCenterVerifyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imageList;

  @NonNull
  public final QMUITopBar topbar;

  private UserCenterVerifyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imageList, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.imageList = imageList;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterVerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the root, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.user_center_verify_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterVerifyDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the failed ID. If image_list is absent, the error names it and the
    // topbar lookup never runs.
    missingId: {
      id = R.id.image_list;
      LinearLayout imageList = rootView.findViewById(id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast requires the root to be a
      // RelativeLayout.
      return new UserCenterVerifyDialogBinding((RelativeLayout) rootView, imageList, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
