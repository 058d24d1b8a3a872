/*
 * Wraps the item_railway_new layout, which must contain the same six child ids as the plain
 * railway item: five text views and an image view under a LinearLayout root. inflate builds the
 * view tree, optionally adds it to a parent, and then calls bind. bind resolves the children in
 * the order address, name, intro, phone icon, remark, message. The first child it cannot find
 * aborts the lookup with a NullPointerException naming that id.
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

import com.rennelia.app.R;

public final class ItemRailwayNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyAddress;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView tvMsg;

  /**
   * Reachable only through bind, so every field is a looked-up, non-null view.
   */
  private ItemRailwayNewBinding(@NonNull LinearLayout rootView, @NonNull TextView companyAddress,
      @NonNull TextView companyName, @NonNull TextView intro, @NonNull ImageView ivPhone,
      @NonNull TextView remark, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.companyAddress = companyAddress;
    this.companyName = companyName;
    this.intro = intro;
    this.ivPhone = ivPhone;
    this.remark = remark;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRailwayNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRailwayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument keeps the inflater from attaching, so the explicit addView is the
    // only attachment. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_railway_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRailwayNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any lookup jump straight to the error path. Because id is reassigned
    // before each lookup, the value left after a break always matches the view that was not found.
    missingId: {
      id = R.id.company_address;
      TextView companyAddress = rootView.findViewById(id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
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

      // Reached only when all six lookups succeed. The root itself is cast, so a non-LinearLayout
      // root throws ClassCastException here.
      return new ItemRailwayNewBinding((LinearLayout) rootView, companyAddress, companyName, intro,
          ivPhone, remark, tvMsg);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
