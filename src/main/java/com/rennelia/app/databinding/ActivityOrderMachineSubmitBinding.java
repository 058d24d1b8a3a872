/*
 * Binds the order-machine-submit layout to typed fields. These are the root LinearLayout, also
 * exposed as llZhu, plus a paid-list container, a submit row, a submit text, the topbar and an
 * error-info text. The inflate overloads inflate the layout and hand the root to bind. bind
 * resolves the five children by ID in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class ActivityOrderMachineSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot, because bind assigns the cast root instead of
   * finding a child.
   */
  @NonNull
  public final LinearLayout llZhu;

  @NonNull
  public final LinearLayout paidList;

  @NonNull
  public final LinearLayout showSubmit;

  @NonNull
  public final TextView submit;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tvErrorInfo;

  private ActivityOrderMachineSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llZhu, @NonNull LinearLayout paidList,
      @NonNull LinearLayout showSubmit, @NonNull TextView submit, @NonNull QMUITopBar topbar,
      @NonNull TextView tvErrorInfo) {
    this.rootView = rootView;
    this.llZhu = llZhu;
    this.paidList = paidList;
    this.showSubmit = showSubmit;
    this.submit = submit;
    this.topbar = topbar;
    this.tvErrorInfo = tvErrorInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderMachineSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderMachineSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_order_machine_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderMachineSubmitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A cast, not a lookup, so it sets no id and cannot break to the error path. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout llZhu = (LinearLayout) rootView;

      id = R.id.paid_list;
      LinearLayout paidList = rootView.findViewById(id);
      if (paidList == null) {
        break missingId;
      }

      id = R.id.show_submit;
      LinearLayout showSubmit = rootView.findViewById(id);
      if (showSubmit == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = rootView.findViewById(id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      return new ActivityOrderMachineSubmitBinding((LinearLayout) rootView, llZhu, paidList,
          showSubmit, submit, topbar, tvErrorInfo);
    }
    // Reached only after a break, with id set by the last lookup attempted. For example, it names
    // tv_error_info when that view is missing after the four lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
