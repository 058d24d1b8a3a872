/*
 * Wraps the item_ware_house layout as a holder of five typed views under a LinearLayout root: a
 * QMUIRadiusImageView from the QMUI library and four TextViews. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind checks each child in field order and
 * constructs the instance only once all five are found. Callers that already hold a view of this
 * layout can call bind on it directly and skip inflation.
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

public final class ItemWareHouseBinding implements ViewBinding {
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

  private ItemWareHouseBinding(@NonNull LinearLayout rootView,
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
  public static ItemWareHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way has a detached root, which the caller must add to a container before
    // it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWareHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attachment is done below, so the inflater
    // returns the item root and not the parent.
    View root = inflater.inflate(R.layout.item_ware_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWareHouseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id holding the ID that failed, and the code after the block
    // turns that ID into the error message.
    missingId: {
      id = R.id.avatar;
      // findViewById is generic, so the cast happens on this assignment; a view of another class
      // under avatar throws ClassCastException here instead of yielding null.
      QMUIRadiusImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // With pro_name and pro_type both missing, the block exits here, so pro_type is never looked
      // up and does not appear in the message.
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

      // Reached only when all five lookups returned non-null, which makes the @NonNull fields
      // hold.
      return new ItemWareHouseBinding((LinearLayout) rootView, avatar, proName, proNum, proPrice,
          proType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
