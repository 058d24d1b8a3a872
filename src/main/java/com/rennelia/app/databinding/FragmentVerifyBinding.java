/*
 * Binds the fragment_verify layout, whose root is a RelativeLayout, to seventeen typed views: text
 * inputs, three UploadButtonView controls, two LinearLayout sections, a text view, a round button
 * and a top bar. Both inflate methods build the tree from the layout and end in bind. bind looks
 * up each view by id in a fixed order and constructs the instance only when all are present;
 * otherwise it throws an exception naming the first missing resource.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;
import com.rennelia.app.view.UploadButtonView;

public final class FragmentVerifyBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, unlike the LinearLayout roots of the other bindings. bind's
   * cast fails with ClassCastException if the layout's top element is another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText address;

  /**
   * One of three fields typed as the app's UploadButtonView. The view under the id must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UploadButtonView avatar;

  @NonNull
  public final EditText birthday;

  @NonNull
  public final EditText expiryDate;

  @NonNull
  public final UploadButtonView idCard;

  @NonNull
  public final UploadButtonView idCardBack;

  @NonNull
  public final EditText idCardNo;

  @NonNull
  public final EditText issuingAuthority;

  @NonNull
  public final EditText issuingDate;

  @NonNull
  public final LinearLayout llShowBack;

  @NonNull
  public final LinearLayout llShowFront;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText nation;

  @NonNull
  public final EditText sex;

  @NonNull
  public final TextView showAll;

  /**
   * R.id.submit is the same constant that FragmentTransPriceInquiryBinding binds as a TextView. In
   * this layout the view under it must be a QMUIRoundButton.
   */
  @NonNull
  public final QMUIRoundButton submit;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private and called only from bind, with all seventeen views already checked for null.
   */
  private FragmentVerifyBinding(@NonNull RelativeLayout rootView, @NonNull EditText address,
      @NonNull UploadButtonView avatar, @NonNull EditText birthday, @NonNull EditText expiryDate,
      @NonNull UploadButtonView idCard, @NonNull UploadButtonView idCardBack,
      @NonNull EditText idCardNo, @NonNull EditText issuingAuthority, @NonNull EditText issuingDate,
      @NonNull LinearLayout llShowBack, @NonNull LinearLayout llShowFront, @NonNull EditText name,
      @NonNull EditText nation, @NonNull EditText sex, @NonNull TextView showAll,
      @NonNull QMUIRoundButton submit, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.address = address;
    this.avatar = avatar;
    this.birthday = birthday;
    this.expiryDate = expiryDate;
    this.idCard = idCard;
    this.idCardBack = idCardBack;
    this.idCardNo = idCardNo;
    this.issuingAuthority = issuingAuthority;
    this.issuingDate = issuingDate;
    this.llShowBack = llShowBack;
    this.llShowFront = llShowFront;
    this.name = name;
    this.nation = nation;
    this.sex = sex;
    this.showAll = showAll;
    this.submit = submit;
    this.topbar = topbar;
  }

  /**
   * Returns the RelativeLayout that bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for the root's layout params and never attaches. The explicit
   * add happens only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Worked case: if the first five views are found but id_card_back is not, the block exits with
   * id equal to R.id.id_card_back, and the message names that resource even if later views such as
   * sex are also absent.
   */
  @NonNull
  public static FragmentVerifyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.address;
      EditText address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.avatar;
      UploadButtonView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.birthday;
      EditText birthday = rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.expiry_date;
      EditText expiryDate = rootView.findViewById(id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.id_card;
      UploadButtonView idCard = rootView.findViewById(id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.id_card_back;
      UploadButtonView idCardBack = rootView.findViewById(id);
      if (idCardBack == null) {
        break missingId;
      }

      id = R.id.id_card_no;
      EditText idCardNo = rootView.findViewById(id);
      if (idCardNo == null) {
        break missingId;
      }

      id = R.id.issuing_authority;
      EditText issuingAuthority = rootView.findViewById(id);
      if (issuingAuthority == null) {
        break missingId;
      }

      id = R.id.issuing_date;
      EditText issuingDate = rootView.findViewById(id);
      if (issuingDate == null) {
        break missingId;
      }

      // The two section layouts are looked up like any other view. If either is missing, binding
      // fails.
      id = R.id.ll_show_back;
      LinearLayout llShowBack = rootView.findViewById(id);
      if (llShowBack == null) {
        break missingId;
      }

      id = R.id.ll_show_front;
      LinearLayout llShowFront = rootView.findViewById(id);
      if (llShowFront == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nation;
      EditText nation = rootView.findViewById(id);
      if (nation == null) {
        break missingId;
      }

      id = R.id.sex;
      EditText sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.show_all;
      TextView showAll = rootView.findViewById(id);
      if (showAll == null) {
        break missingId;
      }

      // The assignment target is QMUIRoundButton, so the submit view must be that type here.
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

      // Reached only when every lookup succeeded. The root is cast to RelativeLayout at this
      // point.
      return new FragmentVerifyBinding((RelativeLayout) rootView, address, avatar, birthday,
          expiryDate, idCard, idCardBack, idCardNo, issuingAuthority, issuingDate, llShowBack,
          llShowFront, name, nation, sex, showAll, submit, topbar);
    }
    // getResourceName converts the failing id into its package:type/entry name. It throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
