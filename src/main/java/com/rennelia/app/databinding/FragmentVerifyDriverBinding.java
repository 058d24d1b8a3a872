/*
 * Gives typed access to the views of the fragment_verify_driver layout. Callers use either inflate
 * overload, which inflates the layout and hands its root to bind, or call bind directly on a view
 * tree that already exists. bind looks up every required id in a fixed order under the root. It
 * builds the object only when all of them are found; otherwise it throws a NullPointerException
 * naming the first id it could not find. After construction the public fields and getRoot keep
 * returning the same view instances.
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

import com.parkingwang.keyboard.view.InputView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;
import com.rennelia.app.view.UploadButtonView;

/**
 * Instances come only from bind through the private constructor, so every field below refers to a
 * view that bind found under the root.
 */
public final class FragmentVerifyDriverBinding implements ViewBinding {
  /**
   * The root of the inflated tree. bind casts the passed view to RelativeLayout only after every
   * lookup succeeds, so a root of another type fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText driverAddress;

  @NonNull
  public final EditText driverBirthday;

  /**
   * One of five UploadButtonView fields in this binding, with drivingLicense, truckCertLicense and
   * the two vehicle licence sides; each is required like any other view.
   */
  @NonNull
  public final UploadButtonView driverCertLicense;

  @NonNull
  public final EditText driverCertNo;

  @NonNull
  public final EditText driverExpiryDate;

  @NonNull
  public final EditText driverLevel;

  @NonNull
  public final EditText driverLicenseNo;

  @NonNull
  public final EditText driverName;

  @NonNull
  public final EditText driverSex;

  @NonNull
  public final UploadButtonView drivingLicense;

  @NonNull
  public final EditText engineNo;

  /**
   * A plain LinearLayout container that is required like every other id, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final LinearLayout llShowDriverLicense;

  @NonNull
  public final LinearLayout llShowVehicleLicense;

  @NonNull
  public final EditText model;

  @NonNull
  public final EditText owner;

  @NonNull
  public final QMUIRoundButton submit;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final UploadButtonView truckCertLicense;

  @NonNull
  public final EditText truckCertNo;

  /**
   * Declared as InputView rather than EditText. bind assigns the lookup result to this type, so a
   * different widget under truck_no fails with a ClassCastException inside bind, not with the
   * missing-view error.
   */
  @NonNull
  public final InputView truckNo;

  /**
   * A TextView rather than an EditText like the neighbouring fields, so EditText-only methods are
   * not available through this field.
   */
  @NonNull
  public final TextView truckType;

  @NonNull
  public final TextView tvChangeDriver;

  @NonNull
  public final EditText useCharacter;

  @NonNull
  public final UploadButtonView vehicleLicenseBack;

  @NonNull
  public final UploadButtonView vehicleLicenseFront;

  @NonNull
  public final EditText vehicleType;

  @NonNull
  public final EditText vin;

