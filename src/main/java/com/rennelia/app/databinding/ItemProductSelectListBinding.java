/*
 * Binds the item_product_select_list layout, a LinearLayout with a rounded avatar and three text
 * views. It looks up the same avatar, pro_name, pro_num and pro_price IDs as
 * ItemProductListBinding, but has no pro_type. inflate builds the views and hands them to bind,
 * which returns the binding or throws naming the first missing ID.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.rennelia.app.R;

public final class ItemProductSelectListBinding implements ViewBinding {
  /**
   * Reached through getRoot; the children are the public final fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final TextView proName;

  @NonNull
  public final TextView proNum;

  @NonNull
  public final TextView proPrice;

  /**
   * Takes the four children in lookup order; it is private, so none can be null.
   */
  private ItemProductSelectListBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView avatar, @NonNull TextView proName, @NonNull TextView proNum,
      @NonNull TextView proPrice) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.proName = proName;
    this.proNum = proNum;
    this.proPrice = proPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below and throws if parent is
    // null.
    View root = inflater.inflate(R.layout.item_product_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSelectListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A miss at any step breaks with id still holding that step's ID. If pro_price alone is
    // absent, the first three lookups succeed and the error names pro_price.
    missingId: {
      id = R.id.avatar;
      QMUIRadiusImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.pro_name;
      TextView proName = rootView.findViewById(id);
      if (proName == null) {
        break missingId;
      }

      id = R.id.pro_num;
      TextView proNum = rootView.findViewById(id);
      if (proNum == null) {
        break missingId;
      }

      id = R.id.pro_price;
      TextView proPrice = rootView.findViewById(id);
      if (proPrice == null) {
        break missingId;
      }

      return new ItemProductSelectListBinding((LinearLayout) rootView, avatar, proName, proNum,
          proPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
