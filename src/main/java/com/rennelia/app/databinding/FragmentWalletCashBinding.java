/*
 * Binds the fragment_wallet_cash layout under a LinearLayout root: a RecyclerView, an EditText, a
 * TextView, a QMUITopBar and an ImageView. inflate builds the tree and passes it to bind. bind
 * looks up bank_card_list, money, submit, topbar and tv_money_info in that order, and returns an
 * instance only when all five are found.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentWalletCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bankCardList;

  @NonNull
  public final EditText money;

  /**
   * Here submit is a plain TextView, not a button class, and the shared submit id is matched only
   * within this tree.
   */
  @NonNull
  public final TextView submit;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * An ImageView despite the tv prefix. bind assigns the lookup result to ImageView, so a TextView
   * under tv_money_info would fail with a ClassCastException inside bind.
   */
  @NonNull
  public final ImageView tvMoneyInfo;

  private FragmentWalletCashBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bankCardList, @NonNull EditText money, @NonNull TextView submit,
      @NonNull QMUITopBar topbar, @NonNull ImageView tvMoneyInfo) {
    this.rootView = rootView;
    this.bankCardList = bankCardList;
    this.money = money;
    this.submit = submit;
    this.topbar = topbar;
    this.tvMoneyInfo = tvMoneyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so bind gets the layout root itself. When attachToParent is
    // true it is added to parent next, and parent must then not be null.
    View root = inflater.inflate(R.layout.fragment_wallet_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletCashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.bank_card_list;
      RecyclerView bankCardList = rootView.findViewById(id);
      if (bankCardList == null) {
        break missingId;
      }

      id = R.id.money;
      EditText money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_money_info;
      ImageView tvMoneyInfo = rootView.findViewById(id);
      if (tvMoneyInfo == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all five lookups, so a root of another type fails
      // here with a ClassCastException.
      return new FragmentWalletCashBinding((LinearLayout) rootView, bankCardList, money, submit,
          topbar, tvMoneyInfo);
    }
    // Only reached on a break. Names the first missing id, e.g.
    // com.rennelia.app:id/bank_card_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
