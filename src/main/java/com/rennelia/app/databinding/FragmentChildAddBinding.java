/*
 * Holds the views of the child add screen: name, phone and captcha inputs, a send_sms text, a
 * submit text and a top bar. inflate builds the layout and calls bind. bind finds six children by
 * id in order and reuses the root as topbarWrap, returning the filled object or throwing with the
 * name of the first missing id.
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

public final class FragmentChildAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText captcha;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView sendSms;

  @NonNull
  public final TextView submit;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Same object as the root: bind sets it from the root view, not from a lookup.
   */
  @NonNull
  public final LinearLayout topbarWrap;

  private FragmentChildAddBinding(@NonNull LinearLayout rootView, @NonNull EditText captcha,
      @NonNull EditText name, @NonNull EditText phone, @NonNull TextView sendSms,
      @NonNull TextView submit, @NonNull QMUITopBar topbar, @NonNull LinearLayout topbarWrap) {
    this.rootView = rootView;
    this.captcha = captcha;
    this.name = name;
    this.phone = phone;
    this.sendSms = sendSms;
    this.submit = submit;
    this.topbar = topbar;
    this.topbarWrap = topbarWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the layout root itself, and the parent only lends layout
    // parameters until the view is added below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_child_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildAddBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception after the labeled block names the view that was
    // null; if phone is absent, captcha and name pass and phone is reported.
    int id;
    missingId: {
      id = R.id.captcha;
      EditText captcha = rootView.findViewById(id);
      if (captcha == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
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

      // The root is cast here and again in the constructor call; a root that is not a LinearLayout
      // fails with ClassCastException at this line.
      LinearLayout topbarWrap = (LinearLayout) rootView;

      return new FragmentChildAddBinding((LinearLayout) rootView, captcha, name, phone, sendSms,
          submit, topbar, topbarWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
