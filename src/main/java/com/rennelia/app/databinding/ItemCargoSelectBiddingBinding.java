/*
 * Gives typed access to the four views of R.layout.item_cargo_select_bidding: a
 * QMUIRadiusImageView, a CheckBox and two TextViews under a LinearLayout root. inflate creates the
 * tree and bind resolves it. bind can also be called directly on an existing item view. A binding
 * is built only when all four views are found. Otherwise bind throws NullPointerException naming
 * the first missing id.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.rennelia.app.R;

public final class ItemCargoSelectBiddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView avatar;

  /**
   * Typed CheckBox here, while ItemBidPriceListBinding binds the same id bid_select as a TextView.
   * The type is fixed per layout.
   */
  @NonNull
  public final CheckBox bidSelect;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView name;

  /**
   * Private, so each instance has passed bind's four null checks.
   */
  private ItemCargoSelectBiddingBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView avatar, @NonNull CheckBox bidSelect, @NonNull TextView intro,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bidSelect = bidSelect;
    this.intro = intro;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCargoSelectBiddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCargoSelectBiddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. It must be non-null if attachToParent is true,
    // since it is added to below.
    View root = inflater.inflate(R.layout.item_cargo_select_bidding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCargoSelectBiddingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Checked in the order avatar, bid_select, intro, name, and the first missing one is the id
    // reported.
    missingId: {
      id = R.id.avatar;
      QMUIRadiusImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bid_select;
      // If the view with this id is not a CheckBox, the generic findViewById throws
      // ClassCastException here instead of returning null.
      CheckBox bidSelect = rootView.findViewById(id);
      if (bidSelect == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a LinearLayout.
      return new ItemCargoSelectBiddingBinding((LinearLayout) rootView, avatar, bidSelect, intro,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
