/*
 * Binds the nine text views of the item_list_tax_history_invoice_record layout, plus its
 * LinearLayout root, to final fields. inflate builds the view tree and hands it to bind, which
 * looks up each ID in turn and returns a binding only when all nine are found. The first failed
 * lookup ends the search, and its resource name goes into a NullPointerException, so a layout
 * lacking any of these views fails when the binding is made. getRoot returns the bound tree.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;

public final class ItemListTaxHistoryInvoiceRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final TextView deliveryName;

  @NonNull
  public final TextView deliveryPhone;

  @NonNull
  public final TextView dutyParagraph;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvInvoiceStatus;

  @NonNull
  public final TextView tvTime;

  private ItemListTaxHistoryInvoiceRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyName, @NonNull TextView deliveryAddress,
      @NonNull TextView deliveryName, @NonNull TextView deliveryPhone,
      @NonNull TextView dutyParagraph, @NonNull TextView remark, @NonNull TextView tvExpress,
      @NonNull TextView tvInvoiceStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.deliveryAddress = deliveryAddress;
    this.deliveryName = deliveryName;
    this.deliveryPhone = deliveryPhone;
    this.dutyParagraph = dutyParagraph;
    this.remark = remark;
    this.tvExpress = tvExpress;
    this.tvInvoiceStatus = tvInvoiceStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTaxHistoryInvoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attach; the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTaxHistoryInvoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so parent can still provide layout params; the manual
    // addView below attaches when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_list_tax_history_invoice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTaxHistoryInvoiceRecordBinding bind(@NonNull View rootView) {
    // Each step sets id, then looks it up; a break leaves id naming the missing view. The nine IDs
    // run company_name through tv_time in field order, so with remark and tv_express both absent,
    // remark is reported.
    int id;
    missingId: {
      id = R.id.company_name;
      // The generic lookup casts to TextView, so a view of another class under this ID throws
      // ClassCastException instead of taking the break.
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.delivery_address;
      TextView deliveryAddress = rootView.findViewById(id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.delivery_name;
      TextView deliveryName = rootView.findViewById(id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.delivery_phone;
      TextView deliveryPhone = rootView.findViewById(id);
      if (deliveryPhone == null) {
        break missingId;
      }

      id = R.id.duty_paragraph;
      TextView dutyParagraph = rootView.findViewById(id);
      if (dutyParagraph == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tv_express;
      TextView tvExpress = rootView.findViewById(id);
      if (tvExpress == null) {
        break missingId;
      }

      id = R.id.tv_invoice_status;
      TextView tvInvoiceStatus = rootView.findViewById(id);
      if (tvInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached after all nine lookups return views. The cast requires the layout's top
      // element to be a LinearLayout.
      return new ItemListTaxHistoryInvoiceRecordBinding((LinearLayout) rootView, companyName,
          deliveryAddress, deliveryName, deliveryPhone, dutyParagraph, remark, tvExpress,
          tvInvoiceStatus, tvTime);
    }
    // Looks up the full resource name of the failing ID so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
