/*
 * Binds the role-select layout, whose two LinearLayout fields and QMUITopBar are found once in
 * bind and then held as public final references. Either inflate overload builds the view tree and
 * delegates to bind, which throws with the resource name of the first absent id.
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

public final class ActivityRoleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding attaches no listeners to this layout or to llShipper; that is left to the caller.
   */
  @NonNull
  public final LinearLayout llDriver;

  @NonNull
  public final LinearLayout llShipper;

  @NonNull
  public final QMUITopBar topbar;

  private ActivityRoleSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDriver,
      @NonNull LinearLayout llShipper, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.llDriver = llDriver;
    this.llShipper = llShipper;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params on the root while
    // letting bind start from the inflated view itself.
    View root = inflater.inflate(R.layout.activity_role_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_driver;
      LinearLayout llDriver = rootView.findViewById(id);
      if (llDriver == null) {
        break missingId;
      }

      id = R.id.ll_shipper;
      LinearLayout llShipper = rootView.findViewById(id);
      if (llShipper == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The root is not looked up by id, so a wrong
      // root class shows up only as a ClassCastException.
      return new ActivityRoleSelectBinding((LinearLayout) rootView, llDriver, llShipper, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
