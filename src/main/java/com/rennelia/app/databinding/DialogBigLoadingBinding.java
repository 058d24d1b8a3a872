/*
 * Binds the big-loading dialog layout, whose root is a RelativeLayout holding two ImageViews and a
 * message TextView. Both inflate overloads build the view tree and call bind. bind looks up the
 * inner image, the message and the outer image in that order and throws on the first absent id.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;

public final class DialogBigLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingInnerImg;

  @NonNull
  public final TextView loadingMsg;

  @NonNull
  public final ImageView loadingOuterImg;

  private DialogBigLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loadingInnerImg, @NonNull TextView loadingMsg,
      @NonNull ImageView loadingOuterImg) {
    this.rootView = rootView;
    this.loadingInnerImg = loadingInnerImg;
    this.loadingMsg = loadingMsg;
    this.loadingOuterImg = loadingOuterImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type rather than View, so callers get layout-specific methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static DialogBigLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBigLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attaching waits for addView, because inflating with
    // attach on would return parent instead of the dialog root.
    View root = inflater.inflate(R.layout.dialog_big_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBigLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loading_inner_img;
      ImageView loadingInnerImg = rootView.findViewById(id);
      if (loadingInnerImg == null) {
        break missingId;
      }

      id = R.id.loading_msg;
      TextView loadingMsg = rootView.findViewById(id);
      if (loadingMsg == null) {
        break missingId;
      }

      id = R.id.loading_outer_img;
      ImageView loadingOuterImg = rootView.findViewById(id);
      if (loadingOuterImg == null) {
        break missingId;
      }

      // This cast needs the root to be a RelativeLayout; a layout with another root class fails
      // here even after all three lookups succeed.
      return new DialogBigLoadingBinding((RelativeLayout) rootView, loadingInnerImg, loadingMsg,
          loadingOuterImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
