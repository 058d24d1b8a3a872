/*
 * Binds the change-user-type layout to thirteen typed fields: five radio buttons, captcha and
 * phone inputs, text views, a round submit button and a top bar. Both inflate overloads end in
 * bind. bind walks the ids in a fixed order, then either constructs the binding with every view
 * found or throws naming the first id that is absent. The private constructor only stores what
 * bind found.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;

public final class ActivityChangeUserTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText captcha;

  @NonNull
  public final RadioButton driver;

  @NonNull
  public final RadioButton fuwu;

  @NonNull
  public final TextView login;

  @NonNull
  public final EditText phone;

  @NonNull
  public final RadioButton railwayLine;

  @NonNull
  public final TextView sendSms;

  @NonNull
  public final RadioButton shipper;

  @NonNull
  public final RadioButton station;

  @NonNull
  public final QMUIRoundButton submit;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tvPrivacyProtocol;

  @NonNull
  public final TextView tvUserProtocol;

  /**
   * Takes the root plus thirteen views, in the same order bind passes them; every one is non-null
   * by then.
   */
  private ActivityChangeUserTypeBinding(@NonNull LinearLayout rootView, @NonNull EditText captcha,
      @NonNull RadioButton driver, @NonNull RadioButton fuwu, @NonNull TextView login,
      @NonNull EditText phone, @NonNull RadioButton railwayLine, @NonNull TextView sendSms,
      @NonNull RadioButton shipper, @NonNull RadioButton station, @NonNull QMUIRoundButton submit,
      @NonNull QMUITopBar topbar, @NonNull TextView tvPrivacyProtocol,
      @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.captcha = captcha;
    this.driver = driver;
    this.fuwu = fuwu;
    this.login = login;
    this.phone = phone;
    this.railwayLine = railwayLine;
    this.sendSms = sendSms;
    this.shipper = shipper;
    this.station = station;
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
  public static ActivityChangeUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and has no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is inflated detached. Attaching, if any, happens in the next step, so bind
    // always sees that root.
    View root = inflater.inflate(R.layout.activity_change_user_type, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeUserTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves its id in "id".
    int id;
    // Thirteen lookups run in order, and the first null jumps to the error path. The ones after it
    // are never tried, so a later missing view stays unreported until the earlier one is fixed.
    missingId: {
      id = R.id.captcha;
      EditText captcha = rootView.findViewById(id);
      if (captcha == null) {
        break missingId;
      }

      id = R.id.driver;
      // Each radio-button id must hold a RadioButton; a view of another type throws
      // ClassCastException at the assignment.
      RadioButton driver = rootView.findViewById(id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.fuwu;
      RadioButton fuwu = rootView.findViewById(id);
      if (fuwu == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.railway_line;
      RadioButton railwayLine = rootView.findViewById(id);
      if (railwayLine == null) {
        break missingId;
      }

      id = R.id.send_sms;
      TextView sendSms = rootView.findViewById(id);
      if (sendSms == null) {
        break missingId;
      }

      id = R.id.shipper;
      RadioButton shipper = rootView.findViewById(id);
      if (shipper == null) {
        break missingId;
      }

      id = R.id.station;
      RadioButton station = rootView.findViewById(id);
      if (station == null) {
        break missingId;
      }

      id = R.id.submit;
      // Unlike some screens, submit here must be a QMUIRoundButton.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityChangeUserTypeBinding((LinearLayout) rootView, captcha, driver, fuwu,
          login, phone, railwayLine, sendSms, shipper, station, submit, topbar, tvPrivacyProtocol,
          tvUserProtocol);
    }
    // If, say, only tv_user_protocol is missing, every earlier lookup succeeds and the message
    // names that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
