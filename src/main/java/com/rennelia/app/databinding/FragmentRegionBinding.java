/*
 * Binds the fragment_region layout: a LinearLayout root holding an AreaLinearLayout and a
 * QMUITopBar. The inflate overloads create the tree and hand it to bind, which needs both children
 * present before building the object.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;
import com.rennelia.app.view.region.AreaLinearLayout;

public final class FragmentRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AreaLinearLayout areaList;

  @NonNull
  public final QMUITopBar regionTopBar;

  private FragmentRegionBinding(@NonNull LinearLayout rootView,
      @NonNull AreaLinearLayout areaList, @NonNull QMUITopBar regionTopBar) {
    this.rootView = rootView;
    this.areaList = areaList;
    this.regionTopBar = regionTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater, so bind always gets the layout root; a non-null
   * parent only shapes its layout params. Asking to attach while passing a null parent fails at
   * addView.
   */
  @NonNull
  public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * area_list is checked before region_top_bar, so when both are missing the error names
   * area_list. findViewById searches the whole subtree, so these views need not be direct children
   * of the root.
   */
  @NonNull
  public static FragmentRegionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.area_list;
      AreaLinearLayout areaList = rootView.findViewById(id);
      if (areaList == null) {
        break missingId;
      }

      id = R.id.region_top_bar;
      QMUITopBar regionTopBar = rootView.findViewById(id);
      if (regionTopBar == null) {
        break missingId;
      }

      return new FragmentRegionBinding((LinearLayout) rootView, areaList, regionTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
