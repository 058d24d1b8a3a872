/*
 * Holds the views of the confirm driver loading screen: a loading_time text, an InputView at
 * truck_no, a round submit button and a top bar. inflate builds the layout and calls bind. bind
 * finds each of the four by id in order and returns them in a new object, or throws naming the
 * first one not found.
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

import com.parkingwang.keyboard.view.InputView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;

public final class FragmentConfirmDriverLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingTime;

  @NonNull
  public final QMUIRoundButton submitPay;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Typed as InputView, whereas the unloading screen's truckNo is a TextView; bind's cast fails if
   * the layout places another class at truck_no.
   */
  @NonNull
  public final InputView truckNo;

  private FragmentConfirmDriverLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingTime, @NonNull QMUIRoundButton submitPay,
      @NonNull QMUITopBar topbar, @NonNull InputView truckNo) {
    this.rootView = rootView;
    this.loadingTime = loadingTime;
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
  public static FragmentConfirmDriverLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmDriverLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching lets inflate return the new root. Adding to parent follows only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_confirm_driver_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmDriverLoadingBinding bind(@NonNull View rootView) {
    // Reset before each lookup, so after a break it still holds the id of the null view. If
    // truck_no is missing, the three earlier lookups pass and truck_no is named.
    int id;
    missingId: {
      id = R.id.loading_time;
      TextView loadingTime = rootView.findViewById(id);
      if (loadingTime == null) {
        break missingId;
      }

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

      return new FragmentConfirmDriverLoadingBinding((LinearLayout) rootView, loadingTime,
          submitPay, topbar, truckNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
