/*
 * Binds the dialog_scaleview layout, whose root is a RelativeLayout holding a close image view and
 * an RxScaleImageView. The inflate overloads build the tree and pass it to bind. bind looks up
 * both children and returns the binding, or throws a NullPointerException naming the first one it
 * could not find.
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

import com.rennelia.app.R;
import com.rennelia.app.util.rxtools.view.scaleimage.RxScaleImageView;

public final class DialogScaleviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The lookup assigns straight to this type, so a view of another class under rx_scale_view
   * throws ClassCastException.
   */
  @NonNull
  public final RxScaleImageView rxScaleView;

  private DialogScaleviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RxScaleImageView rxScaleView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rxScaleView = rxScaleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScaleviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScaleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that bind receives the RelativeLayout root. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_scaleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScaleviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // iv_close is checked first. If it is missing, the message names iv_close and rx_scale_view
      // is not searched.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rx_scale_view;
      RxScaleImageView rxScaleView = rootView.findViewById(id);
      if (rxScaleView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, unlike the other dialog
      // bindings, which cast to LinearLayout.
      return new DialogScaleviewBinding((RelativeLayout) rootView, ivClose, rxScaleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
