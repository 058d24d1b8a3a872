/*
 * Binds the fragment_select_freight_charge_list layout to a typed object holding its LinearLayout
 * root, a RecyclerView and a QMUITopBar. The inflate overloads create the tree and pass it to
 * bind, which requires both children before building the object. The structure matches the
 * insurance selection binding but uses a different layout resource.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentSelectFreightChargeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentSelectFreightChargeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerList, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectFreightChargeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so bind always receives the layout root. A non-null parent only
   * supplies layout params, and attaching with a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentSelectFreightChargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_freight_charge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * recycler_list is checked before topbar, so when both are missing only recycler_list is
   * reported. A root that is not a LinearLayout makes the constructor call's cast throw
   * ClassCastException.
   */
  @NonNull
  public static FragmentSelectFreightChargeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_list;
      RecyclerView recyclerList = rootView.findViewById(id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      return new FragmentSelectFreightChargeListBinding((LinearLayout) rootView, recyclerList,
          topbar);
    }
    // id names the view whose lookup returned null, and its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
