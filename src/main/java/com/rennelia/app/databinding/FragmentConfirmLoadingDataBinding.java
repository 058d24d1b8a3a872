/*
 * Wraps one inflated fragment_confirm_loading_data layout, keeping a final reference to its root
 * LinearLayout and to ten named child views so callers reach them without repeated lookups. Both
 * inflate overloads inflate the layout and hand the result to bind, which is the only caller of
 * the private constructor. bind looks up every child by id and throws on the first one it cannot
 * find. Callers may also call bind directly on a view they inflated themselves, as long as its
 * root is a LinearLayout.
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

public final class FragmentConfirmLoadingDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingTime;

  @NonNull
  public final QMUIRoundButton submitPay;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final InputView truckNo;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView unLoadingTime;

  /**
   * Only bind calls this constructor, and only after it has confirmed that no lookup returned
   * null, so every field holds a non-null view.
   */
  private FragmentConfirmLoadingDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingTime, @NonNull QMUIRoundButton submitPay,
      @NonNull QMUITopBar topbar, @NonNull InputView truckNo, @NonNull TextView tvEndTime,
      @NonNull TextView tvMsg, @NonNull TextView tvName, @NonNull TextView tvStartTime,
      @NonNull TextView tvUserInfo, @NonNull TextView unLoadingTime) {
    this.rootView = rootView;
    this.loadingTime = loadingTime;
    this.submitPay = submitPay;
    this.topbar = topbar;
    this.truckNo = truckNo;
    this.tvEndTime = tvEndTime;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
    this.tvUserInfo = tvUserInfo;
    this.unLoadingTime = unLoadingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentConfirmLoadingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmLoadingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. It also keeps the return value as the inflated root rather than
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_confirm_loading_data, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmLoadingDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and each one writes its id into id before searching, so a
    // break leaves id naming exactly the first absent view. For example, if loading_time and
    // submit_pay are found but topbar is not, the exception names id/topbar and the later views
    // are never searched.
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

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.un_loading_time;
      TextView unLoadingTime = rootView.findViewById(id);
      if (unLoadingTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A root of another class throws
      // ClassCastException here even when all ten views exist.
      return new FragmentConfirmLoadingDataBinding((LinearLayout) rootView, loadingTime, submitPay,
          topbar, truckNo, tvEndTime, tvMsg, tvName, tvStartTime, tvUserInfo, unLoadingTime);
    }
    // getResourceName turns the numeric id left by the break into its readable package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
