/*
 * Binds the item_select_payee layout: a LinearLayout root with three text views and two image
 * views (ivDel and ivPhone). inflate builds the tree and calls bind. bind finds company_name,
 * intro, iv_del, iv_phone and tv_msg in that order. It builds the binding only if all five exist,
 * otherwise throws naming the first absent id.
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

public final class ItemSelectPayeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private; bind supplies only views it has already found.
   */
  private ItemSelectPayeeBinding(@NonNull LinearLayout rootView, @NonNull TextView companyName,
      @NonNull TextView intro, @NonNull ImageView ivDel, @NonNull ImageView ivPhone,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.intro = intro;
    this.ivDel = ivDel;
    this.ivPhone = ivPhone;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPayeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPayeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does so only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_select_payee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPayeeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The two image lookups sit between the text lookups. If iv_del is absent, id is R.id.iv_del
    // at the break and iv_phone and tv_msg are never searched.
    missingId: {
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

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemSelectPayeeBinding((LinearLayout) rootView, companyName, intro, ivDel, ivPhone,
          tvMsg);
    }
    // Turns the failing id into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
