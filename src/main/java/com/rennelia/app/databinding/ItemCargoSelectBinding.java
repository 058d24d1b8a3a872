/*
 * Binds R.layout.item_cargo_select, a LinearLayout root holding a QMUIRadiusImageView, an
 * ImageView and two TextViews, to final typed fields. inflate builds the tree and passes it to
 * bind. bind can also wrap a tree that already exists. bind looks up each view once in a fixed
 * order and builds the binding only when all four are present. Otherwise it throws
 * NullPointerException carrying the first missing id's resource name.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.rennelia.app.R;

public final class ItemCargoSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a layout with another root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView name;

  /**
   * Only bind calls this, with all four views already checked non-null.
   */
  private ItemCargoSelectBinding(@NonNull LinearLayout rootView, @NonNull QMUIRadiusImageView avatar,
      @NonNull TextView intro, @NonNull ImageView ivPhone, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.intro = intro;
    this.ivPhone = ivPhone;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCargoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCargoSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only contributes layout parameters. The attach step
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_cargo_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCargoSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Lookups run avatar, intro, iv_phone, name. If both intro and name are missing, the error
    // names intro.
    missingId: {
      id = R.id.avatar;
      QMUIRadiusImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view.
      return new ItemCargoSelectBinding((LinearLayout) rootView, avatar, intro, ivPhone, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
