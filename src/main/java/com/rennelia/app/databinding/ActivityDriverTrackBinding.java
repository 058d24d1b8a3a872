/*
 * Binds the driver-track layout to typed final fields: a LinearLayout root holding a map, a
 * RecyclerViewEmptySupport list and a QMUITopBar. inflate inflates the layout and defers to bind.
 * bind looks up the three children by ID in order and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;
import com.rennelia.app.fragment.base.RecyclerViewEmptySupport;

public final class ActivityDriverTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerViewEmptySupport recyclerView;

  @NonNull
  public final QMUITopBar topbar;

  private ActivityDriverTrackBinding(@NonNull LinearLayout rootView, @NonNull MapView map,
      @NonNull RecyclerViewEmptySupport recyclerView, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.map = map;
    this.recyclerView = recyclerView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the attach flag has no effect and the root returned by getRoot is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by addView afterwards; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_driver_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverTrackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID that was not found.
    missingId: {
      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerViewEmptySupport recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws
      // ClassCastException.
      return new ActivityDriverTrackBinding((LinearLayout) rootView, map, recyclerView, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
