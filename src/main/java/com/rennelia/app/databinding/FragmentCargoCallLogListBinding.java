/*
 * Binds the fragment_cargo_call_log_list layout, keeping its LinearLayout root plus an empty view,
 * a pull-to-refresh container, a RecyclerView and a top bar as final non-null fields. inflate
 * inflates the layout and passes the result to bind. bind checks the four IDs in order and then
 * either constructs the binding or throws a NullPointerException naming the first ID it could not
 * find.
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

public final class FragmentCargoCallLogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIEmptyView emptyView;

  /**
   * pullToRefresh and recyclerList are each found by searching down from rootView, so the binding
   * works at any nesting depth and does not depend on one of them sitting inside the other.
   */
  @NonNull
  public final QMUIPullRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentCargoCallLogListBinding(@NonNull LinearLayout rootView,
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

  /**
   * Creates a tree with no parent and no layout params from one; the caller must attach getRoot to
   * a container itself.
   */
  @NonNull
  public static FragmentCargoCallLogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCargoCallLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root; if attaching is
    // requested it is done on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cargo_call_log_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCargoCallLogListBinding bind(@NonNull View rootView) {
    int id;
    // If emptyView is missing, the block exits at the first check with id equal to
    // R.id.empty_view, and the remaining three lookups never run.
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

      // Reached only when all four lookups succeed; the cast requires rootView to be a
      // LinearLayout.
      return new FragmentCargoCallLogListBinding((LinearLayout) rootView, emptyView, pullToRefresh,
          recyclerList, topbar);
    }
    // Resolves the ID of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
