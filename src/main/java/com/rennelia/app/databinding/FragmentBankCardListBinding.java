/*
 * Inflates or wraps the bank card list layout and binds its top bar, pull-to-refresh container,
 * RecyclerView and empty-state view. Both inflate overloads end in bind, which looks up the four
 * children in turn and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.rennelia.app.R;

public final class FragmentBankCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIEmptyView emptyView;

  @NonNull
  public final QMUIPullRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentBankCardListBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIEmptyView emptyView, @NonNull QMUIPullRefreshLayout pullToRefresh,
      @NonNull RecyclerView recyclerList, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.pullToRefresh = pullToRefresh;
    this.recyclerList = recyclerList;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attaching the returned root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated LinearLayout even when a parent is given,
    // because attaching happens by hand just below.
    View root = inflater.inflate(R.layout.fragment_bank_card_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankCardListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Only the first missing view is reported; if empty_view is absent, the other three are not
    // looked up at all.
    missingId: {
      id = R.id.empty_view;
      QMUIEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      QMUIPullRefreshLayout pullToRefresh = rootView.findViewById(id);
      if (pullToRefresh == null) {
        break missingId;
      }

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

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new FragmentBankCardListBinding((LinearLayout) rootView, emptyView, pullToRefresh,
          recyclerList, topbar);
    }
    // The id is turned into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
