/*
 * Binds the register layout, giving callers the phone, captcha and referrer EditTexts, the login,
 * send-sms and two protocol TextViews, a QMUIRoundButton and a QMUITopBar. inflate creates the
 * hierarchy from R.layout.activity_register and hands its root to bind. bind resolves each id in
 * order and throws on the first one absent, so a binding is produced only when the layout has all
 * of them.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText captcha;

  @NonNull
  public final TextView login;

  /**
   * An EditText here, whereas the password layout binds a TextView under the same phone id, so
   * code moving between the two screens cannot share the field type.
   */
  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText referrer;

  @NonNull
  public final TextView sendSms;

  /**
   * A QMUIRoundButton rather than the TextView that the other layouts bind under the submit id;
   * bind's assignment casts to this class.
   */
  @NonNull
  public final QMUIRoundButton submit;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tvPrivacyProtocol;

  @NonNull
  public final TextView tvUserProtocol;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText captcha,
      @NonNull TextView login, @NonNull EditText phone, @NonNull EditText referrer,
      @NonNull TextView sendSms, @NonNull QMUIRoundButton submit, @NonNull QMUITopBar topbar,
      @NonNull TextView tvPrivacyProtocol, @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.captcha = captcha;
    this.login = login;
    this.phone = phone;
    this.referrer = referrer;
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
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching is done here, not by the inflater, because inflating with attach on would return
    // the parent and bind would then search from the wrong root. parent must be non-null when this
    // branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of lookups decides the reported id: if login and referrer are both absent, login,
    // checked second, is the one named.
    missingId: {
      id = R.id.captcha;
      EditText captcha = rootView.findViewById(id);
      if (captcha == null) {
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

      id = R.id.referrer;
      EditText referrer = rootView.findViewById(id);
      if (referrer == null) {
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

      // Reached only when all nine lookups found a view; the cast needs the root to be a
      // LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, captcha, login, phone, referrer,
          sendSms, submit, topbar, tvPrivacyProtocol, tvUserProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
