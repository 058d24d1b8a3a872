/*
 * Holds the views of the cargo trans tax screen: three LinearLayout rows and a RelativeLayout at
 * rl_back. inflate creates the layout and delegates to bind. bind looks up all four children by id
 * in a fixed order and builds the object, or throws a NullPointerException naming the first id not
 * found.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;

public final class FragmentCargoTransTaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEnterpriseInfo;

  @NonNull
  public final LinearLayout llTaxOpenMy;

  @NonNull
  public final LinearLayout llTaxOpenOthers;

  /**
   * findViewById's result is cast to the field type when assigned, so a view of another class at
   * this id throws ClassCastException in bind rather than yielding null.
   */
  @NonNull
  public final RelativeLayout rlBack;

  private FragmentCargoTransTaxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEnterpriseInfo, @NonNull LinearLayout llTaxOpenMy,
      @NonNull LinearLayout llTaxOpenOthers, @NonNull RelativeLayout rlBack) {
    this.rootView = rootView;
    this.llEnterpriseInfo = llEnterpriseInfo;
    this.llTaxOpenMy = llTaxOpenMy;
    this.llTaxOpenOthers = llTaxOpenOthers;
    this.rlBack = rlBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCargoTransTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCargoTransTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself; the parent, if
    // given, only supplies layout parameters here and receives the view below.
    View root = inflater.inflate(R.layout.fragment_cargo_trans_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCargoTransTaxBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; a break leaves the labeled block at the first null, and
    // the code after it turns that id into its resource name for the message. If
    // ll_tax_open_others is absent, the two earlier lookups pass and the message ends with that
    // name.
    int id;
    missingId: {
      id = R.id.ll_enterprise_info;
      LinearLayout llEnterpriseInfo = rootView.findViewById(id);
      if (llEnterpriseInfo == null) {
        break missingId;
      }

      id = R.id.ll_tax_open_my;
      LinearLayout llTaxOpenMy = rootView.findViewById(id);
      if (llTaxOpenMy == null) {
        break missingId;
      }

      id = R.id.ll_tax_open_others;
      LinearLayout llTaxOpenOthers = rootView.findViewById(id);
      if (llTaxOpenOthers == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      return new FragmentCargoTransTaxBinding((LinearLayout) rootView, llEnterpriseInfo, llTaxOpenMy,
          llTaxOpenOthers, rlBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
