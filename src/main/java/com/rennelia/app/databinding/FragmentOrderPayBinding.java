/*
 * Holds the 13 id-bearing child views of the order payment layout in typed final fields. Either
 * inflate overload builds R.layout.fragment_order_pay and passes its root to bind. bind looks up
 * each view by id, throws on the first one that is missing, and otherwise hands them all to the
 * private constructor. getRoot then returns the LinearLayout that heads the layout.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;
import com.rennelia.app.view.InfoItemView;

public final class FragmentOrderPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoItemView cargoName;

  @NonNull
  public final TextView copyOrderNo;

  @NonNull
  public final InfoItemView money;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final LinearLayout paidList;

  @NonNull
  public final LinearLayout payType;

  @NonNull
  public final TextView route;

  /**
   * Typed to the QMUI library's QMUIRoundButton; a view with id submit_pay that has any other type
   * makes bind fail with ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton submitPay;

  @NonNull
  public final TextView tips;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final InfoItemView truckAttr;

  /**
   * The two RadioButton fields, typeOffline and typeWallet, are looked up separately by id, so
   * each is a direct reference and not taken from payType.
   */
  @NonNull
  public final RadioButton typeOffline;

  @NonNull
  public final RadioButton typeWallet;

  /**
   * Private; only bind calls it, and only once all 13 views have been found, so no field is ever
   * null.
   */
  private FragmentOrderPayBinding(@NonNull LinearLayout rootView,
      @NonNull InfoItemView cargoName, @NonNull TextView copyOrderNo, @NonNull InfoItemView money,
      @NonNull TextView orderNo, @NonNull LinearLayout paidList, @NonNull LinearLayout payType,
      @NonNull TextView route, @NonNull QMUIRoundButton submitPay, @NonNull TextView tips,
      @NonNull QMUITopBar topbar, @NonNull InfoItemView truckAttr, @NonNull RadioButton typeOffline,
      @NonNull RadioButton typeWallet) {
    this.rootView = rootView;
    this.cargoName = cargoName;
    this.copyOrderNo = copyOrderNo;
    this.money = money;
    this.orderNo = orderNo;
    this.paidList = paidList;
    this.payType = payType;
    this.route = route;
    this.submitPay = submitPay;
    this.tips = tips;
    this.topbar = topbar;
    this.truckAttr = truckAttr;
    this.typeOffline = typeOffline;
    this.typeWallet = typeWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the caller must add the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the returned view is the layout root that bind needs, not the
    // parent; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_order_pay, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPayBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw; id keeps the id that failed, for
    // the message.
    missingId: {
      id = R.id.cargo_name;
      InfoItemView cargoName = rootView.findViewById(id);
      if (cargoName == null) {
        break missingId;
      }

      id = R.id.copy_order_no;
      TextView copyOrderNo = rootView.findViewById(id);
      if (copyOrderNo == null) {
        break missingId;
      }

      // For example, if the money view is missing, cargo_name and copy_order_no are found, id
      // stays at R.id.money, and the exception names money.
      id = R.id.money;
      InfoItemView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.paid_list;
      LinearLayout paidList = rootView.findViewById(id);
      if (paidList == null) {
        break missingId;
      }

      id = R.id.pay_type;
      LinearLayout payType = rootView.findViewById(id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.route;
      TextView route = rootView.findViewById(id);
      if (route == null) {
        break missingId;
      }

      id = R.id.submit_pay;
      QMUIRoundButton submitPay = rootView.findViewById(id);
      if (submitPay == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.truck_attr;
      InfoItemView truckAttr = rootView.findViewById(id);
      if (truckAttr == null) {
        break missingId;
      }

      id = R.id.type_offline;
      RadioButton typeOffline = rootView.findViewById(id);
      if (typeOffline == null) {
        break missingId;
      }

      id = R.id.type_wallet;
      RadioButton typeWallet = rootView.findViewById(id);
      if (typeWallet == null) {
        break missingId;
      }

      // Casting rootView requires the view passed to bind to be a LinearLayout.
      return new FragmentOrderPayBinding((LinearLayout) rootView, cargoName, copyOrderNo, money,
          orderNo, paidList, payType, route, submitPay, tips, topbar, truckAttr, typeOffline,
          typeWallet);
    }
    // getResourceName turns the saved id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
