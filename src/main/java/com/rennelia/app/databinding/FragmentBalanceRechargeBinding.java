/*
 * Inflates or wraps the balance recharge layout and keeps direct references to its top bar, the
 * sender and receiver text fields, the receive line container and the order number view. Callers
 * start at either inflate overload, which builds the view tree and passes it to bind, or call bind
 * on a tree they already have. bind looks up each required child by id and only then calls the
 * private constructor, so an instance exists only when all ten children were found. getRoot hands
 * back the LinearLayout that bind was given.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentBalanceRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyOrderNo;

  @NonNull
  public final LinearLayout llReceiveLine;

  @NonNull
  public final TextView receiveAccount;

  @NonNull
  public final TextView receiveAddress;

  @NonNull
  public final TextView receiveBank;

  @NonNull
  public final TextView receiveLine;

  @NonNull
  public final TextView receiveName;

  @NonNull
  public final TextView sendAccount;

  @NonNull
  public final TextView sendBank;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Only bind calls this private constructor, so each field is set once to a view that bind has
   * already checked for null.
   */
  private FragmentBalanceRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyOrderNo, @NonNull LinearLayout llReceiveLine,
      @NonNull TextView receiveAccount, @NonNull TextView receiveAddress,
      @NonNull TextView receiveBank, @NonNull TextView receiveLine, @NonNull TextView receiveName,
      @NonNull TextView sendAccount, @NonNull TextView sendBank, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.copyOrderNo = copyOrderNo;
    this.llReceiveLine = llReceiveLine;
    this.receiveAccount = receiveAccount;
    this.receiveAddress = receiveAddress;
    this.receiveBank = receiveBank;
    this.receiveLine = receiveLine;
    this.receiveName = receiveName;
    this.sendAccount = sendAccount;
    this.sendBank = sendBank;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is attached nowhere; the
    // caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, and bind below receives the right view; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_balance_recharge, parent, false);
    if (attachToParent) {
      // attachToParent may only be true with a non-null parent, since addView is called on it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceRechargeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in alphabetical order of id name, and the first null breaks out with id still
    // naming that view; if copy_order_no is found but ll_receive_line is not, id holds
    // R.id.ll_receive_line and the other eight views are never searched.
    missingId: {
      id = R.id.copy_order_no;
      TextView copyOrderNo = rootView.findViewById(id);
      if (copyOrderNo == null) {
        break missingId;
      }

      id = R.id.ll_receive_line;
      LinearLayout llReceiveLine = rootView.findViewById(id);
      if (llReceiveLine == null) {
        break missingId;
      }

      id = R.id.receive_account;
      TextView receiveAccount = rootView.findViewById(id);
      if (receiveAccount == null) {
        break missingId;
      }

      id = R.id.receive_address;
      TextView receiveAddress = rootView.findViewById(id);
      if (receiveAddress == null) {
        break missingId;
      }

      id = R.id.receive_bank;
      TextView receiveBank = rootView.findViewById(id);
      if (receiveBank == null) {
        break missingId;
      }

      id = R.id.receive_line;
      TextView receiveLine = rootView.findViewById(id);
      if (receiveLine == null) {
        break missingId;
      }

      id = R.id.receive_name;
      TextView receiveName = rootView.findViewById(id);
      if (receiveName == null) {
        break missingId;
      }

      id = R.id.send_account;
      TextView sendAccount = rootView.findViewById(id);
      if (sendAccount == null) {
        break missingId;
      }

      id = R.id.send_bank;
      TextView sendBank = rootView.findViewById(id);
      if (sendBank == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The cast needs the bound root itself to be a LinearLayout; any other root type fails here
      // with a ClassCastException instead of the missing view message.
      return new FragmentBalanceRechargeBinding((LinearLayout) rootView, copyOrderNo, llReceiveLine,
          receiveAccount, receiveAddress, receiveBank, receiveLine, receiveName, sendAccount,
          sendBank, topbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
