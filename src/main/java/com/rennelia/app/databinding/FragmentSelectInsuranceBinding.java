/*
 * Binds the fragment_select_insurance layout, exposing its LinearLayout root, a RecyclerView and a
 * QMUITopBar as final fields. Inflation goes through bind, which needs both ids present and throws
 * a NullPointerException naming the first one missing. The code matches the freight charge list
 * binding except for the layout resource it inflates.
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

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentSelectInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentSelectInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerList, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent given here only shapes the root's layout params; adding happens afterwards and only
   * on request. Passing true with a null parent throws at addView.
   */
  @NonNull
  public static FragmentSelectInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks, recycler_list then topbar, decides which id the error names when several
   * are missing.
   */
  @NonNull
  public static FragmentSelectInsuranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new FragmentSelectInsuranceBinding((LinearLayout) rootView, recyclerList, topbar);
    }
    // Reached only after a break, so id always holds an id that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
