/*
 * Binds the popup_cargo_attribute layout: two TextViews and an AttributeGridLayout from the app's
 * labels package, inside a LinearLayout root. Both inflate overloads end in bind, which resolves
 * the three IDs in turn and constructs the holder only if each one is found. The grid is held with
 * its concrete type, so callers can use its own methods without a cast.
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

import com.rennelia.app.R;
import com.rennelia.app.view.labels.AttributeGridLayout;

public final class PopupCargoAttributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  /**
   * bind assigns this lookup to AttributeGridLayout, so a view of another class under
   * type_label_grid_layout throws ClassCastException in bind.
   */
  @NonNull
  public final AttributeGridLayout typeLabelGridLayout;

  private PopupCargoAttributeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvReset, @NonNull AttributeGridLayout typeLabelGridLayout) {
    this.rootView = rootView;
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
  public static PopupCargoAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCargoAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value on the popup root; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.popup_cargo_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCargoAttributeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break exits with id holding the failed lookup; the normal path returns from inside the
    // block.
    missingId: {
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

      // Checked last: if tv_reset is also missing, that break comes first and this ID is not
      // reported.
      id = R.id.type_label_grid_layout;
      AttributeGridLayout typeLabelGridLayout = rootView.findViewById(id);
      if (typeLabelGridLayout == null) {
        break missingId;
      }

      // The cast fixes the root type that getRoot returns as LinearLayout.
      return new PopupCargoAttributeBinding((LinearLayout) rootView, tvConfirm, tvReset,
          typeLabelGridLayout);
    }
    // The message carries the package:type/entry name of the missing ID rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