  /**
   * Takes the views in the same order bind finds them. It only stores references and checks
   * nothing, so it depends on bind having rejected nulls first.
   */
  private FragmentVerifyDriverBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText driverAddress, @NonNull EditText driverBirthday,
      @NonNull UploadButtonView driverCertLicense, @NonNull EditText driverCertNo,
      @NonNull EditText driverExpiryDate, @NonNull EditText driverLevel,
      @NonNull EditText driverLicenseNo, @NonNull EditText driverName, @NonNull EditText driverSex,
      @NonNull UploadButtonView drivingLicense, @NonNull EditText engineNo,
      @NonNull LinearLayout llShowDriverLicense, @NonNull LinearLayout llShowVehicleLicense,
      @NonNull EditText model, @NonNull EditText owner, @NonNull QMUIRoundButton submit,
      @NonNull QMUITopBar topbar, @NonNull UploadButtonView truckCertLicense,
      @NonNull EditText truckCertNo, @NonNull InputView truckNo, @NonNull TextView truckType,
      @NonNull TextView tvChangeDriver, @NonNull EditText useCharacter,
      @NonNull UploadButtonView vehicleLicenseBack, @NonNull UploadButtonView vehicleLicenseFront,
      @NonNull EditText vehicleType, @NonNull EditText vin) {
    this.rootView = rootView;
    this.driverAddress = driverAddress;
    this.driverBirthday = driverBirthday;
    this.driverCertLicense = driverCertLicense;
    this.driverCertNo = driverCertNo;
    this.driverExpiryDate = driverExpiryDate;
    this.driverLevel = driverLevel;
    this.driverLicenseNo = driverLicenseNo;
    this.driverName = driverName;
    this.driverSex = driverSex;
    this.drivingLicense = drivingLicense;
    this.engineNo = engineNo;
    this.llShowDriverLicense = llShowDriverLicense;
    this.llShowVehicleLicense = llShowVehicleLicense;
    this.model = model;
    this.owner = owner;
    this.submit = submit;
    this.topbar = topbar;
    this.truckCertLicense = truckCertLicense;
    this.truckCertNo = truckCertNo;
    this.truckNo = truckNo;
    this.truckType = truckType;
    this.tvChangeDriver = tvChangeDriver;
    this.useCharacter = useCharacter;
    this.vehicleLicenseBack = vehicleLicenseBack;
    this.vehicleLicenseFront = vehicleLicenseFront;
    this.vehicleType = vehicleType;
    this.vin = vin;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left
   * unattached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentVerifyDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach stays
    // false, so the call returns the layout root, not the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_verify_driver, parent, false);
    // When this is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids, since findViewById searches the view and its
   * descendants. The lookups run top to bottom, so if both driver_name and vin are missing, the
   * error names driver_name because it is checked first.
   */
  @NonNull
  public static FragmentVerifyDriverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.driver_address;
      EditText driverAddress = rootView.findViewById(id);
      if (driverAddress == null) {
        break missingId;
      }

      id = R.id.driver_birthday;
      EditText driverBirthday = rootView.findViewById(id);
      if (driverBirthday == null) {
        break missingId;
      }

      id = R.id.driver_cert_license;
      UploadButtonView driverCertLicense = rootView.findViewById(id);
      if (driverCertLicense == null) {
        break missingId;
      }

      id = R.id.driver_cert_no;
      EditText driverCertNo = rootView.findViewById(id);
      if (driverCertNo == null) {
        break missingId;
      }

      id = R.id.driver_expiry_date;
      EditText driverExpiryDate = rootView.findViewById(id);
      if (driverExpiryDate == null) {
        break missingId;
      }

      id = R.id.driver_level;
      EditText driverLevel = rootView.findViewById(id);
      if (driverLevel == null) {
        break missingId;
      }

      id = R.id.driver_license_no;
      EditText driverLicenseNo = rootView.findViewById(id);
      if (driverLicenseNo == null) {
        break missingId;
      }

      id = R.id.driver_name;
      EditText driverName = rootView.findViewById(id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.driver_sex;
      EditText driverSex = rootView.findViewById(id);
      if (driverSex == null) {
        break missingId;
      }

      id = R.id.driving_license;
      UploadButtonView drivingLicense = rootView.findViewById(id);
      if (drivingLicense == null) {
        break missingId;
      }

      id = R.id.engine_no;
      EditText engineNo = rootView.findViewById(id);
      if (engineNo == null) {
        break missingId;
      }

      id = R.id.ll_show_driver_license;
      LinearLayout llShowDriverLicense = rootView.findViewById(id);
      if (llShowDriverLicense == null) {
        break missingId;
      }

      id = R.id.ll_show_vehicle_license;
      LinearLayout llShowVehicleLicense = rootView.findViewById(id);
      if (llShowVehicleLicense == null) {
        break missingId;
      }

      id = R.id.model;
      EditText model = rootView.findViewById(id);
      if (model == null) {
        break missingId;
      }

      id = R.id.owner;
      EditText owner = rootView.findViewById(id);
      if (owner == null) {
        break missingId;
      }

      // The submit and topbar ids also appear in other bindings. The search is limited to
      // rootView's tree, so the match comes from this layout.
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

      id = R.id.truck_cert_license;
      UploadButtonView truckCertLicense = rootView.findViewById(id);
      if (truckCertLicense == null) {
        break missingId;
      }

      id = R.id.truck_cert_no;
      EditText truckCertNo = rootView.findViewById(id);
      if (truckCertNo == null) {
        break missingId;
      }

      id = R.id.truck_no;
      InputView truckNo = rootView.findViewById(id);
      if (truckNo == null) {
        break missingId;
      }

      id = R.id.truck_type;
      TextView truckType = rootView.findViewById(id);
      if (truckType == null) {
        break missingId;
      }

      id = R.id.tv_change_driver;
      TextView tvChangeDriver = rootView.findViewById(id);
      if (tvChangeDriver == null) {
        break missingId;
      }

      id = R.id.use_character;
      EditText useCharacter = rootView.findViewById(id);
      if (useCharacter == null) {
        break missingId;
      }

      id = R.id.vehicle_license_back;
      UploadButtonView vehicleLicenseBack = rootView.findViewById(id);
      if (vehicleLicenseBack == null) {
        break missingId;
      }

      id = R.id.vehicle_license_front;
      UploadButtonView vehicleLicenseFront = rootView.findViewById(id);
      if (vehicleLicenseFront == null) {
        break missingId;
      }

      id = R.id.vehicle_type;
      EditText vehicleType = rootView.findViewById(id);
      if (vehicleType == null) {
        break missingId;
      }

      id = R.id.vin;
      EditText vin = rootView.findViewById(id);
      if (vin == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned a view; the root cast is the last step that can
      // fail.
      return new FragmentVerifyDriverBinding((RelativeLayout) rootView, driverAddress,
          driverBirthday, driverCertLicense, driverCertNo, driverExpiryDate, driverLevel,
          driverLicenseNo, driverName, driverSex, drivingLicense, engineNo, llShowDriverLicense,
          llShowVehicleLicense, model, owner, submit, topbar, truckCertLicense, truckCertNo, truckNo,
          truckType, tvChangeDriver, useCharacter, vehicleLicenseBack, vehicleLicenseFront,
          vehicleType, vin);
    }
    // Only reached after a break. The name has the form package:type/entry, for example
    // com.rennelia.app:id/driver_address, so the message shows the layout id rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch by type must catch that.
    // The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
