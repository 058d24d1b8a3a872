/*
 * Gives fragment code typed, ready-made references to the 36 id-bearing child views of the order
 * detail layout, so they are found once rather than on every use. Both inflate overloads build
 * R.layout.fragment_order_detail and pass the new root to bind. bind looks up each view in a fixed
 * order, stops at the first one that is absent and throws, and otherwise hands them all to the
 * private constructor. Any instance that exists therefore has every field filled, and getRoot
 * returns the LinearLayout at the top of the layout.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;
import com.rennelia.app.view.InfoItemView;

/**
 * Implementing ViewBinding lets callers that only need the root view, through getRoot, handle this
 * binding the same way as any other.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set exactly once, by the constructor; each name follows its
   * layout id, so addExpressNo is the view with id add_express_no.
   */
  @NonNull
  public final TextView addExpressNo;

  @NonNull
  public final TextView addReceiptNo;

  @NonNull
  public final LinearLayout billBody;

  /**
   * The field's declared type is enforced in bind: if the view with id cargo_name is not an
   * InfoItemView, the lookup assignment fails with ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final InfoItemView cargoName;

  @NonNull
  public final TextView copyOrderNo;

  /**
   * Typed to the QMUI library's QMUIRadiusImageView, so code can use that class's methods without
   * casting.
   */
  @NonNull
  public final QMUIRadiusImageView driverAvatar;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView driverPhone;

  @NonNull
  public final TextView expressNo;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llShowOthers;

  @NonNull
  public final LinearLayout llShowReplace;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderPaper;

  @NonNull
  public final InfoItemView orderStatus;

  @NonNull
  public final LinearLayout paidList;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView receiptNo;

  @NonNull
  public final InfoItemView receiptPerson;

  @NonNull
  public final InfoItemView remark;

  @NonNull
  public final TextView route;

  @NonNull
  public final InfoItemView shipmentTime;

  @NonNull
  public final TextView submit;

  @NonNull
  public final InfoItemView time;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final InfoItemView truckAttr;

  @NonNull
  public final TextView truckNo;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvReplace;

  @NonNull
  public final TextView tvSourceInfo;

  @NonNull
  public final InfoItemView unloadTime;

  @NonNull
  public final TextView uploadExpressImage;

  @NonNull
  public final TextView uploadReceiptImage;

  @NonNull
  public final TextView uploadShipmentImage;

  private FragmentOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addExpressNo, @NonNull TextView addReceiptNo,
      @NonNull LinearLayout billBody, @NonNull InfoItemView cargoName,
      @NonNull TextView copyOrderNo, @NonNull QMUIRadiusImageView driverAvatar,
      @NonNull TextView driverName, @NonNull TextView driverPhone, @NonNull TextView expressNo,
      @NonNull ImageView ivPhone, @NonNull LinearLayout llPhone, @NonNull LinearLayout llShowOthers,
      @NonNull LinearLayout llShowReplace, @NonNull TextView orderNo, @NonNull TextView orderPaper,
      @NonNull InfoItemView orderStatus, @NonNull LinearLayout paidList, @NonNull TextView phone,
      @NonNull TextView receiptNo, @NonNull InfoItemView receiptPerson,
      @NonNull InfoItemView remark, @NonNull TextView route, @NonNull InfoItemView shipmentTime,
      @NonNull TextView submit, @NonNull InfoItemView time, @NonNull QMUITopBar topbar,
      @NonNull InfoItemView truckAttr, @NonNull TextView truckNo, @NonNull TextView tvComplaint,
      @NonNull TextView tvInsurance, @NonNull TextView tvReplace, @NonNull TextView tvSourceInfo,
      @NonNull InfoItemView unloadTime, @NonNull TextView uploadExpressImage,
      @NonNull TextView uploadReceiptImage, @NonNull TextView uploadShipmentImage) {
    this.rootView = rootView;
    this.addExpressNo = addExpressNo;
    this.addReceiptNo = addReceiptNo;
    this.billBody = billBody;
    this.cargoName = cargoName;
    this.copyOrderNo = copyOrderNo;
    this.driverAvatar = driverAvatar;
    this.driverName = driverName;
    this.driverPhone = driverPhone;
    this.expressNo = expressNo;
    this.ivPhone = ivPhone;
    this.llPhone = llPhone;
    this.llShowOthers = llShowOthers;
    this.llShowReplace = llShowReplace;
    this.orderNo = orderNo;
    this.orderPaper = orderPaper;
    this.orderStatus = orderStatus;
    this.paidList = paidList;
    this.phone = phone;
    this.receiptNo = receiptNo;
    this.receiptPerson = receiptPerson;
    this.remark = remark;
    this.route = route;
    this.shipmentTime = shipmentTime;
    this.submit = submit;
    this.time = time;
    this.topbar = topbar;
    this.truckAttr = truckAttr;
    this.truckNo = truckNo;
    this.tvComplaint = tvComplaint;
    this.tvInsurance = tvInsurance;
    this.tvReplace = tvReplace;
    this.tvSourceInfo = tvSourceInfo;
    this.unloadTime = unloadTime;
    this.uploadExpressImage = uploadExpressImage;
    this.uploadReceiptImage = uploadReceiptImage;
    this.uploadShipmentImage = uploadShipmentImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and is not
   * attached; the caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout parameters for the root; attachToParent only decides
   * whether the root is also added to that parent.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so that inflate returns the layout's own root rather than the
    // parent; bind must receive that root, both for the lookups and for the LinearLayout cast.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only one built by inflate, but the view
   * passed in must itself be a LinearLayout.
   */
  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently running, so that after a break it still names the view
    // that was not found.
    int id;
    // Each break leaves this labeled block, skips the return, and falls through to the throw
    // below; the return inside the block is reached only when all 36 lookups succeed.
    missingId: {
      id = R.id.add_express_no;
      // findViewById searches rootView and all its descendants, and returns null when no view
      // carries the id.
      TextView addExpressNo = rootView.findViewById(id);
      if (addExpressNo == null) {
        break missingId;
      }

      id = R.id.add_receipt_no;
      TextView addReceiptNo = rootView.findViewById(id);
      if (addReceiptNo == null) {
        break missingId;
      }

      // For example, if bill_body is absent, the first two lookups succeed, id is left holding
      // R.id.bill_body when break runs, and the exception names bill_body; none of the later views
      // are looked up.
      id = R.id.bill_body;
      LinearLayout billBody = rootView.findViewById(id);
      if (billBody == null) {
        break missingId;
      }

      id = R.id.cargo_name;
      InfoItemView cargoName = rootView.findViewById(id);
      if (cargoName == null) {
        break missingId;
      }

      id = R.id.copy_order_no;
      TextView copyOrderNo = rootView.findViewById(id);
      if (copyOrderNo == null) {
        break missingId;
      }

      id = R.id.driver_avatar;
      QMUIRadiusImageView driverAvatar = rootView.findViewById(id);
      if (driverAvatar == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TextView driverName = rootView.findViewById(id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.driver_phone;
      TextView driverPhone = rootView.findViewById(id);
      if (driverPhone == null) {
        break missingId;
      }

      id = R.id.express_no;
      TextView expressNo = rootView.findViewById(id);
      if (expressNo == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_show_others;
      LinearLayout llShowOthers = rootView.findViewById(id);
      if (llShowOthers == null) {
        break missingId;
      }

      id = R.id.ll_show_replace;
      LinearLayout llShowReplace = rootView.findViewById(id);
      if (llShowReplace == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_paper;
      TextView orderPaper = rootView.findViewById(id);
      if (orderPaper == null) {
        break missingId;
      }

      id = R.id.order_status;
      InfoItemView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.paid_list;
      LinearLayout paidList = rootView.findViewById(id);
      if (paidList == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.receipt_no;
      TextView receiptNo = rootView.findViewById(id);
      if (receiptNo == null) {
        break missingId;
      }

      id = R.id.receipt_person;
      InfoItemView receiptPerson = rootView.findViewById(id);
      if (receiptPerson == null) {
        break missingId;
      }

      id = R.id.remark;
      InfoItemView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.route;
      TextView route = rootView.findViewById(id);
      if (route == null) {
        break missingId;
      }

      id = R.id.shipment_time;
      InfoItemView shipmentTime = rootView.findViewById(id);
      if (shipmentTime == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time;
      InfoItemView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.truck_attr;
      InfoItemView truckAttr = rootView.findViewById(id);
      if (truckAttr == null) {
        break missingId;
      }

      id = R.id.truck_no;
      TextView truckNo = rootView.findViewById(id);
      if (truckNo == null) {
        break missingId;
      }

      id = R.id.tv_complaint;
      TextView tvComplaint = rootView.findViewById(id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tv_insurance;
      TextView tvInsurance = rootView.findViewById(id);
      if (tvInsurance == null) {
        break missingId;
      }

      id = R.id.tv_replace;
      TextView tvReplace = rootView.findViewById(id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.tv_source_info;
      TextView tvSourceInfo = rootView.findViewById(id);
      if (tvSourceInfo == null) {
        break missingId;
      }

      id = R.id.unload_time;
      InfoItemView unloadTime = rootView.findViewById(id);
      if (unloadTime == null) {
        break missingId;
      }

      id = R.id.upload_express_image;
      TextView uploadExpressImage = rootView.findViewById(id);
      if (uploadExpressImage == null) {
        break missingId;
      }

      id = R.id.upload_receipt_image;
      TextView uploadReceiptImage = rootView.findViewById(id);
      if (uploadReceiptImage == null) {
        break missingId;
      }

      id = R.id.upload_shipment_image;
      TextView uploadShipmentImage = rootView.findViewById(id);
      if (uploadShipmentImage == null) {
        break missingId;
      }

      // The cast is where a root that is not a LinearLayout fails; at this point all 36 local
      // references are known to be non-null.
      return new FragmentOrderDetailBinding((LinearLayout) rootView, addExpressNo, addReceiptNo,
          billBody, cargoName, copyOrderNo, driverAvatar, driverName, driverPhone, expressNo,
          ivPhone, llPhone, llShowOthers, llShowReplace, orderNo, orderPaper, orderStatus, paidList,
          phone, receiptNo, receiptPerson, remark, route, shipmentTime, submit, time, topbar,
          truckAttr, truckNo, tvComplaint, tvInsurance, tvReplace, tvSourceInfo, unloadTime,
          uploadExpressImage, uploadReceiptImage, uploadShipmentImage);
    }
    // Reached only through a break. getResourceName turns the stored id into its full
    // package:type/entry name, so the message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, while the binding is being built, means no instance with a null field can
    // exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
