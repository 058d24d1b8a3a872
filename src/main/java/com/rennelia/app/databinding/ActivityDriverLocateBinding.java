/*
 * Wraps the driver-locate screen's inflated layout and exposes its map, two text views, the topbar
 * and the start-area row as typed final fields. Callers get an instance in one of two ways. Either
 * inflate overload inflates the layout and hands the root to bind, or a caller passes a root it
 * inflated itself straight to bind. bind resolves each child by ID and builds the object only when
 * all of them are found.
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

public final class ActivityDriverLocateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView bmap;

  @NonNull
  public final TextView distanceText;

  /**
   * Holds the same object as the root, because bind assigns the cast root here instead of looking
   * up a child.
   */
  @NonNull
  public final LinearLayout llTotel;

  @NonNull
  public final TextView locateText;

  @NonNull
  public final View startAreaLine;

  @NonNull
  public final LinearLayout startAreaWrap;

  @NonNull
  public final QMUITopBar topbar;

  private ActivityDriverLocateBinding(@NonNull LinearLayout rootView, @NonNull MapView bmap,
      @NonNull TextView distanceText, @NonNull LinearLayout llTotel, @NonNull TextView locateText,
      @NonNull View startAreaLine, @NonNull LinearLayout startAreaWrap,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.bmap = bmap;
    this.distanceText = distanceText;
    this.llTotel = llTotel;
    this.locateText = locateText;
    this.startAreaLine = startAreaLine;
    this.startAreaWrap = startAreaWrap;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverLocateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; the parent, if given, still supplies layout
    // params. Attaching happens through addView only on request, and with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_driver_locate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverLocateBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null, the break leaves id
    // holding the missing view's ID for the error message below.
    missingId: {
      id = R.id.bmap;
      MapView bmap = rootView.findViewById(id);
      if (bmap == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout llTotel = (LinearLayout) rootView;

      id = R.id.locate_text;
      TextView locateText = rootView.findViewById(id);
      if (locateText == null) {
        break missingId;
      }

      id = R.id.start_area_line;
      View startAreaLine = rootView.findViewById(id);
      if (startAreaLine == null) {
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

      return new ActivityDriverLocateBinding((LinearLayout) rootView, bmap, distanceText, llTotel,
          locateText, startAreaLine, startAreaWrap, topbar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so a missing locate_text gives a message ending in id/locate_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
