/*
 * Holds typed references to the views of the item_trans_price_list layout, so callers reach them
 * as fields instead of doing repeated lookups. Both inflate overloads end in bind. bind resolves
 * eight TextViews under a LinearLayout root and builds the holder through the private constructor.
 * Every field is final and is set only after all lookups succeed, so a returned instance never
 * holds a null view; a failed lookup ends in an exception instead.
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

public final class ItemTransPriceListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the passed view to LinearLayout,
   * so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView cargoInfo;

  @NonNull
  public final TextView collect;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView tvMsg;

  private ItemTransPriceListBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull TextView cargoInfo, @NonNull TextView collect, @NonNull TextView companyName,
      @NonNull TextView detail, @NonNull TextView price, @NonNull TextView remark,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.author = author;
    this.cargoInfo = cargoInfo;
    this.collect = collect;
    this.companyName = companyName;
    this.detail = detail;
    this.price = price;
    this.remark = remark;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ attributes are not applied and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because with true the inflater returns the
    // parent rather than the new view, which bind could not use. The parent is still passed so
    // that the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.item_trans_price_list, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the new item view, which is what bind
      // receives.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransPriceListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the ID just tried.
    // Only a full pass reaches the return inside it.
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      // If both cargo_info and tv_msg are absent, the break here fires first, so the exception
      // names only cargo_info and tv_msg is never looked up.
      id = R.id.cargo_info;
      TextView cargoInfo = rootView.findViewById(id);
      if (cargoInfo == null) {
        break missingId;
      }

      id = R.id.collect;
      TextView collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast ties the root type to the layout; getRoot relies on it to return a LinearLayout.
      return new ItemTransPriceListBinding((LinearLayout) rootView, author, cargoInfo, collect,
          companyName, detail, price, remark, tvMsg);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so the message shows
    // a readable name such as one ending in id/cargo_info rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
