/*
 * Gives typed access to the eleven views of R.layout.fragment_wms_ware_house_out_in, which sit
 * under a RelativeLayout root. They include a RecyclerView, a top bar, four LinearLayouts and five
 * TextViews. Callers inflate through either inflate overload, or hand an existing tree to bind.
 * Both paths resolve every view in bind before the private constructor runs, so the public fields
 * are never null. A tree missing any of the eleven ids yields no binding. Instead, bind throws
 * with the resource name of the first missing id it checked.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentWmsWareHouseOutInBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed RelativeLayout because bind casts the passed view to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final LinearLayout llAddWare;

  @NonNull
  public final RecyclerView myList;

  @NonNull
  public final LinearLayout proScan;

  @NonNull
  public final LinearLayout proSelect;

  @NonNull
  public final TextView productType;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView truckAttr;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProType;

  /**
   * Arguments arrive in the same order as the field declarations. bind must pass them in exactly
   * this order, so adding or removing a view means editing the fields, this signature, the
   * assignments and the call in bind together.
   */
  private FragmentWmsWareHouseOutInBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterBar, @NonNull LinearLayout llAddWare,
      @NonNull RecyclerView myList, @NonNull LinearLayout proScan, @NonNull LinearLayout proSelect,
      @NonNull TextView productType, @NonNull QMUITopBar topbar, @NonNull TextView truckAttr,
      @NonNull TextView tvMoney, @NonNull TextView tvNext, @NonNull TextView tvProType) {
    this.rootView = rootView;
    this.filterBar = filterBar;
    this.llAddWare = llAddWare;
    this.myList = myList;
    this.proScan = proScan;
    this.proSelect = proSelect;
    this.productType = productType;
    this.topbar = topbar;
    this.truckAttr = truckAttr;
    this.tvMoney = tvMoney;
    this.tvNext = tvNext;
    this.tvProType = tvProType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWmsWareHouseOutInBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller is responsible for adding getRoot to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWmsWareHouseOutInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because the root is added to the
    // parent in the next step. That step requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_wms_ware_house_out_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWmsWareHouseOutInBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // The eleven lookups run top to bottom, so if both filter_bar and tv_next are missing, the
    // error names filter_bar.
    missingId: {
      id = R.id.filter_bar;
      LinearLayout filterBar = rootView.findViewById(id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.ll_add_ware;
      LinearLayout llAddWare = rootView.findViewById(id);
      if (llAddWare == null) {
        break missingId;
      }

      id = R.id.my_list;
      RecyclerView myList = rootView.findViewById(id);
      if (myList == null) {
        break missingId;
      }

      // The ids proScan and proSelect are written in camelCase while their neighbours use
      // underscores. They must match the layout exactly, or this lookup returns null and bind
      // throws.
      id = R.id.proScan;
      LinearLayout proScan = rootView.findViewById(id);
      if (proScan == null) {
        break missingId;
      }

      id = R.id.proSelect;
      LinearLayout proSelect = rootView.findViewById(id);
      if (proSelect == null) {
        break missingId;
      }

      id = R.id.product_type;
      TextView productType = rootView.findViewById(id);
      if (productType == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.truck_attr;
      TextView truckAttr = rootView.findViewById(id);
      if (truckAttr == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_proType;
      TextView tvProType = rootView.findViewById(id);
      if (tvProType == null) {
        break missingId;
      }

      // Reached only after all eleven views were found. The cast still requires the root to be a
      // RelativeLayout.
      return new FragmentWmsWareHouseOutInBinding((RelativeLayout) rootView, filterBar, llAddWare,
          myList, proScan, proSelect, productType, topbar, truckAttr, tvMoney, tvNext, tvProType);
    }
    // Converts the id recorded by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
