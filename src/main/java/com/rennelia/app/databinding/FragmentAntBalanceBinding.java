/*
 * Binds the fragment_ant_balance layout to final fields: one image, three QMUIRoundButtons, a
 * QMUITopBar and four text views under a LinearLayout root. The inflate overloads inflate that
 * layout and pass the root to bind. bind resolves the children by ID in a fixed order and either
 * builds the holder or throws for the first one it cannot find. A binding therefore never exists
 * with any field null.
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

public final class FragmentAntBalanceBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout; it is the same instance
   * returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconMoney;

  @NonNull
  public final QMUIRoundButton qbCash;

  @NonNull
  public final QMUIRoundButton qbRecharge;

  @NonNull
  public final QMUIRoundButton qbWallet;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tvBukeyong;

  @NonNull
  public final TextView tvXinxifei;

  @NonNull
  public final TextView tvYunfei;

  @NonNull
  public final TextView walletMoney;

  private FragmentAntBalanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconMoney,
      @NonNull QMUIRoundButton qbCash, @NonNull QMUIRoundButton qbRecharge,
      @NonNull QMUIRoundButton qbWallet, @NonNull QMUITopBar topbar,
      @NonNull TextView tvBukeyong, @NonNull TextView tvXinxifei, @NonNull TextView tvYunfei,
      @NonNull TextView walletMoney) {
    this.rootView = rootView;
    this.iconMoney = iconMoney;
    this.qbCash = qbCash;
    this.qbRecharge = qbRecharge;
    this.qbWallet = qbWallet;
    this.topbar = topbar;
    this.tvBukeyong = tvBukeyong;
    this.tvXinxifei = tvXinxifei;
    this.tvYunfei = tvYunfei;
    this.walletMoney = walletMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAntBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the returned root has no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAntBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lets the inflater generate matching layout params. The separate
    // addView below attaches the view only when asked, and a true flag with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.fragment_ant_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAntBalanceBinding bind(@NonNull View rootView) {
    // Updated before every lookup; when a lookup returns null, the break leaves it pointing at
    // that view's ID.
    int id;
    missingId: {
      // Nine lookups run in turn. For example, if icon_money, qb_cash and qb_recharge are found
      // but qb_wallet is not, the loop stops at qb_wallet and the last five IDs are never checked.
      id = R.id.icon_money;
      ImageView iconMoney = rootView.findViewById(id);
      if (iconMoney == null) {
        break missingId;
      }

      id = R.id.qb_cash;
      // The three round buttons share one view class, so a view with one of these IDs but of
      // another class fails the assignment with ClassCastException rather than a null check.
      QMUIRoundButton qbCash = rootView.findViewById(id);
      if (qbCash == null) {
        break missingId;
      }

      id = R.id.qb_recharge;
      QMUIRoundButton qbRecharge = rootView.findViewById(id);
      if (qbRecharge == null) {
        break missingId;
      }

      id = R.id.qb_wallet;
      QMUIRoundButton qbWallet = rootView.findViewById(id);
      if (qbWallet == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_bukeyong;
      TextView tvBukeyong = rootView.findViewById(id);
      if (tvBukeyong == null) {
        break missingId;
      }

      id = R.id.tv_xinxifei;
      TextView tvXinxifei = rootView.findViewById(id);
      if (tvXinxifei == null) {
        break missingId;
      }

      id = R.id.tv_yunfei;
      TextView tvYunfei = rootView.findViewById(id);
      if (tvYunfei == null) {
        break missingId;
      }

      id = R.id.wallet_money;
      TextView walletMoney = rootView.findViewById(id);
      if (walletMoney == null) {
        break missingId;
      }

      // Reached only when all nine views are non-null; the root cast can still throw if the
      // layout's top element is not a LinearLayout.
      return new FragmentAntBalanceBinding((LinearLayout) rootView, iconMoney, qbCash, qbRecharge,
          qbWallet, topbar, tvBukeyong, tvXinxifei, tvYunfei, walletMoney);
    }
    // Resolved only on failure, for example "com.rennelia.app:id/wallet_money" when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the resource name, giving one line that identifies
    // the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
