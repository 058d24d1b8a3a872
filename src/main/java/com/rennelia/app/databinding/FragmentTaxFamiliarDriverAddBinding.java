/*
 * Inflates the fragment_tax_familiar_driver_add layout and holds typed references to its eight
 * required views: three EditText inputs, three TextViews, an inner LinearLayout and a QMUITopBar.
 * inflate always produces the layout's own root and passes it to bind. bind resolves every id in a
 * fixed order before calling the private constructor, so callers either get a fully populated
 * binding or a NullPointerException naming the first absent id.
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

public final class FragmentTaxFamiliarDriverAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * EditText under et_search_phone; bind checks it first.
   */
  @NonNull
  public final EditText etSearchPhone;

  @NonNull
  public final TextView familiarAttrar;

  @NonNull
  public final EditText familiarName;

  @NonNull
  public final EditText familiarTruckNo;

  /**
   * Held as a LinearLayout. The view under ll_show_driver must be a LinearLayout or a subclass, or
   * bind fails with a ClassCastException when assigning it.
   */
  @NonNull
  public final LinearLayout llShowDriver;

  @NonNull
  public final TextView submit;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tvSearch;

  /**
   * Fields are stored in declaration order and never reassigned, so a binding always points at the
   * same view objects.
   */
  private FragmentTaxFamiliarDriverAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchPhone, @NonNull TextView familiarAttrar,
      @NonNull EditText familiarName, @NonNull EditText familiarTruckNo,
      @NonNull LinearLayout llShowDriver, @NonNull TextView submit, @NonNull QMUITopBar topbar,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearchPhone = etSearchPhone;
    this.familiarAttrar = familiarAttrar;
    this.familiarName = familiarName;
    this.familiarTruckNo = familiarTruckNo;
    this.llShowDriver = llShowDriver;
    this.submit = submit;
    this.topbar = topbar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxFamiliarDriverAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxFamiliarDriverAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself, because attachToRoot is false; the parent, if any, only
    // shapes LayoutParams.
    View root = inflater.inflate(R.layout.fragment_tax_familiar_driver_add, parent, false);
    // Needs a non-null parent whenever this flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order runs from et_search_phone to tv_search; if familiar_name and tv_search are
   * both absent, the error names familiar_name.
   */
  @NonNull
  public static FragmentTaxFamiliarDriverAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.et_search_phone;
      EditText etSearchPhone = rootView.findViewById(id);
      if (etSearchPhone == null) {
        break missingId;
      }

      id = R.id.familiar_attrar;
      TextView familiarAttrar = rootView.findViewById(id);
      if (familiarAttrar == null) {
        break missingId;
      }

      id = R.id.familiar_name;
      EditText familiarName = rootView.findViewById(id);
      if (familiarName == null) {
        break missingId;
      }

      id = R.id.familiar_truck_no;
      EditText familiarTruckNo = rootView.findViewById(id);
      if (familiarTruckNo == null) {
        break missingId;
      }

      id = R.id.ll_show_driver;
      LinearLayout llShowDriver = rootView.findViewById(id);
      if (llShowDriver == null) {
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

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed, so a wrong root type shows up
      // as a ClassCastException, not a missing-view error.
      return new FragmentTaxFamiliarDriverAddBinding((LinearLayout) rootView, etSearchPhone,
          familiarAttrar, familiarName, familiarTruckNo, llShowDriver, submit, topbar, tvSearch);
    }
    // Builds the message from the id that caused the break, for example
    // <package>:id/familiar_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
