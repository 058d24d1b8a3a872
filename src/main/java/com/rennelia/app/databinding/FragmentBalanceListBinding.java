/*
 * Binds the fragment_balance_list layout, a LinearLayout root, to four typed child views. inflate
 * builds the tree and passes it to bind. bind checks each id and, only if all are found,
 * constructs the object.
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

public final class FragmentBalanceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIEmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final QMUIPullRefreshLayout refreshLayout;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Stores the four references in the order bind passes them; only bind calls this constructor,
   * and only after its null checks.
   */
  private FragmentBalanceListBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIEmptyView emptyView, @NonNull RecyclerView recyclerList,
      @NonNull QMUIPullRefreshLayout refreshLayout, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_balance_list, parent, false);
    // A true attachToParent with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // Checks empty_view, recycler_list, refresh_layout and topbar in that order, so if
    // recycler_list and topbar are both absent, the error names recycler_list.
    missingId: {
      id = R.id.empty_view;
      QMUIEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = rootView.findViewById(id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      QMUIPullRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other class throws
      // ClassCastException here.
      return new FragmentBalanceListBinding((LinearLayout) rootView, emptyView, recyclerList,
          refreshLayout, topbar);
    }
    // For a missing list, the message ends with "com.rennelia.app:id/recycler_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
