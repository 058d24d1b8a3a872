/*
 * Holds the views of the confirm driver unloading screen: a loading_time text, a truck_no text, a
 * round submit button and a top bar. inflate builds the layout and passes its root to bind. bind
 * looks up the four views in order and returns them in one object, or throws a
 * NullPointerException naming the first id that is absent.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;

public final class FragmentConfirmDriverUnloadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingTime;

  @NonNull
  public final QMUIRoundButton submitPay;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * A plain TextView here, unlike the loading screen's InputView under the same id name, so the
   * two bindings are not interchangeable.
   */
  @NonNull
  public final TextView truckNo;

  private FragmentConfirmDriverUnloadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingTime, @NonNull QMUIRoundButton submitPay,
      @NonNull QMUITopBar topbar, @NonNull TextView truckNo) {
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
  public static FragmentConfirmDriverUnloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmDriverUnloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root. The parent, when given,
    // shapes layout parameters and receives the view only if attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_confirm_driver_unloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmDriverUnloadingBinding bind(@NonNull View rootView) {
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
      TextView truckNo = rootView.findViewById(id);
      if (truckNo == null) {
        break missingId;
      }

      return new FragmentConfirmDriverUnloadingBinding((LinearLayout) rootView, loadingTime,
          submitPay, topbar, truckNo);
    }
    // getResourceName turns the last id tried into its full resource name, so with submit_pay
    // missing the message ends with submit_pay's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
