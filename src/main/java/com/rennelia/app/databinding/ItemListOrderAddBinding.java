/*
 * Ties the item_list_order_add layout to five typed text view fields and its LinearLayout root.
 * Inflation and binding are split: inflate builds the tree and delegates to bind, which looks up
 * every child by ID, in order, and builds the binding only when all five are found. A lookup that
 * finds no view ends the search at once and reports that view's resource name. The object holds no
 * other state; getRoot returns the tree it was bound to.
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

public final class ItemListOrderAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cargoMoney;

  @NonNull
  public final TextView infoMoney;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemListOrderAddBinding(@NonNull LinearLayout rootView, @NonNull TextView cargoMoney,
      @NonNull TextView infoMoney, @NonNull TextView tvMsg, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cargoMoney = cargoMoney;
    this.infoMoney = infoMoney;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOrderAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOrderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView by hand keeps the parent for layout params
    // while deciding separately whether to attach. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_list_order_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOrderAddBinding bind(@NonNull View rootView) {
    // The labeled block acts as a single exit for failures: each break leaves id set to the view
    // just tried. Order is cargo_money, info_money, tv_msg, tv_name, tv_time, so a layout missing
    // only tv_msg reports tv_msg, while one missing cargo_money and tv_time reports cargo_money.
    int id;
    missingId: {
      id = R.id.cargo_money;
      // The generic findViewById casts to the declared type, so a view of another class under this
      // ID throws ClassCastException rather than breaking out.
      TextView cargoMoney = rootView.findViewById(id);
      if (cargoMoney == null) {
        break missingId;
      }

      id = R.id.info_money;
      TextView infoMoney = rootView.findViewById(id);
      if (infoMoney == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root must itself be a LinearLayout.
      return new ItemListOrderAddBinding((LinearLayout) rootView, cargoMoney, infoMoney, tvMsg,
          tvName, tvTime);
    }
    // The thrown exception carries the full resource name of the first missing view rather than
    // its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
