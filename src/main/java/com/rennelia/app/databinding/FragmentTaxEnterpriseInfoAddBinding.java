/*
 * Inflates the fragment_tax_enterprise_info_add layout and collects typed references to its views,
 * so a caller can read the seven EditText form fields and wire up the submit TextView and the
 * QMUITopBar without doing its own lookups. Both inflate overloads end in bind, and bind calls the
 * private constructor only after every required id has been found under the root. As a result, an
 * instance never exists with a missing view. getRoot returns the same LinearLayout that was
 * inflated or bound.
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

public final class FragmentTaxEnterpriseInfoAddBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to LinearLayout, so a layout with any other
   * root type fails with a ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final EditText bankNo;

  @NonNull
  public final EditText companyName;

  @NonNull
  public final EditText contactName;

  @NonNull
  public final EditText contactPhone;

  @NonNull
  public final EditText deliveryAddress;

  @NonNull
  public final EditText dutyParagraph;

  @NonNull
  public final TextView submit;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private, so bind is the only path in, and every field here is non-null once an instance
   * exists.
   */
  private FragmentTaxEnterpriseInfoAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bankName, @NonNull EditText bankNo, @NonNull EditText companyName,
      @NonNull EditText contactName, @NonNull EditText contactPhone,
      @NonNull EditText deliveryAddress, @NonNull EditText dutyParagraph,
      @NonNull TextView submit, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.bankNo = bankNo;
    this.companyName = companyName;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
    this.deliveryAddress = deliveryAddress;
    this.dutyParagraph = dutyParagraph;
    this.submit = submit;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxEnterpriseInfoAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes have no parent to build LayoutParams
    // from, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxEnterpriseInfoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so this returns the layout's own root rather than
    // the parent; a non-null parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_tax_enterprise_info_add, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in a fixed order, from bank_name to topbar, and only the first missing one
   * is reported; if both bank_no and submit are absent, the error names bank_no.
   */
  @NonNull
  public static FragmentTaxEnterpriseInfoAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.bank_name;
      EditText bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_no;
      EditText bankNo = rootView.findViewById(id);
      if (bankNo == null) {
        break missingId;
      }

      id = R.id.company_name;
      EditText companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.contact_name;
      EditText contactName = rootView.findViewById(id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_phone;
      EditText contactPhone = rootView.findViewById(id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.delivery_address;
      EditText deliveryAddress = rootView.findViewById(id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.duty_paragraph;
      EditText dutyParagraph = rootView.findViewById(id);
      if (dutyParagraph == null) {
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

      return new FragmentTaxEnterpriseInfoAddBinding((LinearLayout) rootView, bankName, bankNo,
          companyName, contactName, contactPhone, deliveryAddress, dutyParagraph, submit, topbar);
    }
    // Turns the failing id into its full resource name, for example R.id.bank_no into
    // <package>:id/bank_no, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
