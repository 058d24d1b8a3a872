/*
 * Wraps the fragment_wallet_sitongyou layout in a holder that exposes eight typed views under the
 * LinearLayout root: three text views, an image view, three QMUIRoundButton instances and a top
 * bar. Inflation goes through inflate, which always ends in bind. bind fetches each view by id in
 * field order and builds the holder only if every lookup succeeds; otherwise it throws, naming the
 * first absent id. The fields are public and final, so callers read the views directly and cannot
 * swap them.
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

public final class FragmentWalletSitongyouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editContact;

  @NonNull
  public final TextView editPwd;

  @NonNull
  public final ImageView iconMoney;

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

  /**
   * Takes its arguments in the same order that bind finds them, and bind is the only caller, so
   * every argument arrives non-null.
   */
  private FragmentWalletSitongyouBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editContact, @NonNull TextView editPwd, @NonNull ImageView iconMoney,
      @NonNull QMUIRoundButton qbCard, @NonNull QMUIRoundButton qbCash,
      @NonNull QMUIRoundButton qbRecharge, @NonNull QMUITopBar topbar,
      @NonNull TextView walletMoney) {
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
  public static FragmentWalletSitongyouBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the new root unattached and without parent layout params, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletSitongyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet_sitongyou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletSitongyouBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // Each lookup overwrites id before searching, so after a break id names the view that failed,
    // and views found earlier are simply dropped.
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

      // rootView itself is cast, not looked up, so bind must be given the layout's root and not
      // one of its children.
      return new FragmentWalletSitongyouBinding((LinearLayout) rootView, editContact, editPwd,
          iconMoney, qbCard, qbCash, qbRecharge, topbar, walletMoney);
    }
    // A NullPointerException with the resource name is thrown instead of returning null, which
    // keeps the @NonNull contract of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
