/*
 * Binds the shipper's add-bank-card layout to six typed fields. Inflating and binding work as a
 * chain: inflate builds the tree and calls bind, and bind looks each id up under the root in a
 * fixed order. bind then passes the views to the private constructor, or throws naming the first
 * id it could not find. Callers that already have a view tree can call bind directly, which skips
 * inflation.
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

public final class ActivityAddBankCardShipperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final EditText cardNo;

  @NonNull
  public final TextView contactLine;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView submit;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Reachable only through bind, so no field is ever left null.
   */
  private ActivityAddBankCardShipperBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankName, @NonNull EditText cardNo, @NonNull TextView contactLine,
      @NonNull TextView name, @NonNull TextView submit, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.cardNo = cardNo;
    this.contactLine = contactLine;
    this.name = name;
    this.submit = submit;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankCardShipperBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankCardShipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind always receives the layout's own root; for
    // an attached root, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_add_bank_card_shipper, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankCardShipperBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves its id in "id".
    int id;
    missingId: {
      id = R.id.bank_name;
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      // Here card_no must be an EditText; a view of another type under this id throws
      // ClassCastException at this assignment.
      id = R.id.card_no;
      EditText cardNo = rootView.findViewById(id);
      if (cardNo == null) {
        break missingId;
      }

      id = R.id.contact_line;
      TextView contactLine = rootView.findViewById(id);
      if (contactLine == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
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

      // The root must itself be a LinearLayout, or the cast fails.
      return new ActivityAddBankCardShipperBinding((LinearLayout) rootView, bankName, cardNo,
          contactLine, name, submit, topbar);
    }
    // Reached only by a break, with id still holding the lookup that returned null, e.g.
    // R.id.submit if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
