/*
 * Binds the item_product_list layout: a rounded image and four text views under a LinearLayout.
 * The inflate overloads create the views and pass them to bind, which resolves each child by ID
 * and returns the binding only when all five exist. Otherwise it throws, naming the first ID that
 * came back null.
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

public final class ItemProductListBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot as a LinearLayout.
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

  @NonNull
  public final TextView proType;

  /**
   * The avatar is a QMUIRadiusImageView rather than a plain ImageView, so callers get that subtype
   * without casting.
   */
  private ItemProductListBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView avatar, @NonNull TextView proName, @NonNull TextView proNum,
      @NonNull TextView proPrice, @NonNull TextView proType) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.proName = proName;
    this.proNum = proNum;
    this.proPrice = proPrice;
    this.proType = proType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional parent only shapes the root's layout params, and the
    // addView step needs it non-null.
    View root = inflater.inflate(R.layout.item_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Checks run avatar, pro_name, pro_num, pro_price, pro_type. If the avatar is present but
    // pro_name is missing, the second break exits with id set to R.id.pro_name and the last three
    // views are never looked up.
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

      id = R.id.pro_type;
      TextView proType = rootView.findViewById(id);
      if (proType == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is another type.
      return new ItemProductListBinding((LinearLayout) rootView, avatar, proName, proNum, proPrice,
          proType);
    }
    // Builds the message from the ID held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
