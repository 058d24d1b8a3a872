/*
 * Binds the item_list_wallet layout to typed fields: four text views and one rounded image, under
 * a LinearLayout root. Inflating goes through bind, which fetches the five children in a fixed
 * order and fails fast with the resource name of the first one absent. The single-argument inflate
 * leaves the new view detached with no parent.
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

public final class ItemListWalletBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView balance;

  @NonNull
  public final QMUIRadiusImageView ivQian;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView time;

  private ItemListWalletBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView balance, @NonNull QMUIRadiusImageView ivQian, @NonNull TextView remark,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.amount = amount;
    this.balance = balance;
    this.ivQian = ivQian;
    this.remark = remark;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, even when attachToParent is true; the addView
    // call below does that instead, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListWalletBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The lookups run in field order: amount, balance, iv_qian, remark, time. If amount and
    // balance exist but iv_qian does not, id still holds R.id.iv_qian when the block is left, and
    // that name goes into the message.
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.iv_qian;
      QMUIRadiusImageView ivQian = rootView.findViewById(id);
      if (ivQian == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field of the new binding is
      // non-null.
      return new ItemListWalletBinding((LinearLayout) rootView, amount, balance, ivQian, remark,
          time);
    }
    // getResourceName turns the int ID into its package:type/entry form, so the error names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
