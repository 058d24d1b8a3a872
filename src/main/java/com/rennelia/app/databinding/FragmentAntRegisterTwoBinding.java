/*
 * Gives typed access to the views of the fragment_ant_register_two layout, whose root is a
 * RelativeLayout. inflate turns the layout into a view tree and passes it to bind. bind looks up
 * every required child by id, and only when all are present does it build the object through the
 * private constructor. The result exposes those children as fields, plus the root through getRoot.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class FragmentAntRegisterTwoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind stores it after casting the view it was
   * given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are final and set once in the constructor, which only bind reaches after
   * checking each lookup, so callers may use them without null checks.
   */
  @NonNull
  public final EditText bankCardNo;

  @NonNull
  public final EditText bankCertName;

  @NonNull
  public final TextView branchAddress;

  @NonNull
  public final EditText branchName;

  /**
   * Typed CheckBox, so the view under cb_check_fuwu must be a CheckBox or a subclass of it, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CheckBox cbCheckFuwu;

  @NonNull
  public final TextView contactLine;

  @NonNull
  public final LinearLayout contactLineWrap;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout phoneWrap;

  @NonNull
  public final TextView scanBankCard;

  @NonNull
  public final TextView sendSms;

  @NonNull
  public final EditText smsCode;

  @NonNull
  public final LinearLayout smsCodeWrap;

  @NonNull
  public final QMUIRoundButton submit;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tvBankCardNo;

  @NonNull
  public final TextView tvBankCertName;

  @NonNull
  public final TextView tvWsPaper;

  /**
   * Assigns the arguments in the order bind passes them. Several neighbouring parameters share a
   * type, such as bankCardNo and bankCertName, so a reordering here and not in bind would compile
   * and silently mix up the fields.
   */
  private FragmentAntRegisterTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText bankCardNo, @NonNull EditText bankCertName, @NonNull TextView branchAddress,
      @NonNull EditText branchName, @NonNull CheckBox cbCheckFuwu, @NonNull TextView contactLine,
      @NonNull LinearLayout contactLineWrap, @NonNull EditText phone,
      @NonNull LinearLayout phoneWrap, @NonNull TextView scanBankCard, @NonNull TextView sendSms,
      @NonNull EditText smsCode, @NonNull LinearLayout smsCodeWrap, @NonNull QMUIRoundButton submit,
      @NonNull QMUITopBar topbar, @NonNull TextView tvBankCardNo, @NonNull TextView tvBankCertName,
      @NonNull TextView tvWsPaper) {
    this.rootView = rootView;
    this.bankCardNo = bankCardNo;
    this.bankCertName = bankCertName;
    this.branchAddress = branchAddress;
    this.branchName = branchName;
    this.cbCheckFuwu = cbCheckFuwu;
    this.contactLine = contactLine;
    this.contactLineWrap = contactLineWrap;
    this.phone = phone;
    this.phoneWrap = phoneWrap;
    this.scanBankCard = scanBankCard;
    this.sendSms = sendSms;
    this.smsCode = smsCode;
    this.smsCodeWrap = smsCodeWrap;
    this.submit = submit;
    this.topbar = topbar;
    this.tvBankCardNo = tvBankCardNo;
    this.tvBankCertName = tvBankCertName;
    this.tvWsPaper = tvWsPaper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAntRegisterTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which is the only combination with no
    // parent that avoids the addView call below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAntRegisterTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params that fit it; attachToRoot stays
    // false so attaching is decided by attachToParent.
    View root = inflater.inflate(R.layout.fragment_ant_register_two, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAntRegisterTwoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // The lookups run in alphabetical order of id name, so when several views are missing, the
    // reported one is the first by name. With phone and sms_code both absent, for example, the
    // exception names phone.
    missingId: {
      id = R.id.bank_card_no;
      // The generic findViewById result is cast at this assignment, so a matching id on a view of
      // another class throws ClassCastException instead of taking the break.
      EditText bankCardNo = rootView.findViewById(id);
      if (bankCardNo == null) {
        break missingId;
      }

      id = R.id.bank_cert_name;
      EditText bankCertName = rootView.findViewById(id);
      if (bankCertName == null) {
        break missingId;
      }

      id = R.id.branch_address;
      TextView branchAddress = rootView.findViewById(id);
      if (branchAddress == null) {
        break missingId;
      }

      id = R.id.branch_name;
      EditText branchName = rootView.findViewById(id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.cb_check_fuwu;
      CheckBox cbCheckFuwu = rootView.findViewById(id);
      if (cbCheckFuwu == null) {
        break missingId;
      }

      id = R.id.contact_line;
      TextView contactLine = rootView.findViewById(id);
      if (contactLine == null) {
        break missingId;
      }

      id = R.id.contact_line_wrap;
      LinearLayout contactLineWrap = rootView.findViewById(id);
      if (contactLineWrap == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_wrap;
      LinearLayout phoneWrap = rootView.findViewById(id);
      if (phoneWrap == null) {
        break missingId;
      }

      id = R.id.scan_bank_card;
      TextView scanBankCard = rootView.findViewById(id);
      if (scanBankCard == null) {
        break missingId;
      }

      id = R.id.send_sms;
      TextView sendSms = rootView.findViewById(id);
      if (sendSms == null) {
        break missingId;
      }

      id = R.id.sms_code;
      EditText smsCode = rootView.findViewById(id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.sms_code_wrap;
      LinearLayout smsCodeWrap = rootView.findViewById(id);
      if (smsCodeWrap == null) {
        break missingId;
      }

      // The submit and topbar ids also occur in FragmentAntRegisterOneBinding. Each binding
      // searches only below its own root, so the same names do not clash.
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

      id = R.id.tv_bank_card_no;
      TextView tvBankCardNo = rootView.findViewById(id);
      if (tvBankCardNo == null) {
        break missingId;
      }

      id = R.id.tv_bank_cert_name;
      TextView tvBankCertName = rootView.findViewById(id);
      if (tvBankCertName == null) {
        break missingId;
      }

      id = R.id.tv_ws_paper;
      TextView tvWsPaper = rootView.findViewById(id);
      if (tvWsPaper == null) {
        break missingId;
      }

      // Reached only if no lookup broke out of the block. The cast throws ClassCastException when
      // the root of the layout is not a RelativeLayout.
      return new FragmentAntRegisterTwoBinding((RelativeLayout) rootView, bankCardNo, bankCertName,
          branchAddress, branchName, cbCheckFuwu, contactLine, contactLineWrap, phone, phoneWrap,
          scanBankCard, sendSms, smsCode, smsCodeWrap, submit, topbar, tvBankCardNo, tvBankCertName,
          tvWsPaper);
    }
    // For example, a missing phone view yields "Missing required view with ID:
    // com.rennelia.app:id/phone".
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception leaves bind and either inflate method without any binding object
    // being created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
