/*
 * Holds typed references to the eleven child views of the fragment_add_freight_charge layout, with
 * a LinearLayout root. Both inflate overloads build the tree from that layout and then call bind.
 * bind looks up the views one at a time in a fixed order and gives up at the first absent one.
 * Because every field is final and assigned once in the private constructor, a binding either has
 * all views or is never created.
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

public final class FragmentAddFreightChargeBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the view it receives to this type before storing
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bankNo;

  @NonNull
  public final EditText bankNoTwo;

  @NonNull
  public final TextView contactLine;

  @NonNull
  public final EditText etSearchPhone;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final LinearLayout llShowDriver;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView submit;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tvBanks;

  @NonNull
  public final TextView tvSearch;

  private FragmentAddFreightChargeBinding(@NonNull LinearLayout rootView, @NonNull EditText bankNo,
      @NonNull EditText bankNoTwo, @NonNull TextView contactLine,
      @NonNull EditText etSearchPhone, @NonNull TextView idCard,
      @NonNull LinearLayout llShowDriver, @NonNull TextView name, @NonNull TextView submit,
      @NonNull QMUITopBar topbar, @NonNull TextView tvBanks, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.bankNo = bankNo;
    this.bankNoTwo = bankNoTwo;
    this.contactLine = contactLine;
    this.etSearchPhone = etSearchPhone;
    this.idCard = idCard;
    this.llShowDriver = llShowDriver;
    this.name = name;
    this.submit = submit;
    this.topbar = topbar;
    this.tvBanks = tvBanks;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFreightChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and does not attach, leaving the caller to add
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFreightChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given; the parent only supplies layout
    // params, and the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_add_freight_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFreightChargeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it holds exactly the ID whose view was null. For
    // example, if bank_no and bank_no_two exist but contact_line does not, it ends as
    // R.id.contact_line.
    int id;
    missingId: {
      // The lookups run in the same order as the constructor parameters; findViewById searches
      // rootView and all of its descendants.
      id = R.id.bank_no;
      EditText bankNo = rootView.findViewById(id);
      if (bankNo == null) {
        break missingId;
      }

      id = R.id.bank_no_two;
      EditText bankNoTwo = rootView.findViewById(id);
      if (bankNoTwo == null) {
        break missingId;
      }

      id = R.id.contact_line;
      TextView contactLine = rootView.findViewById(id);
      if (contactLine == null) {
        break missingId;
      }

      id = R.id.et_search_phone;
      EditText etSearchPhone = rootView.findViewById(id);
      if (etSearchPhone == null) {
        break missingId;
      }

      id = R.id.id_card;
      TextView idCard = rootView.findViewById(id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.ll_show_driver;
      LinearLayout llShowDriver = rootView.findViewById(id);
      if (llShowDriver == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.submit;
      // submit is typed TextView here, so a layout that declares it as some other view class fails
      // with ClassCastException at this assignment instead of returning null.
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_banks;
      TextView tvBanks = rootView.findViewById(id);
      if (tvBanks == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Only reached after all eleven lookups have returned non-null.
      return new FragmentAddFreightChargeBinding((LinearLayout) rootView, bankNo, bankNoTwo,
          contactLine, etSearchPhone, idCard, llShowDriver, name, submit, topbar, tvBanks,
          tvSearch);
    }
    // getResourceName gives the full name, for example "com.rennelia.app:id/tv_search" when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
