/*
 * Binds the fragment_ant_balance_pay layout, a RelativeLayout root with seven required children,
 * to final fields. Both inflate overloads inflate that layout and call bind. bind walks the IDs in
 * order and returns a complete binding, or throws naming the first view it did not find.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;

public final class FragmentAntBalancePayBinding implements ViewBinding {
  /**
   * The root type is RelativeLayout here, and bind's cast needs the layout's top element to match
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  private FragmentAntBalancePayBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText authCode, @NonNull EditText money, @NonNull TextView principalPhone,
      @NonNull TextView sendSms, @NonNull QMUIRoundButton submit, @NonNull QMUITopBar topbar,
      @NonNull TextView tvPrincipalPerson) {
    this.rootView = rootView;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAntBalancePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAntBalancePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; the given parent only shapes its layout params, and attaching
    // happens explicitly when the flag is true.
    View root = inflater.inflate(R.layout.fragment_ant_balance_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAntBalancePayBinding bind(@NonNull View rootView) {
    // Always the ID of the lookup in progress, so after a break it is the first required view that
    // was absent.
    int id;
    missingId: {
      // IDs such as money and submit are also used in other layouts; findViewById searches only
      // under this root, so lookups here never reach views in other trees.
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

      // All seven lookups must succeed to get here; a root that is not a RelativeLayout throws
      // ClassCastException at the cast.
      return new FragmentAntBalancePayBinding((RelativeLayout) rootView, authCode, money,
          principalPhone, sendSms, submit, topbar, tvPrincipalPerson);
    }
    // Looked up only after a break, for example "com.rennelia.app:id/send_sms" when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
