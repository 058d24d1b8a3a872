/*
 * Wraps an inflated fragment_fuel_card_add layout: a root LinearLayout, two EditText fields, a
 * QMUIRoundButton, a top bar and five RadioButtons. Callers obtain it from inflate or from bind.
 * bind resolves all nine children in declared order and refuses to build a partial binding, so
 * code that uses the public fields never sees null.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;

public final class FragmentFuelCardAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cardNo;

  @NonNull
  public final EditText remark;

  @NonNull
  public final QMUIRoundButton submit;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final RadioButton typeChem;

  @NonNull
  public final RadioButton typeCnooc;

  @NonNull
  public final RadioButton typeCnpc;

  @NonNull
  public final RadioButton typeShell;

  @NonNull
  public final RadioButton typeSinopec;

  /**
   * The constructor only stores references and never reads or changes a view's state, so checked
   * states and text come straight from the layout.
   */
  private FragmentFuelCardAddBinding(@NonNull LinearLayout rootView, @NonNull EditText cardNo,
      @NonNull EditText remark, @NonNull QMUIRoundButton submit, @NonNull QMUITopBar topbar,
      @NonNull RadioButton typeChem, @NonNull RadioButton typeCnooc, @NonNull RadioButton typeCnpc,
      @NonNull RadioButton typeShell, @NonNull RadioButton typeSinopec) {
    this.rootView = rootView;
    this.cardNo = cardNo;
    this.remark = remark;
    this.submit = submit;
    this.topbar = topbar;
    this.typeChem = typeChem;
    this.typeCnooc = typeCnooc;
    this.typeCnpc = typeCnpc;
    this.typeShell = typeShell;
    this.typeSinopec = typeSinopec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind casts to LinearLayout;
    // with true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_fuel_card_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelCardAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There are nine lookups in a fixed sequence, and each sets id first, so the first null found
    // decides the message. For example, a layout missing both remark and type_shell reports only
    // id/remark.
    missingId: {
      id = R.id.card_no;
      EditText cardNo = rootView.findViewById(id);
      if (cardNo == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.submit;
      QMUIRoundButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.type_chem;
      RadioButton typeChem = rootView.findViewById(id);
      if (typeChem == null) {
        break missingId;
      }

      id = R.id.type_cnooc;
      RadioButton typeCnooc = rootView.findViewById(id);
      if (typeCnooc == null) {
        break missingId;
      }

      id = R.id.type_cnpc;
      RadioButton typeCnpc = rootView.findViewById(id);
      if (typeCnpc == null) {
        break missingId;
      }

      id = R.id.type_shell;
      RadioButton typeShell = rootView.findViewById(id);
      if (typeShell == null) {
        break missingId;
      }

      id = R.id.type_sinopec;
      RadioButton typeSinopec = rootView.findViewById(id);
      if (typeSinopec == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups have succeeded.
      return new FragmentFuelCardAddBinding((LinearLayout) rootView, cardNo, remark, submit, topbar,
          typeChem, typeCnooc, typeCnpc, typeShell, typeSinopec);
    }
    // Builds a readable resource name from the numeric id of the missing view for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
