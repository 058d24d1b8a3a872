/*
 * Inflates or wraps the bid price list layout and binds its RecyclerView and top bar, with the
 * same shape and ids as the bid my price list binding but a different layout resource. Both
 * inflate paths end in bind, which builds the binding only when both children are found.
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

public final class FragmentBidPriceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentBidPriceListBinding(@NonNull LinearLayout rootView,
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
  public static FragmentBidPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBidPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; the parent, if any, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_bid_price_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBidPriceListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // recycler_list is searched first, so it is the name reported when both views are missing.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentBidPriceListBinding((LinearLayout) rootView, recyclerList, topbar);
    }
    // The message carries the id's package:type/entry name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
