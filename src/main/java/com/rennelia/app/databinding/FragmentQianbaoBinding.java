/*
 * Binds the eight views of the fragment_qianbao layout, three QMUIRoundButton instances, three
 * TextView fields, an ImageView and a QMUITopBar, beneath a LinearLayout root. The inflate
 * overloads create the tree and pass its root to bind. bind resolves the ids in the order
 * edit_contact, edit_pwd, icon_money, qb_card, qb_cash, qb_recharge, topbar, wallet_money and only
 * then calls the private constructor, so each field is non-null once a holder exists.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;

public final class FragmentQianbaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so bind accepts any TextView subclass at edit_contact, including an
   * EditText.
   */
  @NonNull
  public final TextView editContact;

  @NonNull
  public final TextView editPwd;

  @NonNull
  public final ImageView iconMoney;

  /**
   * The three QMUIRoundButton fields come from the QMUI library; a view of a different class at
   * any of these ids fails with ClassCastException in bind rather than with the missing-id
   * exception.
   */
  @NonNull
  public final QMUIRoundButton qbCard;

  @NonNull
  public final QMUIRoundButton qbCash;

  @NonNull
  public final QMUIRoundButton qbRecharge;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView walletMoney;

  private FragmentQianbaoBinding(@NonNull LinearLayout rootView, @NonNull TextView editContact,
      @NonNull TextView editPwd, @NonNull ImageView iconMoney, @NonNull QMUIRoundButton qbCard,
      @NonNull QMUIRoundButton qbCash, @NonNull QMUIRoundButton qbRecharge,
      @NonNull QMUITopBar topbar, @NonNull TextView walletMoney) {
    this.rootView = rootView;
    this.editContact = editContact;
    this.editPwd = editPwd;
    this.iconMoney = iconMoney;
    this.qbCard = qbCard;
    this.qbCash = qbCash;
    this.qbRecharge = qbRecharge;
    this.topbar = topbar;
    this.walletMoney = walletMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQianbaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQianbaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attach is false; adding it manually below keeps
    // bind working on the layout's own tree.
    View root = inflater.inflate(R.layout.fragment_qianbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQianbaoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one exit: a break jumps past the
    // constructor call to the throw, with id left at the failing lookup.
    missingId: {
      id = R.id.edit_contact;
      TextView editContact = rootView.findViewById(id);
      if (editContact == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      TextView editPwd = rootView.findViewById(id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.icon_money;
      ImageView iconMoney = rootView.findViewById(id);
      if (iconMoney == null) {
        break missingId;
      }

      id = R.id.qb_card;
      QMUIRoundButton qbCard = rootView.findViewById(id);
      if (qbCard == null) {
        break missingId;
      }

      id = R.id.qb_cash;
      QMUIRoundButton qbCash = rootView.findViewById(id);
      if (qbCash == null) {
        break missingId;
      }

      id = R.id.qb_recharge;
      QMUIRoundButton qbRecharge = rootView.findViewById(id);
      if (qbRecharge == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.wallet_money;
      TextView walletMoney = rootView.findViewById(id);
      if (walletMoney == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here; any other root class throws ClassCastException.
      return new FragmentQianbaoBinding((LinearLayout) rootView, editContact, editPwd, iconMoney,
          qbCard, qbCash, qbRecharge, topbar, walletMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
