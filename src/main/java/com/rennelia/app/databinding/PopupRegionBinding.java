/*
 * Wraps the popup_region layout, a FrameLayout root holding one AreaGridLayout from the app's
 * region package, as a typed holder. inflate creates the views and passes the root to bind, which
 * checks for the single child and throws if it is absent.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;
import com.rennelia.app.view.region.AreaGridLayout;

public final class PopupRegionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AreaGridLayout areaList;

  private PopupRegionBinding(@NonNull FrameLayout rootView, @NonNull AreaGridLayout areaList) {
    this.rootView = rootView;
    this.areaList = areaList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the FrameLayout root itself, which bind needs.
    View root = inflater.inflate(R.layout.popup_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRegionBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    // With a single lookup, the block either returns the holder or breaks with id set to
    // area_list.
    missingId: {
      id = R.id.area_list;
      AreaGridLayout areaList = rootView.findViewById(id);
      if (areaList == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other class fails this cast.
      return new PopupRegionBinding((FrameLayout) rootView, areaList);
    }
    // The message names the ID in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
