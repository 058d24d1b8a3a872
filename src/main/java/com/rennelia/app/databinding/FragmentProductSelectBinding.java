/*
 * Binds the eleven required child views of the fragment_product_select layout, which sit under a
 * RelativeLayout root, to public final fields. Calls flow from either inflate overload into bind,
 * or straight into bind for a tree inflated elsewhere. bind resolves ids one at a time in a fixed
 * order and builds the holder only if none is missing; otherwise it throws a NullPointerException
 * naming the first missing id. getRoot returns the root view given to bind.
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

public final class FragmentProductSelectBinding implements ViewBinding {
  /**
   * The same object that bind received, narrowed to RelativeLayout by the cast before
   * construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final RecyclerView myList;

  @NonNull
  public final LinearLayout proScan;

  @NonNull
  public final LinearLayout proSelect;

  @NonNull
  public final LinearLayout proType;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView truckAttr;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProSelect;

  @NonNull
  public final TextView tvProType;

  private FragmentProductSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterBar, @NonNull RecyclerView myList,
      @NonNull LinearLayout proScan, @NonNull LinearLayout proSelect,
      @NonNull LinearLayout proType, @NonNull QMUITopBar topbar,
      @NonNull TextView truckAttr, @NonNull TextView tvMoney, @NonNull TextView tvNext,
      @NonNull TextView tvProSelect, @NonNull TextView tvProType) {
    this.rootView = rootView;
    this.filterBar = filterBar;
    this.myList = myList;
    this.proScan = proScan;
    this.proSelect = proSelect;
    this.proType = proType;
    this.topbar = topbar;
    this.truckAttr = truckAttr;
    this.tvMoney = tvMoney;
    this.tvNext = tvNext;
    this.tvProSelect = tvProSelect;
    this.tvProType = tvProType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller adds getRoot to a container later
    // and the root's layout_ attributes are not applied at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_select, parent, false);
    if (attachToParent) {
      // Runs only after inflation succeeds; with attachToParent true, a null parent makes this
      // call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductSelectBinding bind(@NonNull View rootView) {
    // Written before every lookup so that, at the throw below, it names the view whose search
    // returned null.
    int id;
    missingId: {
      id = R.id.filter_bar;
      LinearLayout filterBar = rootView.findViewById(id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.my_list;
      RecyclerView myList = rootView.findViewById(id);
      if (myList == null) {
        break missingId;
      }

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

      id = R.id.proType;
      LinearLayout proType = rootView.findViewById(id);
      if (proType == null) {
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

      // tv_money and tv_next are searched after truck_attr; if truck_attr and tv_next were both
      // absent, only truck_attr would be reported, because the break skips the remaining searches.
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

      id = R.id.tv_proSelect;
      TextView tvProSelect = rootView.findViewById(id);
      if (tvProSelect == null) {
        break missingId;
      }

      id = R.id.tv_proType;
      TextView tvProType = rootView.findViewById(id);
      if (tvProType == null) {
        break missingId;
      }

      return new FragmentProductSelectBinding((RelativeLayout) rootView, filterBar, myList, proScan,
          proSelect, proType, topbar, truckAttr, tvMoney, tvNext, tvProSelect, tvProType);
    }
    // Only reached after a break; the returned name has the package:id/entry form, for example
    // ending in id/tv_money when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
