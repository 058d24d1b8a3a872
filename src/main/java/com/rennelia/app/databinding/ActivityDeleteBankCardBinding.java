/*
 * Binds the delete-bank-card layout to five typed fields. inflate builds the tree and passes its
 * root to bind. bind finds each id under that root and either constructs the binding or throws
 * naming the first id it could not find.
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

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class ActivityDeleteBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView cardNo;

  @NonNull
  public final TextView scanBankCard;

  @NonNull
  public final TextView submit;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Only bind calls this, after each view has passed its null check.
   */
  private ActivityDeleteBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankName, @NonNull TextView cardNo, @NonNull TextView scanBankCard,
      @NonNull TextView submit, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.cardNo = cardNo;
    this.scanBankCard = scanBankCard;
    this.submit = submit;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout's own root; a given parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.activity_delete_bank_card, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteBankCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves its id in "id".
    int id;
    missingId: {
      id = R.id.bank_name;
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.card_no;
      // Here card_no is expected to be a TextView, where other layouts use an EditText under the
      // same id. A view of an incompatible type throws ClassCastException at this assignment.
      TextView cardNo = rootView.findViewById(id);
      if (cardNo == null) {
        break missingId;
      }

      id = R.id.scan_bank_card;
      TextView scanBankCard = rootView.findViewById(id);
      if (scanBankCard == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityDeleteBankCardBinding((LinearLayout) rootView, bankName, cardNo,
          scanBankCard, submit, topbar);
    }
    // Resolves the failed id to its resource name. A missing topbar, for instance, gives a message
    // ending in "id/topbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
