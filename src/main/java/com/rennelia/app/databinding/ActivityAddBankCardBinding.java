/*
 * Binds the add-bank-card layout to typed fields. Both inflate overloads build the view tree from
 * the layout resource and pass its root to bind. bind finds the seven required children by id
 * under that root and hands them to the private constructor, which stores them with the
 * LinearLayout root. A layout that lacks any listed id therefore fails when the binding is
 * created, not later when a field is first used.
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

public final class ActivityAddBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cardNo;

  @NonNull
  public final EditText cardNoTwo;

  @NonNull
  public final TextView contactLine;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView scanBankCard;

  @NonNull
  public final TextView submit;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private, so bind is the only way to build an instance, and every field it receives has already
   * passed a null check there.
   */
  private ActivityAddBankCardBinding(@NonNull LinearLayout rootView, @NonNull EditText cardNo,
      @NonNull EditText cardNoTwo, @NonNull TextView contactLine, @NonNull TextView name,
      @NonNull TextView scanBankCard, @NonNull TextView submit, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.cardNo = cardNo;
    this.cardNoTwo = cardNoTwo;
    this.contactLine = contactLine;
    this.name = name;
    this.scanBankCard = scanBankCard;
    this.submit = submit;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, but a non-null parent still supplies
    // the layout params for the root.
    View root = inflater.inflate(R.layout.activity_add_bank_card, parent, false);
    // Precondition: when attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves its id in "id".
    int id;
    // Each failed lookup breaks to the error path after this block, so reaching the return means
    // all seven views exist.
    missingId: {
      id = R.id.card_no;
      EditText cardNo = rootView.findViewById(id);
      if (cardNo == null) {
        break missingId;
      }

      id = R.id.card_no_two;
      EditText cardNoTwo = rootView.findViewById(id);
      if (cardNoTwo == null) {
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

      id = R.id.scan_bank_card;
      TextView scanBankCard = rootView.findViewById(id);
      if (scanBankCard == null) {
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

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityAddBankCardBinding((LinearLayout) rootView, cardNo, cardNoTwo, contactLine,
          name, scanBankCard, submit, topbar);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string. For example, a
    // missing scan_bank_card gives a name ending in "id/scan_bank_card". Only the first missing id
    // is reported, even when later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
