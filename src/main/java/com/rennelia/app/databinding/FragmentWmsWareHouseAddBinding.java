/*
 * Wraps the view tree inflated from R.layout.fragment_wms_ware_house_add and exposes its seven
 * child views as final, typed fields. The root is kept private behind getRoot. Both inflate
 * overloads end in bind, which can also be called directly on a tree that already exists. bind
 * looks up each view once and calls the private constructor only after every lookup succeeded.
 * Because of that, a binding exists only with all seven views present, and its fields need no null
 * checks afterwards.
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

public final class FragmentWmsWareHouseAddBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the passed view to it, so a layout whose root is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final EditText wareAddress;

  @NonNull
  public final EditText wareIntro;

  @NonNull
  public final EditText wareName;

  @NonNull
  public final EditText warePerson;

  @NonNull
  public final TextView wareType;

  /**
   * Private so that instances come only from bind, which has already rejected any missing view
   * before reaching this call.
   */
  private FragmentWmsWareHouseAddBinding(@NonNull LinearLayout rootView, @NonNull TextView submit,
      @NonNull QMUITopBar topbar, @NonNull EditText wareAddress, @NonNull EditText wareIntro,
      @NonNull EditText wareName, @NonNull EditText warePerson, @NonNull TextView wareType) {
    this.rootView = rootView;
    this.submit = submit;
    this.topbar = topbar;
    this.wareAddress = wareAddress;
    this.wareIntro = wareIntro;
    this.wareName = wareName;
    this.warePerson = warePerson;
    this.wareType = wareType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWmsWareHouseAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates a detached tree, so the root's own layout
    // parameters from the XML are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWmsWareHouseAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout parameters for the root
    // while the tree stays detached. Attaching happens in the next step, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wms_ware_house_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWmsWareHouseAddBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Lookups run in this fixed order, so when several views are missing the error names the
    // earliest one here, for example ware_address before ware_name.
    missingId: {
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

      id = R.id.ware_address;
      EditText wareAddress = rootView.findViewById(id);
      if (wareAddress == null) {
        break missingId;
      }

      id = R.id.ware_intro;
      EditText wareIntro = rootView.findViewById(id);
      if (wareIntro == null) {
        break missingId;
      }

      id = R.id.ware_name;
      EditText wareName = rootView.findViewById(id);
      if (wareName == null) {
        break missingId;
      }

      id = R.id.ware_person;
      EditText warePerson = rootView.findViewById(id);
      if (warePerson == null) {
        break missingId;
      }

      id = R.id.ware_type;
      TextView wareType = rootView.findViewById(id);
      if (wareType == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new FragmentWmsWareHouseAddBinding((LinearLayout) rootView, submit, topbar,
          wareAddress, wareIntro, wareName, warePerson, wareType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.rennelia.app:id/submit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
