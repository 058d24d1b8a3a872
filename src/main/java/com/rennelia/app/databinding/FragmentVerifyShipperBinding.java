/*
 * Holds typed references to the views in the fragment_verify_shipper layout, rooted in a
 * RelativeLayout. Both inflate overloads inflate that layout without attaching it during
 * inflation, add it to the parent afterwards when asked, and delegate to bind. bind checks the
 * twelve required ids in a fixed order, and only then casts the root and calls the private
 * constructor. So a returned object never holds a null view, and the first absent id ends the
 * search with a NullPointerException.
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
import com.rennelia.app.view.UploadButtonView;

/**
 * The fields are final and set once, so a binding stays tied to the one tree it was built from;
 * inflating again yields a new instance with new views.
 */
public final class FragmentVerifyShipperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText companyAddress;

  /**
   * A TextView, not an EditText like the other company text fields, so EditText-only methods are
   * not available through this field.
   */
  @NonNull
  public final TextView companyArea;

  /**
   * The first of three UploadButtonView fields, with companyAvatar and companyCert.
   */
  @NonNull
  public final UploadButtonView companyAuthorization;

  @NonNull
  public final UploadButtonView companyAvatar;

  @NonNull
  public final UploadButtonView companyCert;

  @NonNull
  public final EditText companyName;

  @NonNull
  public final EditText companyNo;

  @NonNull
  public final EditText legalPersonCertificateName;

  @NonNull
  public final EditText legalPersonCertificateNo;

  @NonNull
  public final QMUIRoundButton submit;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tvChangeShipper;

  /**
   * Stores the views exactly as bind passes them, in the order they were found. It does no checks
   * of its own, and being private it can only be reached through bind.
   */
  private FragmentVerifyShipperBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText companyAddress, @NonNull TextView companyArea,
      @NonNull UploadButtonView companyAuthorization,
      @NonNull UploadButtonView companyAvatar, @NonNull UploadButtonView companyCert,
      @NonNull EditText companyName, @NonNull EditText companyNo,
      @NonNull EditText legalPersonCertificateName,
      @NonNull EditText legalPersonCertificateNo, @NonNull QMUIRoundButton submit,
      @NonNull QMUITopBar topbar, @NonNull TextView tvChangeShipper) {
    this.rootView = rootView;
    this.companyAddress = companyAddress;
    this.companyArea = companyArea;
    this.companyAuthorization = companyAuthorization;
    this.companyAvatar = companyAvatar;
    this.companyCert = companyCert;
    this.companyName = companyName;
    this.companyNo = companyNo;
    this.legalPersonCertificateName = legalPersonCertificateName;
    this.legalPersonCertificateNo = legalPersonCertificateNo;
    this.submit = submit;
    this.topbar = topbar;
    this.tvChangeShipper = tvChangeShipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyShipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while leaving attach false lets the inflater read the parent's layout params
   * for the root, yet still return the root itself, which bind needs. addView then attaches it
   * when attachToParent is true, which fails if parent is null.
   */
  @NonNull
  public static FragmentVerifyShipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verify_shipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids under rootView, including one not created by
   * inflate. For example, if company_cert and submit are both absent, the company_cert lookup
   * comes first and the error names it.
   */
  @NonNull
  public static FragmentVerifyShipperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.company_address;
      EditText companyAddress = rootView.findViewById(id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.company_area;
      TextView companyArea = rootView.findViewById(id);
      if (companyArea == null) {
        break missingId;
      }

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

      id = R.id.company_name;
      EditText companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_no;
      EditText companyNo = rootView.findViewById(id);
      if (companyNo == null) {
        break missingId;
      }

      id = R.id.legal_person_certificate_name;
      EditText legalPersonCertificateName = rootView.findViewById(id);
      if (legalPersonCertificateName == null) {
        break missingId;
      }

      id = R.id.legal_person_certificate_no;
      EditText legalPersonCertificateNo = rootView.findViewById(id);
      if (legalPersonCertificateNo == null) {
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

      id = R.id.tv_change_shipper;
      TextView tvChangeShipper = rootView.findViewById(id);
      if (tvChangeShipper == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only here, after all twelve lookups, so a root of another
      // type is reported as a ClassCastException instead of a missing view.
      return new FragmentVerifyShipperBinding((RelativeLayout) rootView, companyAddress, companyArea,
          companyAuthorization, companyAvatar, companyCert, companyName, companyNo,
          legalPersonCertificateName, legalPersonCertificateNo, submit, topbar, tvChangeShipper);
    }
    // Only reached on a break. The resource name, such as com.rennelia.app:id/company_cert, makes
    // the failing id readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
