/*
 * Binds the fragment_wms_manager layout, exposing its RecyclerView, QMUITopBar and a TextView as
 * final fields on a LinearLayout root. Both inflate overloads funnel into bind, which resolves the
 * three ids in order and either builds the holder or throws, naming the first missing one.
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

public final class FragmentWmsManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myList;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView wmsNum;

  /**
   * Only bind constructs instances, after confirming that each view is present.
   */
  private FragmentWmsManagerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView myList,
      @NonNull QMUITopBar topbar, @NonNull TextView wmsNum) {
    this.rootView = rootView;
    this.myList = myList;
    this.topbar = topbar;
    this.wmsNum = wmsNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root the binding was built around, the same view that was passed to
    // bind.
    return rootView;
  }

  @NonNull
  public static FragmentWmsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWmsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wms_manager, parent, false);
    // parent is dereferenced only when attachToParent is true, so a null parent is allowed only
    // with false, as in the one-argument inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWmsManagerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the single throw below,
    // carrying the failing id in id.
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

      id = R.id.wms_num;
      TextView wmsNum = rootView.findViewById(id);
      if (wmsNum == null) {
        break missingId;
      }

      return new FragmentWmsManagerBinding((LinearLayout) rootView, myList, topbar, wmsNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
