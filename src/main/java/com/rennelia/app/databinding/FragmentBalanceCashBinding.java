/*
 * Binds the fragment_balance_cash layout, whose root is a LinearLayout, to typed view fields.
 * inflate builds the tree and calls bind. bind resolves each required child by id before the
 * private constructor stores them. A layout missing any of those ids makes bind throw, so an
 * instance always holds every view.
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

public final class FragmentBalanceCashBinding implements ViewBinding {
  /**
   * The outermost view, stored after bind casts it to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountBank;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountNum;

  /**
   * Only authCode and money are EditText fields; the other text fields are TextView, so a layout
   * using a different class for an id fails the cast in bind.
   */
  @NonNull
  public final EditText authCode;

  @NonNull
  public final EditText money;

  @NonNull
  public final TextView principalPhone;

  @NonNull
  public final TextView sendSms;

  @NonNull
  public final QMUIRoundButton submit;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tvPrincipalPerson;

  /**
   * Parameter order must match the call in bind; adjacent parameters such as accountBank,
   * accountName and accountNum share the TextView type, so a mismatch would not be caught at
   * compile time.
   */
  private FragmentBalanceCashBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountBank, @NonNull TextView accountName, @NonNull TextView accountNum,
      @NonNull EditText authCode, @NonNull EditText money, @NonNull TextView principalPhone,
      @NonNull TextView sendSms, @NonNull QMUIRoundButton submit, @NonNull QMUITopBar topbar,
      @NonNull TextView tvPrincipalPerson) {
    this.rootView = rootView;
    this.accountBank = accountBank;
    this.accountName = accountName;
    this.accountNum = accountNum;
    this.authCode = authCode;
    this.money = money;
    this.principalPhone = principalPhone;
    this.sendSms = sendSms;
    this.submit = submit;
    this.topbar = topbar;
    this.tvPrincipalPerson = tvPrincipalPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceCashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_balance_cash, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView is invoked on
    // null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceCashBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // Ids are checked in alphabetical order. If both money and send_sms are missing, the thrown
    // message names money, since money comes first.
    missingId: {
      id = R.id.account_bank;
      TextView accountBank = rootView.findViewById(id);
      if (accountBank == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_num;
      TextView accountNum = rootView.findViewById(id);
      if (accountNum == null) {
        break missingId;
      }

      id = R.id.auth_code;
      EditText authCode = rootView.findViewById(id);
      if (authCode == null) {
        break missingId;
      }

      id = R.id.money;
      EditText money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.principal_phone;
      TextView principalPhone = rootView.findViewById(id);
      if (principalPhone == null) {
        break missingId;
      }

      id = R.id.send_sms;
      TextView sendSms = rootView.findViewById(id);
      if (sendSms == null) {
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

      id = R.id.tv_principal_person;
      TextView tvPrincipalPerson = rootView.findViewById(id);
      if (tvPrincipalPerson == null) {
        break missingId;
      }

      // Runs only after every lookup has found its view. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new FragmentBalanceCashBinding((LinearLayout) rootView, accountBank, accountName,
          accountNum, authCode, money, principalPhone, sendSms, submit, topbar, tvPrincipalPerson);
    }
    // Produces a name like "com.rennelia.app:id/money" for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so inflate callers receive it directly and get no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
