/*
 * Wraps the fragment_railway_line_look_no_edit layout, binding its root LinearLayout and five
 * children as typed fields. These are the same ids the railway line look binding uses for add_end,
 * area_start, recycler_list, start_detail and topbar, without the company and contact views. The
 * inflate overloads create the tree and delegate to bind, which checks each id and throws on the
 * first one absent.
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

public final class FragmentRailwayLineLookNoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addEnd;

  @NonNull
  public final TextView areaStart;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView startDetail;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentRailwayLineLookNoEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addEnd, @NonNull TextView areaStart, @NonNull RecyclerView recyclerList,
      @NonNull TextView startDetail, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.addEnd = addEnd;
    this.areaStart = areaStart;
    this.recyclerList = recyclerList;
    this.startDetail = startDetail;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRailwayLineLookNoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told never to attach, so the returned view is always the layout root that bind
   * expects. With attachToParent true the parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentRailwayLineLookNoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_railway_line_look_no_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and only the first missing view is reported even if several
   * are absent. The root must be a LinearLayout for the cast in the constructor call to succeed.
   */
  @NonNull
  public static FragmentRailwayLineLookNoEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_end;
      TextView addEnd = rootView.findViewById(id);
      if (addEnd == null) {
        break missingId;
      }

      id = R.id.area_start;
      TextView areaStart = rootView.findViewById(id);
      if (areaStart == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = rootView.findViewById(id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.start_detail;
      TextView startDetail = rootView.findViewById(id);
      if (startDetail == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      return new FragmentRailwayLineLookNoEditBinding((LinearLayout) rootView, addEnd, areaStart,
          recyclerList, startDetail, topbar);
    }
    // id still holds the id whose lookup returned null. For example, a layout lacking
    // recycler_list reports that name even if start_detail is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
