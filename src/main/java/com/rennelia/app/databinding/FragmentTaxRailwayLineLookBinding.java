/*
 * Binds the five child views of a read-only detail layout, three text views, a list and a top bar,
 * to final fields. Either inflate overload builds the tree and passes it to bind, which looks up
 * each id in a fixed order and either returns the holder or throws, naming the first id it cannot
 * find. No text, adapter or listener is set here; the owner of the holder fills the views.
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

public final class FragmentTaxRailwayLineLookBinding implements ViewBinding {
  /**
   * The top view returned by getRoot; bind casts the root it receives to LinearLayout, so a layout
   * rooted in another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addEnd;

  @NonNull
  public final TextView areaStart;

  /**
   * bind attaches no adapter or layout manager, so the list stays empty until the owner sets them.
   */
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView startDetail;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private FragmentTaxRailwayLineLookBinding(@NonNull LinearLayout rootView,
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
  public static FragmentTaxRailwayLineLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxRailwayLineLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only LayoutParams; the view is added by the next step, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_tax_railway_line_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxRailwayLineLookBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the missing view's id behind; for
    // example, if start_detail is absent, add_end, area_start and recycler_list pass, the break
    // fires, and topbar is never looked up.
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

      return new FragmentTaxRailwayLineLookBinding((LinearLayout) rootView, addEnd, areaStart,
          recyclerList, startDetail, topbar);
    }
    // getResourceName turns the stored id into its package:type/entry name, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
