/*
 * Provides typed access to the fragment_wms_out_or_in layout: a TextView with id date_production,
 * an EditText with id product_name, a submit TextView and a top bar, all inside a LinearLayout
 * root. Creation always runs through bind, either directly on an existing view or after inflate
 * builds the layout, and bind refuses to return a holder when any of the four views is missing.
 * The holder shares no state, and each call creates a new instance over whatever root it is given.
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

public final class FragmentWmsOutOrInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateProduction;

  @NonNull
  public final EditText productName;

  @NonNull
  public final TextView submit;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentWmsOutOrInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateProduction, @NonNull EditText productName, @NonNull TextView submit,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.dateProduction = dateProduction;
    this.productName = productName;
    this.submit = submit;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWmsOutOrInBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWmsOutOrInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wms_out_or_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWmsOutOrInBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // Views are looked up in the order date_production, product_name, submit, topbar, and a null
    // result at any step breaks out with id still set to that step's id.
    missingId: {
      id = R.id.date_production;
      TextView dateProduction = rootView.findViewById(id);
      if (dateProduction == null) {
        break missingId;
      }

      id = R.id.product_name;
      EditText productName = rootView.findViewById(id);
      if (productName == null) {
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

      return new FragmentWmsOutOrInBinding((LinearLayout) rootView, dateProduction, productName,
          submit, topbar);
    }
    // For example, a layout lacking submit yields a message ending in the resource name of submit,
    // which points straight at the view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
