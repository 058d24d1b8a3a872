/*
 * Binds the fragment_route_add layout, whose root is a RelativeLayout rather than the LinearLayout
 * the neighbouring bindings use. It exposes two TextViews, two RouteItemView instances, a
 * QMUIRoundButton and a QMUITopBar. The inflate overloads build the tree and pass it to bind,
 * which checks all six ids before the private constructor stores them.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;
import com.rennelia.app.view.RouteItemView;

public final class FragmentRouteAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final RouteItemView endArea;

  @NonNull
  public final RouteItemView startArea;

  @NonNull
  public final QMUIRoundButton submit;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView truckType;

  private FragmentRouteAddBinding(@NonNull RelativeLayout rootView, @NonNull TextView delete,
      @NonNull RouteItemView endArea, @NonNull RouteItemView startArea,
      @NonNull QMUIRoundButton submit, @NonNull QMUITopBar topbar, @NonNull TextView truckType) {
    this.rootView = rootView;
    this.delete = delete;
    this.endArea = endArea;
    this.startArea = startArea;
    this.submit = submit;
    this.topbar = topbar;
    this.truckType = truckType;
  }

  /**
   * The return type follows the layout's root, so callers receive a RelativeLayout directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because the inflater never attaches, bind always receives the RelativeLayout root; attaching
   * to a given parent happens only afterwards through addView.
   */
  @NonNull
  public static FragmentRouteAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_route_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six ids are checked in order, starting with delete and ending with truck_type, and the first
   * one missing is reported. start_area and end_area must both resolve to RouteItemView, and the
   * root must be a RelativeLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentRouteAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.end_area;
      RouteItemView endArea = rootView.findViewById(id);
      if (endArea == null) {
        break missingId;
      }

      id = R.id.start_area;
      RouteItemView startArea = rootView.findViewById(id);
      if (startArea == null) {
        break missingId;
      }

      id = R.id.submit;
      QMUIRoundButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.truck_type;
      TextView truckType = rootView.findViewById(id);
      if (truckType == null) {
        break missingId;
      }

      return new FragmentRouteAddBinding((RelativeLayout) rootView, delete, endArea, startArea,
          submit, topbar, truckType);
    }
    // Builds the error from the id that last failed. For example, if the layout lacks submit, the
    // message names submit even when truck_type is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
