/*
 * Wraps the fragment_ant_register_one layout, whose root is a RelativeLayout, in typed references
 * to its child views. Both inflate methods build the view tree and hand it to bind; bind finds
 * each required child by id and passes them to the private constructor; getRoot returns the top of
 * the tree. Callers then read the public fields directly instead of searching the tree again. A
 * tree that lacks any expected id never yields an instance, because bind throws instead.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;
import com.rennelia.app.view.UploadButtonView;

public final class FragmentAntRegisterOneBinding implements ViewBinding {
  /**
   * Top of the bound tree; it is a RelativeLayout because bind casts the view it receives to that
   * type before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set only in the private constructor, and only bind calls it after every
   * lookup has succeeded, so no field is null once an instance exists.
   */
  @NonNull
  public final EditText address;

  @NonNull
  public final EditText alias;

  @NonNull
  public final LinearLayout aliasWrap;

  @NonNull
  public final TextView areaName;

  @NonNull
  public final EditText bussAuthNum;

  @NonNull
  public final LinearLayout bussAuthNumWrap;

  @NonNull
  public final UploadButtonView certPhotoA;

  @NonNull
  public final UploadButtonView certPhotoB;

  @NonNull
  public final EditText contactMobile;

  @NonNull
  public final EditText contactName;

  @NonNull
  public final EditText email;

  @NonNull
  public final UploadButtonView industryLicensePhoto;

  @NonNull
  public final EditText legalPerson;

  @NonNull
  public final LinearLayout legalPersonWrap;

  @NonNull
  public final UploadButtonView licensePhoto;

  @NonNull
  public final EditText principalCertNo;

  @NonNull
  public final EditText principalMobile;

  @NonNull
  public final EditText principalPerson;

  @NonNull
  public final EditText servicePhoneNo;

  @NonNull
  public final UploadButtonView shopEntrancePhoto;

  @NonNull
  public final UploadButtonView shopPhoto;

  @NonNull
  public final QMUIRoundButton submit;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tvPrincipalCertNo;

  @NonNull
  public final TextView tvPrincipalPerson;

  /**
   * Stores the references without checking them. The argument order must match the call at the end
   * of bind, because many parameters share a type such as EditText or UploadButtonView. Swapping
   * two of them would still compile but would bind fields to the wrong views.
   */
  private FragmentAntRegisterOneBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText address, @NonNull EditText alias, @NonNull LinearLayout aliasWrap,
      @NonNull TextView areaName, @NonNull EditText bussAuthNum,
      @NonNull LinearLayout bussAuthNumWrap, @NonNull UploadButtonView certPhotoA,
      @NonNull UploadButtonView certPhotoB, @NonNull EditText contactMobile,
      @NonNull EditText contactName, @NonNull EditText email,
      @NonNull UploadButtonView industryLicensePhoto, @NonNull EditText legalPerson,
      @NonNull LinearLayout legalPersonWrap, @NonNull UploadButtonView licensePhoto,
      @NonNull EditText principalCertNo, @NonNull EditText principalMobile,
      @NonNull EditText principalPerson, @NonNull EditText servicePhoneNo,
      @NonNull UploadButtonView shopEntrancePhoto, @NonNull UploadButtonView shopPhoto,
      @NonNull QMUIRoundButton submit, @NonNull QMUITopBar topbar,
      @NonNull TextView tvPrincipalCertNo, @NonNull TextView tvPrincipalPerson) {
    this.rootView = rootView;
    this.address = address;
    this.alias = alias;
    this.aliasWrap = aliasWrap;
    this.areaName = areaName;
    this.bussAuthNum = bussAuthNum;
    this.bussAuthNumWrap = bussAuthNumWrap;
    this.certPhotoA = certPhotoA;
    this.certPhotoB = certPhotoB;
    this.contactMobile = contactMobile;
    this.contactName = contactName;
    this.email = email;
    this.industryLicensePhoto = industryLicensePhoto;
    this.legalPerson = legalPerson;
    this.legalPersonWrap = legalPersonWrap;
    this.licensePhoto = licensePhoto;
    this.principalCertNo = principalCertNo;
    this.principalMobile = principalMobile;
    this.principalPerson = principalPerson;
    this.servicePhoneNo = servicePhoneNo;
    this.shopEntrancePhoto = shopEntrancePhoto;
    this.shopPhoto = shopPhoto;
    this.submit = submit;
    this.topbar = topbar;
    this.tvPrincipalCertNo = tvPrincipalCertNo;
    this.tvPrincipalPerson = tvPrincipalPerson;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, not a copy and not a freshly inflated tree.
    return rootView;
  }

  @NonNull
  public static FragmentAntRegisterOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a parent; the
    // caller places it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAntRegisterOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // that suit parent's type, while the attach step is left to the check below.
    View root = inflater.inflate(R.layout.fragment_ant_register_one, parent, false);
    // Setting attachToParent to true requires a non-null parent; with a null parent, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAntRegisterOneBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // The ids are checked in alphabetical order of their names. If both alias and email are
    // absent, for example, the exception names alias, because alias is checked earlier and the
    // break skips every later lookup.
    missingId: {
      id = R.id.address;
      // findViewById searches rootView and its descendants. Its result is cast to the declared
      // type at this assignment, so a view that has this id but another class throws
      // ClassCastException here rather than taking the break.
      EditText address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.alias;
      EditText alias = rootView.findViewById(id);
      if (alias == null) {
        break missingId;
      }

      id = R.id.alias_wrap;
      LinearLayout aliasWrap = rootView.findViewById(id);
      if (aliasWrap == null) {
        break missingId;
      }

      id = R.id.area_name;
      TextView areaName = rootView.findViewById(id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.buss_auth_num;
      EditText bussAuthNum = rootView.findViewById(id);
      if (bussAuthNum == null) {
        break missingId;
      }

      id = R.id.buss_auth_num_wrap;
      LinearLayout bussAuthNumWrap = rootView.findViewById(id);
      if (bussAuthNumWrap == null) {
        break missingId;
      }

      id = R.id.cert_photo_a;
      UploadButtonView certPhotoA = rootView.findViewById(id);
      if (certPhotoA == null) {
        break missingId;
      }

      id = R.id.cert_photo_b;
      UploadButtonView certPhotoB = rootView.findViewById(id);
      if (certPhotoB == null) {
        break missingId;
      }

      id = R.id.contact_mobile;
      EditText contactMobile = rootView.findViewById(id);
      if (contactMobile == null) {
        break missingId;
      }

      id = R.id.contact_name;
      EditText contactName = rootView.findViewById(id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.industry_license_photo;
      UploadButtonView industryLicensePhoto = rootView.findViewById(id);
      if (industryLicensePhoto == null) {
        break missingId;
      }

      id = R.id.legal_person;
      EditText legalPerson = rootView.findViewById(id);
      if (legalPerson == null) {
        break missingId;
      }

      id = R.id.legal_person_wrap;
      LinearLayout legalPersonWrap = rootView.findViewById(id);
      if (legalPersonWrap == null) {
        break missingId;
      }

      id = R.id.license_photo;
      UploadButtonView licensePhoto = rootView.findViewById(id);
      if (licensePhoto == null) {
        break missingId;
      }

      id = R.id.principal_cert_no;
      EditText principalCertNo = rootView.findViewById(id);
      if (principalCertNo == null) {
        break missingId;
      }

      id = R.id.principal_mobile;
      EditText principalMobile = rootView.findViewById(id);
      if (principalMobile == null) {
        break missingId;
      }

      id = R.id.principal_person;
      EditText principalPerson = rootView.findViewById(id);
      if (principalPerson == null) {
        break missingId;
      }

      id = R.id.service_phone_no;
      EditText servicePhoneNo = rootView.findViewById(id);
      if (servicePhoneNo == null) {
        break missingId;
      }

      id = R.id.shop_entrance_photo;
      UploadButtonView shopEntrancePhoto = rootView.findViewById(id);
      if (shopEntrancePhoto == null) {
        break missingId;
      }

      id = R.id.shop_photo;
      UploadButtonView shopPhoto = rootView.findViewById(id);
      if (shopPhoto == null) {
        break missingId;
      }

      id = R.id.submit;
      // The QMUI types are checked the same way: a view of another class under the submit id fails
      // the cast instead of being treated as missing.
      QMUIRoundButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_principal_cert_no;
      TextView tvPrincipalCertNo = rootView.findViewById(id);
      if (tvPrincipalCertNo == null) {
        break missingId;
      }

      id = R.id.tv_principal_person;
      TextView tvPrincipalPerson = rootView.findViewById(id);
      if (tvPrincipalPerson == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast requires the layout's root to be
      // a RelativeLayout; any other root class throws ClassCastException at this point.
      return new FragmentAntRegisterOneBinding((RelativeLayout) rootView, address, alias, aliasWrap,
          areaName, bussAuthNum, bussAuthNumWrap, certPhotoA, certPhotoB, contactMobile, contactName,
          email, industryLicensePhoto, legalPerson, legalPersonWrap, licensePhoto, principalCertNo,
          principalMobile, principalPerson, servicePhoneNo, shopEntrancePhoto, shopPhoto, submit,
          topbar, tvPrincipalCertNo, tvPrincipalPerson);
    }
    // Gives the full resource name, so the message reads e.g. "Missing required view with ID:
    // com.rennelia.app:id/address".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes through bind and both inflate methods
    // without being declared, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
