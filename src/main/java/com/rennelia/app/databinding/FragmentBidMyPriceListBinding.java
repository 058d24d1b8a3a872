/*
 * Inflates or wraps the bid my price list layout and binds its RecyclerView and top bar. The
 * inflate overloads build the tree and pass it to bind, which finds both children by id and throws
 * a NullPointerException naming the first one missing.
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

public final class FragmentBidMyPriceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentBidMyPriceListBinding(@NonNull LinearLayout rootView,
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
  public static FragmentBidMyPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBidMyPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching happens just
    // below when asked.
    View root = inflater.inflate(R.layout.fragment_bid_my_price_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBidMyPriceListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // recycler_list is checked before topbar, so when both are missing the message names
    // recycler_list.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentBidMyPriceListBinding((LinearLayout) rootView, recyclerList, topbar);
    }
    // Converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
