/*
 * Binds the order search layout to eight typed child views, among them an EmptyView, a
 * swipe-to-refresh container, a RecyclerViewEmptySupport list, a QMUI tab segment and a QMUI top
 * bar. Either inflate overload builds R.layout.fragment_order_search and passes its root to bind.
 * bind finds each view by id, throws on the first one that is absent, and otherwise passes them
 * all to the private constructor. Every field of an instance is therefore non-null, and getRoot
 * returns the LinearLayout at the top of the layout.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;
import com.rennelia.app.fragment.base.RecyclerViewEmptySupport;
import com.rennelia.app.view.EmptyView;

public final class FragmentOrderSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * emptyView and recyclerView are looked up independently; nothing here connects the list to the
   * empty view, so any such link must be made by the code that uses this binding.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView kwDelete;

  /**
   * Typed to the app's RecyclerViewEmptySupport class, so a plain RecyclerView under id
   * recycler_view would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final RecyclerViewEmptySupport recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The ids relativeLayout and tabSegment are already camelCase, so the field names match them
   * exactly.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView search;

  @NonNull
  public final QMUITabSegment tabSegment;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private; reachable only from bind, after all eight views have passed their null checks.
   */
  private FragmentOrderSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ImageView kwDelete,
      @NonNull RecyclerViewEmptySupport recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView search,
      @NonNull QMUITabSegment tabSegment, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.kwDelete = kwDelete;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.search = search;
    this.tabSegment = tabSegment;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the caller must add the returned root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind requires; attaching, when asked
    // for, is done separately below, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break carries the missing view's id to the
    // throw; if kw_delete is absent, for example, empty_view is found, id stays at R.id.kw_delete,
    // and the message names kw_delete.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.kw_delete;
      ImageView kwDelete = rootView.findViewById(id);
      if (kwDelete == null) {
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

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabSegment;
      QMUITabSegment tabSegment = rootView.findViewById(id);
      if (tabSegment == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout.
      return new FragmentOrderSearchBinding((LinearLayout) rootView, emptyView, kwDelete,
          recyclerView, refreshLayout, relativeLayout, search, tabSegment, topbar);
    }
    // Reached only after a break; the stored id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
