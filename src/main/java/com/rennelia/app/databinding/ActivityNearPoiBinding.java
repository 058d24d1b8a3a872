/*
 * Binds the nearby-POI layout: a map, a RecyclerView and a topbar under a LinearLayout root. bind
 * looks up each of the three by ID and throws a NullPointerException naming the first one not
 * found. The inflate overloads inflate the layout and route through bind.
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

import com.amap.api.maps.MapView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class ActivityNearPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView bmap;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUITopBar topbar;

  private ActivityNearPoiBinding(@NonNull LinearLayout rootView, @NonNull MapView bmap,
      @NonNull RecyclerView recyclerView, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.bmap = bmap;
    this.recyclerView = recyclerView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to lend layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater. When attachToParent is true, addView attaches the
    // root, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_near_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearPoiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bmap, recycler_view, topbar, so the error names the earliest
    // missing one.
    missingId: {
      id = R.id.bmap;
      MapView bmap = rootView.findViewById(id);
      if (bmap == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new ActivityNearPoiBinding((LinearLayout) rootView, bmap, recyclerView, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
