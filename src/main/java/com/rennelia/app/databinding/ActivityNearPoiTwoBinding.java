/*
 * Binds the second nearby-POI layout: a map, a nearby-address RecyclerView, a search EditText, a
 * search-results RecyclerView and the topbar. The inflate overloads inflate the layout and pass
 * the root to bind, which resolves the five children by ID in order. The binding is returned only
 * when all five are found; otherwise a NullPointerException names the first missing ID.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class ActivityNearPoiTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView bmap;

  /**
   * Found under lv_near_address and held as a RecyclerView; bind throws ClassCastException if that
   * ID belongs to a view of another type.
   */
  @NonNull
  public final RecyclerView lvNearAddress;

  @NonNull
  public final EditText mainSearchAddress;

  @NonNull
  public final RecyclerView mainSearchPois;

  @NonNull
  public final QMUITopBar topbar;

  private ActivityNearPoiTwoBinding(@NonNull LinearLayout rootView, @NonNull MapView bmap,
      @NonNull RecyclerView lvNearAddress, @NonNull EditText mainSearchAddress,
      @NonNull RecyclerView mainSearchPois, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.bmap = bmap;
    this.lvNearAddress = lvNearAddress;
    this.mainSearchAddress = mainSearchAddress;
    this.mainSearchPois = mainSearchPois;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearPoiTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearPoiTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does so only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_near_poi_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearPoiTwoBinding bind(@NonNull View rootView) {
    int id;
    // The two RecyclerViews are bound under different IDs, lv_near_address and main_search_pois,
    // so each field refers to its own list.
    missingId: {
      id = R.id.bmap;
      MapView bmap = rootView.findViewById(id);
      if (bmap == null) {
        break missingId;
      }

      id = R.id.lv_near_address;
      RecyclerView lvNearAddress = rootView.findViewById(id);
      if (lvNearAddress == null) {
        break missingId;
      }

      id = R.id.main_search_address;
      EditText mainSearchAddress = rootView.findViewById(id);
      if (mainSearchAddress == null) {
        break missingId;
      }

      id = R.id.main_search_pois;
      RecyclerView mainSearchPois = rootView.findViewById(id);
      if (mainSearchPois == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityNearPoiTwoBinding((LinearLayout) rootView, bmap, lvNearAddress,
          mainSearchAddress, mainSearchPois, topbar);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
