/*
 * Binds the five required views of the fragment_order_source layout, three EditText fields, a
 * TextView and a QMUITopBar, to final fields in one pass. Either inflate overload inflates the
 * layout and delegates to bind. bind can also be called on its own for a tree that is already
 * inflated, and getRoot hands back the LinearLayout root.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentOrderSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText outTradeNo;

  @NonNull
  public final EditText sourceCustomer;

  @NonNull
  public final EditText sourceMoney;

  @NonNull
  public final TextView submitPay;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentOrderSourceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText outTradeNo, @NonNull EditText sourceCustomer,
      @NonNull EditText sourceMoney, @NonNull TextView submitPay,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.outTradeNo = outTradeNo;
    this.sourceCustomer = sourceCustomer;
    this.sourceMoney = sourceMoney;
    this.submitPay = submitPay;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, so the root's own
    // layout_ attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSourceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the absent
    // view; for example, if out_trade_no and source_customer resolve but source_money does not,
    // the exception text ends with the resource name of source_money, in the
    // package:id/source_money form.
    missingId: {
      id = R.id.out_trade_no;
      EditText outTradeNo = rootView.findViewById(id);
      if (outTradeNo == null) {
        break missingId;
      }

      id = R.id.source_customer;
      EditText sourceCustomer = rootView.findViewById(id);
      if (sourceCustomer == null) {
        break missingId;
      }

      id = R.id.source_money;
      EditText sourceMoney = rootView.findViewById(id);
      if (sourceMoney == null) {
        break missingId;
      }

      id = R.id.submit_pay;
      TextView submitPay = rootView.findViewById(id);
      if (submitPay == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentOrderSourceBinding((LinearLayout) rootView, outTradeNo, sourceCustomer,
          sourceMoney, submitPay, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
