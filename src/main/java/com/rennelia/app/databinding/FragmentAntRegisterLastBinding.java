/*
 * Binds the fragment_ant_register_last layout to final fields: three UploadButtonView widgets,
 * three EditText fields, a round submit button and a top bar under a RelativeLayout root. The
 * inflate overloads produce the tree and pass it to bind. bind looks the children up by ID in a
 * fixed order and returns a complete binding, or throws with the name of the first missing one.
 * The three upload IDs match those in fragment_ant_kyb_match, but each binding searches only its
 * own root.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;
import com.rennelia.app.view.UploadButtonView;

public final class FragmentAntRegisterLastBinding implements ViewBinding {
  /**
   * bind fills this by casting the supplied view to RelativeLayout, so the layout's top element
   * must be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UploadButtonView companyAuthorization;

  @NonNull
  public final UploadButtonView companyAvatar;

  @NonNull
  public final UploadButtonView companyCert;

  @NonNull
  public final EditText isvOrgId;

  @NonNull
  public final EditText merchantId;

  @NonNull
  public final EditText outTradeNo;

  @NonNull
  public final QMUIRoundButton submit;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentAntRegisterLastBinding(@NonNull RelativeLayout rootView,
      @NonNull UploadButtonView companyAuthorization, @NonNull UploadButtonView companyAvatar,
      @NonNull UploadButtonView companyCert, @NonNull EditText isvOrgId,
      @NonNull EditText merchantId, @NonNull EditText outTradeNo,
      @NonNull QMUIRoundButton submit, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.companyAuthorization = companyAuthorization;
    this.companyAvatar = companyAvatar;
    this.companyCert = companyCert;
    this.isvOrgId = isvOrgId;
    this.merchantId = merchantId;
    this.outTradeNo = outTradeNo;
    this.submit = submit;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAntRegisterLastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAntRegisterLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, parent.addView does it, so
    // the parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_ant_register_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAntRegisterLastBinding bind(@NonNull View rootView) {
    // Reassigned before each of the eight lookups; after a break it equals the ID that failed,
    // which the code after the block reports.
    int id;
    missingId: {
      // The first null lookup ends the search. For example, with the upload views and isv_org_id
      // present but merchant_id absent, the error names merchant_id and the last three IDs are
      // never checked.
      id = R.id.company_authorization;
      UploadButtonView companyAuthorization = rootView.findViewById(id);
      if (companyAuthorization == null) {
        break missingId;
      }

      id = R.id.company_avatar;
      UploadButtonView companyAvatar = rootView.findViewById(id);
      if (companyAvatar == null) {
        break missingId;
      }

      id = R.id.company_cert;
      UploadButtonView companyCert = rootView.findViewById(id);
      if (companyCert == null) {
        break missingId;
      }

      id = R.id.isv_org_id;
      EditText isvOrgId = rootView.findViewById(id);
      if (isvOrgId == null) {
        break missingId;
      }

      id = R.id.merchant_id;
      EditText merchantId = rootView.findViewById(id);
      if (merchantId == null) {
        break missingId;
      }

      id = R.id.out_trade_no;
      EditText outTradeNo = rootView.findViewById(id);
      if (outTradeNo == null) {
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

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentAntRegisterLastBinding((RelativeLayout) rootView, companyAuthorization,
          companyAvatar, companyCert, isvOrgId, merchantId, outTradeNo, submit, topbar);
    }
    // Turns the numeric ID into its full resource name, for example
    // "com.rennelia.app:id/merchant_id".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor the inflate overloads declare it, and it
    // reaches the caller of inflate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
