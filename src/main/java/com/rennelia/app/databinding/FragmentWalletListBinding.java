/*
 * Gives typed access to the fragment_wallet_list layout: an empty-state view, a RecyclerView, a
 * QMUIPullRefreshLayout and a top bar under a LinearLayout root. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing view to bind. Both paths end in bind,
 * which checks the four ids in order and builds the holder only when all of them are found.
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

public final class FragmentWalletListBinding implements ViewBinding {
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

  private FragmentWalletListBinding(@NonNull LinearLayout rootView,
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
  public static FragmentWalletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Whatever attachToParent says, the inflater itself never attaches. The parent only supplies
    // layout params, and attaching is left to the addView below so that the same root can then be
    // passed to bind.
    View root = inflater.inflate(R.layout.fragment_wallet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // The checks run in the order empty_view, recycler_list, refresh_layout, topbar, so when
    // several views are missing the error names whichever comes first in that list.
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

      return new FragmentWalletListBinding((LinearLayout) rootView, emptyView, recyclerList,
          refreshLayout, topbar);
    }
    // getResourceName turns the numeric id into a readable name, and would itself throw
    // Resources.NotFoundException if the id were not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
