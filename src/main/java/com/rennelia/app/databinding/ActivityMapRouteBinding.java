/*
 * Binds the map-route layout to typed fields: a map, start and end area texts, a message text, the
 * start-area row and the topbar. inflate inflates the layout into an optional parent and hands the
 * root to bind. bind finds the six children by ID in a fixed order and builds the binding only if
 * all are present. A missing child ends the search early and throws a NullPointerException
 * carrying that child's resource name.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class ActivityMapRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView bmap;

  @NonNull
  public final TextView endArea;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView startArea;

  @NonNull
  public final LinearLayout startAreaWrap;

  @NonNull
  public final QMUITopBar topbar;

  private ActivityMapRouteBinding(@NonNull LinearLayout rootView, @NonNull MapView bmap,
      @NonNull TextView endArea, @NonNull TextView msg, @NonNull TextView startArea,
      @NonNull LinearLayout startAreaWrap, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.bmap = bmap;
    this.endArea = endArea;
    this.msg = msg;
    this.startArea = startArea;
    this.startAreaWrap = startAreaWrap;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching. addView
    // below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapRouteBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves it naming the view that failed.
    // For example, if msg is missing, bmap and end_area have already been found and id holds
    // R.id.msg.
    missingId: {
      id = R.id.bmap;
      MapView bmap = rootView.findViewById(id);
      if (bmap == null) {
        break missingId;
      }

      id = R.id.end_area;
      TextView endArea = rootView.findViewById(id);
      if (endArea == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.start_area;
      TextView startArea = rootView.findViewById(id);
      if (startArea == null) {
        break missingId;
      }

      id = R.id.start_area_wrap;
      LinearLayout startAreaWrap = rootView.findViewById(id);
      if (startAreaWrap == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityMapRouteBinding((LinearLayout) rootView, bmap, endArea, msg, startArea,
          startAreaWrap, topbar);
    }
    // Reached only on a break from the labeled block; the resource name of the failed ID becomes
    // part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
