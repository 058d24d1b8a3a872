/*
 * Binds the fragment_wallet layout, whose root is a LinearLayout, to typed fields for a
 * RecyclerView, a QMUITopBar and five TextViews. The inflate overloads build the tree and forward
 * the root to bind. bind finds each of the seven ids in turn and builds the object only if none is
 * missing. Otherwise it throws a NullPointerException naming the first id that returned null.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jinrong;

  /**
   * This class sets neither an adapter nor a layout manager on the list; any setup is left to the
   * caller or the layout.
   */
  @NonNull
  public final RecyclerView myList;

  @NonNull
  public final TextView qbCash;

  @NonNull
  public final TextView qbRecharge;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView walletMoney;

  private FragmentWalletBinding(@NonNull LinearLayout rootView, @NonNull TextView jinrong,
      @NonNull RecyclerView myList, @NonNull TextView qbCash, @NonNull TextView qbRecharge,
      @NonNull QMUITopBar topbar, @NonNull TextView tvIntro, @NonNull TextView walletMoney) {
    this.rootView = rootView;
    this.jinrong = jinrong;
    this.myList = myList;
    this.qbCash = qbCash;
    this.qbRecharge = qbRecharge;
    this.topbar = topbar;
    this.tvIntro = tvIntro;
    this.walletMoney = walletMoney;
  }

  /**
   * Returns LinearLayout rather than View, the type bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view, which bind requires.
    // Attaching later with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.jinrong;
      TextView jinrong = rootView.findViewById(id);
      if (jinrong == null) {
        break missingId;
      }

      id = R.id.my_list;
      RecyclerView myList = rootView.findViewById(id);
      if (myList == null) {
        break missingId;
      }

      id = R.id.qb_cash;
      TextView qbCash = rootView.findViewById(id);
      if (qbCash == null) {
        break missingId;
      }

      id = R.id.qb_recharge;
      TextView qbRecharge = rootView.findViewById(id);
      if (qbRecharge == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.wallet_money;
      TextView walletMoney = rootView.findViewById(id);
      if (walletMoney == null) {
        break missingId;
      }

      return new FragmentWalletBinding((LinearLayout) rootView, jinrong, myList, qbCash, qbRecharge,
          topbar, tvIntro, walletMoney);
    }
    // Only reached after a break. If my_list and wallet_money were both missing, id would still
    // hold my_list, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
