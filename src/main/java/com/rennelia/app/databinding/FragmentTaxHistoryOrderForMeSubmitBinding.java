/*
 * Holds direct references to the nine child views of one inflated screen layout, found once by
 * resource id so callers can reach them through final fields instead of repeated lookups. Both
 * inflate overloads end in bind, which checks every id in a fixed order and either builds the
 * holder or throws, naming the first id it could not find. The holder keeps no state beyond these
 * references, and they stay valid only while the inflated views themselves are in use.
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

public final class FragmentTaxHistoryOrderForMeSubmitBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts whatever root it is given to
   * LinearLayout, so a root of another type fails with ClassCastException rather than with the
   * missing-id message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShowDriver;

  @NonNull
  public final TextView showMoney;

  @NonNull
  public final TextView submit;

  /**
   * The four EditText fields take typed input, while the TextView fields here only show text or
   * act as buttons; changing a view's type in the layout means changing its field type here too.
   */
  @NonNull
  public final EditText taxAddress;

  @NonNull
  public final TextView taxCompany;

  @NonNull
  public final EditText taxName;

  @NonNull
  public final EditText taxPhone;

  @NonNull
  public final EditText taxRemark;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentTaxHistoryOrderForMeSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShowDriver, @NonNull TextView showMoney, @NonNull TextView submit,
      @NonNull EditText taxAddress, @NonNull TextView taxCompany, @NonNull EditText taxName,
      @NonNull EditText taxPhone, @NonNull EditText taxRemark, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.llShowDriver = llShowDriver;
    this.showMoney = showMoney;
    this.submit = submit;
    this.taxAddress = taxAddress;
    this.taxCompany = taxCompany;
    this.taxName = taxName;
    this.taxPhone = taxPhone;
    this.taxRemark = taxRemark;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxHistoryOrderForMeSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxHistoryOrderForMeSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the inflater can use the parent to build
    // LayoutParams while adding the view is left to the next step; calling with attachToParent
    // true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_tax_history_order_for_me_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxHistoryOrderForMeSubmitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view that
    // was not found; falling through to the return means all nine were found.
    missingId: {
      id = R.id.ll_show_driver;
      LinearLayout llShowDriver = rootView.findViewById(id);
      if (llShowDriver == null) {
        break missingId;
      }

      id = R.id.show_money;
      TextView showMoney = rootView.findViewById(id);
      if (showMoney == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tax_address;
      EditText taxAddress = rootView.findViewById(id);
      if (taxAddress == null) {
        break missingId;
      }

      id = R.id.tax_company;
      TextView taxCompany = rootView.findViewById(id);
      if (taxCompany == null) {
        break missingId;
      }

      id = R.id.tax_name;
      EditText taxName = rootView.findViewById(id);
      if (taxName == null) {
        break missingId;
      }

      id = R.id.tax_phone;
      EditText taxPhone = rootView.findViewById(id);
      if (taxPhone == null) {
        break missingId;
      }

      id = R.id.tax_remark;
      EditText taxRemark = rootView.findViewById(id);
      if (taxRemark == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // findViewById also checks the root itself, so the cast only needs the root to be a
      // LinearLayout, not any child.
      return new FragmentTaxHistoryOrderForMeSubmitBinding((LinearLayout) rootView, llShowDriver,
          showMoney, submit, taxAddress, taxCompany, taxName, taxPhone, taxRemark, topbar);
    }
    // If, for example, tax_phone were absent, id would hold R.id.tax_phone here and the message
    // would end in the package:id/tax_phone form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
