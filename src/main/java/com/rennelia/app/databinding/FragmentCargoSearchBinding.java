/*
 * Binds fragment_cargo_search's seven required children under a LinearLayout root. Among them are
 * start and end area text views, a truck_attr text view, a filter bar, a refresh layout, a
 * RecyclerViewEmptySupport list and a QMUITopBarLayout. inflate builds the tree and passes its
 * root to bind. bind resolves each id in turn and throws on the first one it cannot find.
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

public final class FragmentCargoSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endArea;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerViewEmptySupport rvDataList;

  @NonNull
  public final TextView startArea;

  /**
   * Declared as QMUITopBarLayout, unlike the QMUITopBar fields in the other holders; the view
   * under R.id.topbar must be of this class or the lookup's cast fails.
   */
  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView truckAttr;

  private FragmentCargoSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView endArea,
      @NonNull LinearLayout filterBar, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerViewEmptySupport rvDataList, @NonNull TextView startArea,
      @NonNull QMUITopBarLayout topbar, @NonNull TextView truckAttr) {
    this.rootView = rootView;
    this.endArea = endArea;
    this.filterBar = filterBar;
    this.refreshLayout = refreshLayout;
    this.rvDataList = rvDataList;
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
  public static FragmentCargoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCargoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent create layout params; the manual addView then needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cargo_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCargoSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order end_area, filter_bar, refresh_layout, rv_data_list, start_area,
    // topbar, truck_attr; the first null one ends the block with id set to it.
    missingId: {
      id = R.id.end_area;
      TextView endArea = rootView.findViewById(id);
      if (endArea == null) {
        break missingId;
      }

      id = R.id.filter_bar;
      LinearLayout filterBar = rootView.findViewById(id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // refresh_layout and rv_data_list are separate lookups, so both must appear somewhere under
      // the root; findViewById searches all descendants, not just direct children.
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_data_list;
      RecyclerViewEmptySupport rvDataList = rootView.findViewById(id);
      if (rvDataList == null) {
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

      // The root cast to LinearLayout runs only after all seven lookups pass.
      return new FragmentCargoSearchBinding((LinearLayout) rootView, endArea, filterBar,
          refreshLayout, rvDataList, startArea, topbar, truckAttr);
    }
    // For example, if only truck_attr is absent, the message reads "Missing required view with ID:
    // com.rennelia.app:id/truck_attr".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
