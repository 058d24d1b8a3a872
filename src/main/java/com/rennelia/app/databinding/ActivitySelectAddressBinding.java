/*
 * Binds the address-selection layout: a map view from com.amap.api.maps, a RecyclerView and a
 * QMUITopBar. inflate creates the hierarchy and hands it to bind, which finds each required view
 * by id. bind returns a binding only if all three exist, and otherwise throws with the missing
 * id's name.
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

public final class ActivitySelectAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is kept; any lifecycle calls the map view needs must come from whatever
   * owns this binding.
   */
  @NonNull
  public final MapView aMap;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final QMUITopBar topbar;

  private ActivitySelectAddressBinding(@NonNull LinearLayout rootView, @NonNull MapView aMap,
      @NonNull RecyclerView recyclerList, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.aMap = aMap;
    this.recyclerList = recyclerList;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The map view is checked first, so if it and the list are both missing, the message names
      // aMap.
      id = R.id.aMap;
      MapView aMap = rootView.findViewById(id);
      if (aMap == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = rootView.findViewById(id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivitySelectAddressBinding((LinearLayout) rootView, aMap, recyclerList, topbar);
    }
    // getResourceName gives package:id/entry, so the message ends in a form like id/recycler_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
