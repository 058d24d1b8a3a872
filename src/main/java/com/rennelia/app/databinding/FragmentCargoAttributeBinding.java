/*
 * Binds the fragment_cargo_attribute layout by holding its LinearLayout root and four child views,
 * including a custom AttributeGridLayout, as final non-null fields. inflate builds the view tree
 * and hands it to bind. bind looks up each ID in order and then either constructs the binding or
 * throws an exception naming the first missing ID.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;
import com.rennelia.app.view.labels.AttributeGridLayout;

public final class FragmentCargoAttributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final AttributeGridLayout typeLabelGridLayout;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private FragmentCargoAttributeBinding(@NonNull LinearLayout rootView, @NonNull QMUITopBar topbar,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset,
      @NonNull AttributeGridLayout typeLabelGridLayout) {
    this.rootView = rootView;
    this.topbar = topbar;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.typeLabelGridLayout = typeLabelGridLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCargoAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCargoAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while still returning the layout root.
    View root = inflater.inflate(R.layout.fragment_cargo_attribute, parent, false);
    // Requires a non-null parent when attachToParent is true; the root is attached before bind
    // runs, so it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCargoAttributeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that view's ID;
    // typeLabelGridLayout must be an AttributeGridLayout, or its assignment throws
    // ClassCastException.
    missingId: {
      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.type_label_grid_layout;
      AttributeGridLayout typeLabelGridLayout = rootView.findViewById(id);
      if (typeLabelGridLayout == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed.
      return new FragmentCargoAttributeBinding((LinearLayout) rootView, topbar, tvConfirm, tvReset,
          typeLabelGridLayout);
    }
    // Converts the failing numeric ID to its resource name, for example one ending in id/tv_reset,
    // and puts that name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
