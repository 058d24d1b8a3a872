/*
 * Binds the fragment_route layout, exposing a LinearLayout root, two TextViews, a RecyclerView and
 * a QMUITopBar. Unlike the other fields, topbarWrap is not found by id; bind reuses the root for
 * it. The inflate overloads create the tree and delegate to bind, which throws on the first
 * missing child.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView routeAdd;

  @NonNull
  public final RecyclerView routeList;

  @NonNull
  public final TextView routeTitle;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Holds the same object as rootView, so getRoot() and this field return one view.
   */
  @NonNull
  public final LinearLayout topbarWrap;

  private FragmentRouteBinding(@NonNull LinearLayout rootView, @NonNull TextView routeAdd,
      @NonNull RecyclerView routeList, @NonNull TextView routeTitle, @NonNull QMUITopBar topbar,
      @NonNull LinearLayout topbarWrap) {
    this.rootView = rootView;
    this.routeAdd = routeAdd;
    this.routeList = routeList;
    this.routeTitle = routeTitle;
    this.topbar = topbar;
    this.topbarWrap = topbarWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflation and only when requested; a null parent combined with
   * attachToParent true throws at addView.
   */
  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only four ids are checked, in the order route_add, route_list, route_title and topbar;
   * topbarWrap needs no check because it is the root itself.
   */
  @NonNull
  public static FragmentRouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.route_add;
      TextView routeAdd = rootView.findViewById(id);
      if (routeAdd == null) {
        break missingId;
      }

      id = R.id.route_list;
      RecyclerView routeList = rootView.findViewById(id);
      if (routeList == null) {
        break missingId;
      }

      id = R.id.route_title;
      TextView routeTitle = rootView.findViewById(id);
      if (routeTitle == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The root layout itself is the topbar wrapper.
      LinearLayout topbarWrap = (LinearLayout) rootView;

      // rootView is passed twice, once as the root and once as topbarWrap, so both casts need a
      // LinearLayout root and fail together with a ClassCastException otherwise.
      return new FragmentRouteBinding((LinearLayout) rootView, routeAdd, routeList, routeTitle,
          topbar, topbarWrap);
    }
    // id names the last lookup tried; topbarWrap can never appear in this message because it
    // involves no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
