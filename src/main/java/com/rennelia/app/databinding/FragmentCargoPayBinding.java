/*
 * Binds fragment_cargo_pay into ten public view references under a LinearLayout root. Nine of them
 * are found by id, and topbarWrap is the root itself. inflate builds the tree and passes its root
 * to bind. bind walks the ids in a fixed order, stops at the first null result and throws with
 * that id's resource name. The holder keeps the found views as they are and adds no behaviour of
 * its own.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;

public final class FragmentCargoPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView fuelCard;

  @NonNull
  public final TextView fuelCardSelect;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView needMoney;

  @NonNull
  public final TextView route;

  @NonNull
  public final QMUIRoundButton submit;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Refers to the same object as rootView, so a change made through either field affects one view.
   */
  @NonNull
  public final LinearLayout topbarWrap;

  /**
   * The only EditText in this holder; every other text-bearing field is a plain TextView.
   */
  @NonNull
  public final EditText walletMoney;

  private FragmentCargoPayBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull TextView fuelCard, @NonNull TextView fuelCardSelect, @NonNull TextView money,
      @NonNull TextView needMoney, @NonNull TextView route, @NonNull QMUIRoundButton submit,
      @NonNull QMUITopBar topbar, @NonNull LinearLayout topbarWrap,
      @NonNull EditText walletMoney) {
    this.rootView = rootView;
    this.description = description;
    this.fuelCard = fuelCard;
    this.fuelCardSelect = fuelCardSelect;
    this.money = money;
    this.needMoney = needMoney;
    this.route = route;
    this.submit = submit;
    this.topbar = topbar;
    this.topbarWrap = topbarWrap;
    this.walletMoney = walletMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCargoPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCargoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent by hand after inflation, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_cargo_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCargoPayBinding bind(@NonNull View rootView) {
    int id;
    // A null result from findViewById breaks out of this block with id left at the failing id; a
    // successful run returns from inside it and never reaches the throw.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fuel_card;
      TextView fuelCard = rootView.findViewById(id);
      if (fuelCard == null) {
        break missingId;
      }

      id = R.id.fuel_card_select;
      TextView fuelCardSelect = rootView.findViewById(id);
      if (fuelCardSelect == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.need_money;
      TextView needMoney = rootView.findViewById(id);
      if (needMoney == null) {
        break missingId;
      }

      id = R.id.route;
      TextView route = rootView.findViewById(id);
      if (route == null) {
        break missingId;
      }

      id = R.id.submit;
      QMUIRoundButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself becomes topbarWrap, so a root that is
      // not a LinearLayout throws ClassCastException at this point, before wallet_money is
      // searched.
      LinearLayout topbarWrap = (LinearLayout) rootView;

      // Because taking topbarWrap did not reassign id, id moves straight from topbar to
      // wallet_money, and a missing wallet_money is reported under its own name.
      id = R.id.wallet_money;
      EditText walletMoney = rootView.findViewById(id);
      if (walletMoney == null) {
        break missingId;
      }

      // rootView is cast from the same object as topbarWrap, so for every holder built here
      // topbarWrap == rootView.
      return new FragmentCargoPayBinding((LinearLayout) rootView, description, fuelCard,
          fuelCardSelect, money, needMoney, route, submit, topbar, topbarWrap, walletMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
