/*
 * Inflates the fragment_tax_enterprise_info_edit layout and exposes typed references to the seven
 * EditText fields, a QMUIRoundButton submit and a QMUITopBar. The field set and ids match the add
 * form, but submit must be a QMUIRoundButton here. Either inflate overload produces the root view
 * and passes it to bind. bind looks up each id in order and builds the instance only when all of
 * them resolve; otherwise it throws with the name of the first missing id.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;

public final class FragmentTaxEnterpriseInfoEditBinding implements ViewBinding {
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

  /**
   * Typed as QMUIRoundButton. If the layout puts a plain TextView under submit, the assignment in
   * bind throws a ClassCastException instead of returning null.
   */
  @NonNull
  public final QMUIRoundButton submit;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Sets each final field once; a binding keeps strong references to the views of one inflated
   * tree.
   */
  private FragmentTaxEnterpriseInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bankName, @NonNull EditText bankNo, @NonNull EditText companyName,
      @NonNull EditText contactName, @NonNull EditText contactPhone,
      @NonNull EditText deliveryAddress, @NonNull EditText dutyParagraph,
      @NonNull QMUIRoundButton submit, @NonNull QMUITopBar topbar) {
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
  public static FragmentTaxEnterpriseInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching, so the root
    // loses any layout_ attributes given in the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxEnterpriseInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the value handed to bind is always this layout's root,
    // never the parent.
    View root = inflater.inflate(R.layout.fragment_tax_enterprise_info_edit, parent, false);
    // Attaching is done by hand after inflation; with a null parent, this branch throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the whole subtree, the root included, and the first id that finds nothing
   * stops the search.
   */
  @NonNull
  public static FragmentTaxEnterpriseInfoEditBinding bind(@NonNull View rootView) {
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
      // The generic findViewById result is cast on assignment, so a view of the wrong type fails
      // here rather than at the null check.
      QMUIRoundButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      return new FragmentTaxEnterpriseInfoEditBinding((LinearLayout) rootView, bankName, bankNo,
          companyName, contactName, contactPhone, deliveryAddress, dutyParagraph, submit, topbar);
    }
    // Only the id stored last before the break is named; views checked after it are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
