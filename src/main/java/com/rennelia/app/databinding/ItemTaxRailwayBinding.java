/*
 * Binds the item_tax_railway layout, which uses the same six child ids and view types as the
 * railway items: five text views and an image view in a LinearLayout root. Both inflate overloads
 * end in bind. bind looks up company_address, company_name, intro, iv_phone, remark and tv_msg in
 * order. It returns a binding holding all six, or throws with the name of the first id not found.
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

public final class ItemTaxRailwayBinding implements ViewBinding {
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
   * Private so every instance comes from bind with all six views present.
   */
  private ItemTaxRailwayBinding(@NonNull LinearLayout rootView, @NonNull TextView companyAddress,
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
  public static ItemTaxRailwayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaxRailwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not done by the inflater; addView below adds the root only when attachToParent
    // is true, and parent must be non-null then.
    View root = inflater.inflate(R.layout.item_tax_railway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaxRailwayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it names the first missing view: with
    // remark absent, the first four lookups pass and id is R.id.remark.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemTaxRailwayBinding((LinearLayout) rootView, companyAddress, companyName, intro,
          ivPhone, remark, tvMsg);
    }
    // getResourceName gives the id's package:type/entry name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
