/*
 * Binds the fragment_ant_kyb_match layout to final fields: three UploadButtonView widgets, a money
 * EditText, a round submit button and a top bar under a RelativeLayout root. The inflate overloads
 * inflate that layout and delegate to bind. bind resolves every child by ID in a fixed order and
 * throws at the first one it cannot find, so a returned binding has all six views.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;
import com.rennelia.app.view.UploadButtonView;

public final class FragmentAntKybMatchBinding implements ViewBinding {
  /**
   * Assigned by bind after casting its argument to RelativeLayout; getRoot returns this same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * UploadButtonView comes from the app's own view package, but it is found and checked the same
   * way as the platform widgets.
   */
  @NonNull
  public final UploadButtonView companyAuthorization;

  @NonNull
  public final UploadButtonView companyAvatar;

  @NonNull
  public final UploadButtonView companyCert;

  @NonNull
  public final EditText money;

  @NonNull
  public final QMUIRoundButton submit;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentAntKybMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull UploadButtonView companyAuthorization, @NonNull UploadButtonView companyAvatar,
      @NonNull UploadButtonView companyCert, @NonNull EditText money,
      @NonNull QMUIRoundButton submit, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.companyAuthorization = companyAuthorization;
    this.companyAvatar = companyAvatar;
    this.companyCert = companyCert;
    this.money = money;
    this.submit = submit;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAntKybMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAntKybMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the view detached while the parent supplies layout params;
    // the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ant_kyb_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAntKybMatchBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it still names the view that came back
    // null.
    int id;
    missingId: {
      // Lookups follow constructor order: the three upload views first, then money, submit and
      // topbar.
      id = R.id.company_authorization;
      UploadButtonView companyAuthorization = rootView.findViewById(id);
      if (companyAuthorization == null) {
        break missingId;
      }

      id = R.id.company_avatar;
      UploadButtonView companyAvatar = rootView.findViewById(id);
      if (companyAvatar == null) {
        break missingId;
      }

      id = R.id.company_cert;
      UploadButtonView companyCert = rootView.findViewById(id);
      if (companyCert == null) {
        break missingId;
      }

      id = R.id.money;
      EditText money = rootView.findViewById(id);
      if (money == null) {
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

      // Reached only when none of the six lookups returned null.
      return new FragmentAntKybMatchBinding((RelativeLayout) rootView, companyAuthorization,
          companyAvatar, companyCert, money, submit, topbar);
    }
    // Looked up only after a break, for example "com.rennelia.app:id/company_cert" when that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and carries the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
