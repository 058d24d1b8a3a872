/*
 * Holds the ten child views of the fragment_product_manager layout under a RelativeLayout root.
 * inflate inflates the layout and delegates to bind, which looks up each view by id in a fixed
 * order. bind stops at the first view that is absent and throws a NullPointerException carrying
 * that id's resource name, so a holder exists only when all ten were found. The fields are final
 * and public, set once by the private constructor.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentProductManagerBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout because bind casts the fragment_product_manager root to that type;
   * getRoot returns it with the same type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final RecyclerView myList;

  @NonNull
  public final LinearLayout proScan;

  @NonNull
  public final LinearLayout proSelect;

  @NonNull
  public final LinearLayout proType;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView truckAttr;

  @NonNull
  public final TextView tvProSelect;

  @NonNull
  public final TextView tvProType;

  @NonNull
  public final ImageView wmsProductAdd;

  private FragmentProductManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterBar, @NonNull RecyclerView myList,
      @NonNull LinearLayout proScan, @NonNull LinearLayout proSelect,
      @NonNull LinearLayout proType, @NonNull QMUITopBar topbar,
      @NonNull TextView truckAttr, @NonNull TextView tvProSelect, @NonNull TextView tvProType,
      @NonNull ImageView wmsProductAdd) {
    this.rootView = rootView;
    this.filterBar = filterBar;
    this.myList = myList;
    this.proScan = proScan;
    this.proSelect = proSelect;
    this.proType = proType;
    this.topbar = topbar;
    this.truckAttr = truckAttr;
    this.tvProSelect = tvProSelect;
    this.tvProType = tvProType;
    this.wmsProductAdd = wmsProductAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here; passing false keeps the returned
    // view the layout root, so bind can cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_product_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a lookup failure still leaves the inflated tree attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProductManagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order; the first null breaks out with id still set to that lookup's id,
    // skipping every later search. For instance, a layout lacking both proSelect and truck_attr
    // reports only proSelect.
    missingId: {
      id = R.id.filter_bar;
      LinearLayout filterBar = rootView.findViewById(id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.my_list;
      RecyclerView myList = rootView.findViewById(id);
      if (myList == null) {
        break missingId;
      }

      id = R.id.proScan;
      LinearLayout proScan = rootView.findViewById(id);
      if (proScan == null) {
        break missingId;
      }

      id = R.id.proSelect;
      LinearLayout proSelect = rootView.findViewById(id);
      if (proSelect == null) {
        break missingId;
      }

      id = R.id.proType;
      LinearLayout proType = rootView.findViewById(id);
      if (proType == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.truck_attr;
      TextView truckAttr = rootView.findViewById(id);
      if (truckAttr == null) {
        break missingId;
      }

      id = R.id.tv_proSelect;
      TextView tvProSelect = rootView.findViewById(id);
      if (tvProSelect == null) {
        break missingId;
      }

      id = R.id.tv_proType;
      TextView tvProType = rootView.findViewById(id);
      if (tvProType == null) {
        break missingId;
      }

      id = R.id.wms_product_add;
      ImageView wmsProductAdd = rootView.findViewById(id);
      if (wmsProductAdd == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even after
      // every child lookup has succeeded.
      return new FragmentProductManagerBinding((RelativeLayout) rootView, filterBar, myList,
          proScan, proSelect, proType, topbar, truckAttr, tvProSelect, tvProType, wmsProductAdd);
    }
    // getResourceName converts the integer id back to its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
