/*
 * Gives typed access to the three required views of the fragment_order_truck_no layout: a
 * QMUIRoundButton, a QMUITopBar and an InputView from the parkingwang keyboard library. inflate
 * builds the tree and calls bind. bind resolves the views in the order submit_pay, topbar,
 * truck_no and constructs the holder only when all three are found.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.parkingwang.keyboard.view.InputView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;

public final class FragmentOrderTruckNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton submitPay;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Typed as the library's InputView, so a view of another class at truck_no makes the assignment
   * in bind fail with ClassCastException rather than return null.
   */
  @NonNull
  public final InputView truckNo;

  private FragmentOrderTruckNoBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton submitPay, @NonNull QMUITopBar topbar,
      @NonNull InputView truckNo) {
    this.rootView = rootView;
    this.submitPay = submitPay;
    this.topbar = topbar;
    this.truckNo = truckNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTruckNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTruckNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_truck_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTruckNoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.submit_pay;
      QMUIRoundButton submitPay = rootView.findViewById(id);
      if (submitPay == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.truck_no;
      InputView truckNo = rootView.findViewById(id);
      if (truckNo == null) {
        break missingId;
      }

      return new FragmentOrderTruckNoBinding((LinearLayout) rootView, submitPay, topbar, truckNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
