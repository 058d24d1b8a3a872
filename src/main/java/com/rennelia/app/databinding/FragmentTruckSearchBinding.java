/*
 * Binds the fragment_truck_search layout to six typed views under a LinearLayout root: two area
 * text views, a list view, a swipe-refresh layout, a top bar layout and an attribute text view.
 * inflate creates the tree and hands it to bind. bind finds each view by id and either builds the
 * instance or throws an exception naming the first id it could not find.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rennelia.app.R;
import com.rennelia.app.fragment.base.RecyclerViewEmptySupport;

public final class FragmentTruckSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endArea;

  /**
   * Typed as the app's RecyclerViewEmptySupport. The view under recycler_view must be that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerViewEmptySupport recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView startArea;

  /**
   * Typed as QMUITopBarLayout, a different type from the QMUITopBar that other bindings expect
   * under the same R.id.topbar.
   */
  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView truckAttr;

  /**
   * Reached only through bind, with every argument already checked for null.
   */
  private FragmentTruckSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView endArea,
      @NonNull RecyclerViewEmptySupport recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView startArea, @NonNull QMUITopBarLayout topbar, @NonNull TextView truckAttr) {
    this.rootView = rootView;
    this.endArea = endArea;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.startArea = startArea;
    this.topbar = topbar;
    this.truckAttr = truckAttr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTruckSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root gets layout params from parent. It then
   * adds the root only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentTruckSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_truck_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if end_area and recycler_view are found but refresh_layout is not, id is
   * R.id.refresh_layout when the block is left, and that name is reported.
   */
  @NonNull
  public static FragmentTruckSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.end_area;
      TextView endArea = rootView.findViewById(id);
      if (endArea == null) {
        break missingId;
      }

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

      id = R.id.start_area;
      TextView startArea = rootView.findViewById(id);
      if (startArea == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.truck_attr;
      TextView truckAttr = rootView.findViewById(id);
      if (truckAttr == null) {
        break missingId;
      }

      // All six views were found. rootView is cast to LinearLayout only at this point.
      return new FragmentTruckSearchBinding((LinearLayout) rootView, endArea, recyclerView,
          refreshLayout, startArea, topbar, truckAttr);
    }
    // getResourceName turns the id into a readable resource name for the message. It throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
