/*
 * Binds R.layout.fragment_wms_ware_house, which has a RelativeLayout root holding a RecyclerView,
 * a top bar and a TextView, to typed fields. Both inflate overloads funnel into bind. bind finds
 * the three views and builds the binding only if none of them is missing. Otherwise it throws
 * NullPointerException carrying the missing view's resource name.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentWmsWareHouseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView myList;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView wareHouseAdd;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private FragmentWmsWareHouseBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView myList, @NonNull QMUITopBar topbar, @NonNull TextView wareHouseAdd) {
    this.rootView = rootView;
    this.myList = myList;
    this.topbar = topbar;
    this.wareHouseAdd = wareHouseAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWmsWareHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWmsWareHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters. Attaching happens below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_wms_ware_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWmsWareHouseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // The three lookups run in the order my_list, topbar, ware_house_add, and the first null one
    // decides which id the error reports.
    missingId: {
      id = R.id.my_list;
      RecyclerView myList = rootView.findViewById(id);
      if (myList == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.ware_house_add;
      TextView wareHouseAdd = rootView.findViewById(id);
      if (wareHouseAdd == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout. Any other root type throws
      // ClassCastException even though all three children were found.
      return new FragmentWmsWareHouseBinding((RelativeLayout) rootView, myList, topbar,
          wareHouseAdd);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
