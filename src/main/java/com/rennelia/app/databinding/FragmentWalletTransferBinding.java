/*
 * Holds typed references into the fragment_wallet_transfer layout: a RecyclerView, two EditText
 * inputs, a TextView with id submit, a top bar, an ImageView and another TextView, all under a
 * LinearLayout root. The three static factories form one chain, in which inflate without a parent
 * calls the full inflate and that calls bind, so every instance passes the same seven id checks.
 * Nothing changes after construction, and getRoot returns the root the binding was built from.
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

public final class FragmentWalletTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bankCardList;

  @NonNull
  public final EditText money;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView submit;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Declared as ImageView, which matches the type looked up under tv_money_info in bind.
   */
  @NonNull
  public final ImageView tvMoneyInfo;

  @NonNull
  public final TextView tvTransInfo;

  private FragmentWalletTransferBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bankCardList, @NonNull EditText money, @NonNull EditText remark,
      @NonNull TextView submit, @NonNull QMUITopBar topbar, @NonNull ImageView tvMoneyInfo,
      @NonNull TextView tvTransInfo) {
    this.rootView = rootView;
    this.bankCardList = bankCardList;
    this.money = money;
    this.remark = remark;
    this.submit = submit;
    this.topbar = topbar;
    this.tvMoneyInfo = tvMoneyInfo;
    this.tvTransInfo = tvTransInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a non-null parent, the root receives parent-specific layout
    // params but is left for the caller to add. With a null parent it gets no such params.
    View root = inflater.inflate(R.layout.fragment_wallet_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletTransferBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // There are seven lookups in declaration order. findViewById searches the root and its
    // descendants, and a view of the wrong class under a matching id would fail with
    // ClassCastException at the assignment rather than reach the null check.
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

      id = R.id.remark;
      EditText remark = rootView.findViewById(id);
      if (remark == null) {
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

      id = R.id.tv_trans_info;
      TextView tvTransInfo = rootView.findViewById(id);
      if (tvTransInfo == null) {
        break missingId;
      }

      return new FragmentWalletTransferBinding((LinearLayout) rootView, bankCardList, money, remark,
          submit, topbar, tvMoneyInfo, tvTransInfo);
    }
    // For example, if money is found but remark is not, id here is R.id.remark and the thrown
    // message names remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
