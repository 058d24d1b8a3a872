/*
 * Gives typed access to the password-form layout: three EditText fields, the phone, send-sms and
 * submit TextViews, and a QMUITopBar. inflate builds the hierarchy from R.layout.activity_password
 * and passes it to bind, which can also be called directly on an already inflated root. bind
 * either returns a binding with every field set or throws, so no field of a returned instance is
 * null.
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
import com.rennelia.app.R;

public final class ActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText captcha;

  @NonNull
  public final EditText password;

  /**
   * Typed as TextView here, unlike the EditText bound under the same phone id in the register
   * layout, so this layout's phone view offers only TextView methods.
   */
  @NonNull
  public final TextView phone;

  @NonNull
  public final EditText repassword;

  @NonNull
  public final TextView sendSms;

  @NonNull
  public final TextView submit;

  @NonNull
  public final QMUITopBar topbar;

  private ActivityPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText captcha,
      @NonNull EditText password, @NonNull TextView phone, @NonNull EditText repassword,
      @NonNull TextView sendSms, @NonNull TextView submit, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.captcha = captcha;
    this.password = password;
    this.phone = phone;
    this.repassword = repassword;
    this.sendSms = sendSms;
    this.submit = submit;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in alphabetical order of id name, and that order decides which id is reported:
    // with both password and submit absent, the exception names password.
    missingId: {
      id = R.id.captcha;
      // findViewById is generic, so this assignment casts; a view carrying this id that is not an
      // EditText throws ClassCastException here instead of breaking out.
      EditText captcha = rootView.findViewById(id);
      if (captcha == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.repassword;
      EditText repassword = rootView.findViewById(id);
      if (repassword == null) {
        break missingId;
      }

      id = R.id.send_sms;
      TextView sendSms = rootView.findViewById(id);
      if (sendSms == null) {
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

      return new ActivityPasswordBinding((LinearLayout) rootView, captcha, password, phone,
          repassword, sendSms, submit, topbar);
    }
    // getResourceName yields the full name in package:id/entry form, for example ending in
    // id/send_sms. A missing view is reported as an error and never left as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
