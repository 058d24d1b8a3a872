/*
 * Gives typed access to the views of the item_list_truck layout: an avatar image, locate and phone
 * icons, and five text views. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up each child by ID and returns a binding holding all eight, or throws naming the
 * first one it cannot find. The fields are final and set once in the constructor, so callers can
 * keep the binding for as long as they keep its root.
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

public final class ItemListTruckBinding implements ViewBinding {
  /**
   * Private, so the top-level view is reached only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvEndArea;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartArea;

  @NonNull
  public final TextView tvTruckNo;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemListTruckBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView ivAvatar, @NonNull ImageView ivLocate,
      @NonNull ImageView ivPhone, @NonNull TextView tvEndArea, @NonNull TextView tvMsg,
      @NonNull TextView tvName, @NonNull TextView tvStartArea, @NonNull TextView tvTruckNo) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLocate = ivLocate;
    this.ivPhone = ivPhone;
    this.tvEndArea = tvEndArea;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvStartArea = tvStartArea;
    this.tvTruckNo = tvTruckNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become layout params that fit it;
    // attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_truck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTruckBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found: if iv_avatar is found but iv_locate is not, the second break fires and the message
    // ends with id/iv_locate.
    missingId: {
      id = R.id.iv_avatar;
      QMUIRadiusImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_locate;
      ImageView ivLocate = rootView.findViewById(id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tv_end_area;
      TextView tvEndArea = rootView.findViewById(id);
      if (tvEndArea == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_area;
      TextView tvStartArea = rootView.findViewById(id);
      if (tvStartArea == null) {
        break missingId;
      }

      id = R.id.tv_truck_no;
      TextView tvTruckNo = rootView.findViewById(id);
      if (tvTruckNo == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemListTruckBinding((LinearLayout) rootView, ivAvatar, ivLocate, ivPhone,
          tvEndArea, tvMsg, tvName, tvStartArea, tvTruckNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
