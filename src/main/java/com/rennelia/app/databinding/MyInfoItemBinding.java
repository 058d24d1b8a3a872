/*
 * Maps the my_info_item layout onto six typed fields under a LinearLayout root: two ImageViews, a
 * nested LinearLayout and three TextViews. inflate produces the view tree and passes its root to
 * bind. bind resolves the six IDs in a fixed order and either returns a complete holder or throws
 * an exception naming the first absent ID. The nested LinearLayout field is a child container,
 * separate from the root that getRoot returns.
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

public final class MyInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJt;

  /**
   * A LinearLayout inside the tree, separate from rootView; bind finds it by its ID, not by its
   * position.
   */
  @NonNull
  public final LinearLayout llIsShow;

  /**
   * Held as an ImageView; the layout must declare tv_icon as an ImageView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvIsShow;

  @NonNull
  public final TextView tvTitle;

  private MyInfoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJt,
      @NonNull LinearLayout llIsShow, @NonNull ImageView tvIcon, @NonNull TextView tvInfo,
      @NonNull TextView tvIsShow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivJt = ivJt;
    this.llIsShow = llIsShow;
    this.tvIcon = tvIcon;
    this.tvInfo = tvInfo;
    this.tvIsShow = tvIsShow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any container, and the root's layout_ attributes are not
    // applied for lack of a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; addView below does the attaching, so bind gets
    // the inflated root.
    View root = inflater.inflate(R.layout.my_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyInfoItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block replaces a chain of null returns: every break carries the failed ID out
    // in id.
    missingId: {
      id = R.id.iv_jt;
      ImageView ivJt = rootView.findViewById(id);
      if (ivJt == null) {
        break missingId;
      }

      // With ll_is_show and tv_title both missing, this break fires first, so the exception names
      // ll_is_show and tv_title is only found missing after it is restored.
      id = R.id.ll_is_show;
      LinearLayout llIsShow = rootView.findViewById(id);
      if (llIsShow == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      ImageView tvIcon = rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_is_show;
      TextView tvIsShow = rootView.findViewById(id);
      if (tvIsShow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast means the layout must have a LinearLayout at its top; otherwise
      // ClassCastException is thrown here.
      return new MyInfoItemBinding((LinearLayout) rootView, ivJt, llIsShow, tvIcon, tvInfo,
          tvIsShow, tvTitle);
    }
    // The numeric ID becomes a package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
