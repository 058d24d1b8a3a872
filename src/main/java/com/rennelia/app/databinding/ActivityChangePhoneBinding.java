/*
 * Binds the change-phone layout to eight typed fields, covering input fields for a captcha, a new
 * phone and a repeated password, two send controls, a round submit button and a top bar. inflate
 * creates the view tree and hands its root to bind. bind looks up each id in a fixed order and
 * builds the binding only if every one is found, otherwise it throws with the first missing id's
 * name.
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

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText captcha;

  @NonNull
  public final EditText newPhone;

  @NonNull
  public final TextView phone;

  @NonNull
  public final EditText repassword;

  @NonNull
  public final TextView sendNew;

  @NonNull
  public final TextView sendSms;

  @NonNull
  public final QMUIRoundButton submit;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private: instances come only from bind, which has already checked each view for null.
   */
  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText captcha,
      @NonNull EditText newPhone, @NonNull TextView phone, @NonNull EditText repassword,
      @NonNull TextView sendNew, @NonNull TextView sendSms, @NonNull QMUIRoundButton submit,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.captcha = captcha;
    this.newPhone = newPhone;
    this.phone = phone;
    this.repassword = repassword;
    this.sendNew = sendNew;
    this.sendSms = sendSms;
    this.submit = submit;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout's root as the returned view. The parent, when given,
    // only supplies its layout params.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    // A null parent combined with a true flag makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves its id in "id".
    int id;
    // Any missing view skips the rest of this block, and the later lookups do not run.
    missingId: {
      id = R.id.captcha;
      EditText captcha = rootView.findViewById(id);
      if (captcha == null) {
        break missingId;
      }

      id = R.id.new_phone;
      EditText newPhone = rootView.findViewById(id);
      if (newPhone == null) {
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

      id = R.id.send_new;
      TextView sendNew = rootView.findViewById(id);
      if (sendNew == null) {
        break missingId;
      }

      id = R.id.send_sms;
      TextView sendSms = rootView.findViewById(id);
      if (sendSms == null) {
        break missingId;
      }

      id = R.id.submit;
      // submit must be a QMUIRoundButton here; a plain button under this id throws
      // ClassCastException at this assignment.
      QMUIRoundButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, captcha, newPhone, phone,
          repassword, sendNew, sendSms, submit, topbar);
    }
    // id still holds the value that failed. For example, if new_phone is absent, the message names
    // the new_phone id and nothing after it in the order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
