/*
 * Binds the login layout to typed fields: the phone and captcha inputs, the send-SMS and register
 * texts, a QMUIRoundButton submit button, the topbar and two protocol text views. The inflate
 * overloads inflate the layout and pass the root to bind. bind searches for the eight children one
 * by one and, at the first one missing, stops and throws a NullPointerException naming that ID. A
 * binding is built only when all eight children are present, so its fields hold no nulls.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText captcha;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView reg;

  @NonNull
  public final TextView sendSms;

  @NonNull
  public final QMUIRoundButton submit;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tvPrivacyProtocol;

  @NonNull
  public final TextView tvUserProtocol;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText captcha,
      @NonNull EditText phone, @NonNull TextView reg, @NonNull TextView sendSms,
      @NonNull QMUIRoundButton submit, @NonNull QMUITopBar topbar,
      @NonNull TextView tvPrivacyProtocol, @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.captcha = captcha;
    this.phone = phone;
    this.reg = reg;
    this.sendSms = sendSms;
    this.submit = submit;
    this.topbar = topbar;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching. When attachToParent is true, addView
    // attaches the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so if both captcha and phone are missing, the message
    // names captcha, the first ID tried.
    missingId: {
      id = R.id.captcha;
      EditText captcha = rootView.findViewById(id);
      if (captcha == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.reg;
      TextView reg = rootView.findViewById(id);
      if (reg == null) {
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

      id = R.id.tv_privacy_protocol;
      TextView tvPrivacyProtocol = rootView.findViewById(id);
      if (tvPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = rootView.findViewById(id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new ActivityLoginBinding((LinearLayout) rootView, captcha, phone, reg, sendSms,
          submit, topbar, tvPrivacyProtocol, tvUserProtocol);
    }
    // getResourceName converts the int ID left by the failed step into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
