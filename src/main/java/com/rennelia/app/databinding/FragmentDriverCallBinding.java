/*
 * Wraps an inflated fragment_driver_call layout whose root is a RelativeLayout, exposing a
 * RecyclerViewEmptySupport list, a SwipeRefreshLayout and a QMUITopBarLayout. Both inflate
 * overloads go through bind, which looks up the three children by id and throws on the first one
 * missing.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rennelia.app.R;
import com.rennelia.app.fragment.base.RecyclerViewEmptySupport;

public final class FragmentDriverCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerViewEmptySupport recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final QMUITopBarLayout topbar;

  private FragmentDriverCallBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerViewEmptySupport recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_driver_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerViewEmptySupport recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Here the topbar id is read as a QMUITopBarLayout, while other bindings read the same id as
      // a QMUITopBar. The search is confined to rootView's subtree. A view of an incompatible
      // class under this id throws ClassCastException on assignment instead of taking the break.
      QMUITopBarLayout topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Casting to RelativeLayout ties this binding to a layout whose root is of that class.
      return new FragmentDriverCallBinding((RelativeLayout) rootView, recyclerView, refreshLayout,
          topbar);
    }
    // This line is reached only through a break, when id holds the resource id of the first absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
