/*
 * Binds the root RelativeLayout of view_wxkeyboard_money to five required children: a cancel
 * image, two text views, a QMUIRoundButton and a VirtualKeyboardView. Both inflate overloads feed
 * the new root into bind, which resolves every child in one pass, so callers use the final fields
 * and never search the tree again. If any child is absent, no holder is built and bind throws
 * instead.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;
import com.rennelia.app.view.wxkeyboard.widget.VirtualKeyboardView;

public final class ViewWxkeyboardMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final TextView payIntro;

  @NonNull
  public final QMUIRoundButton submit;

  @NonNull
  public final VirtualKeyboardView virtualKeyboardView;

  private ViewWxkeyboardMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCancel, @NonNull TextView payAmount, @NonNull TextView payIntro,
      @NonNull QMUIRoundButton submit, @NonNull VirtualKeyboardView virtualKeyboardView) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.payAmount = payAmount;
    this.payIntro = payIntro;
    this.submit = submit;
    this.virtualKeyboardView = virtualKeyboardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWxkeyboardMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWxkeyboardMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent for layout params only; attaching happens in the branch below, which
    // requires parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_wxkeyboard_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWxkeyboardMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in order img_cancel, pay_amount, pay_intro, submit, virtualKeyboardView and stop
    // at the first null; for example, if both pay_intro and submit are absent, the message names
    // pay_intro because it is checked first.
    missingId: {
      id = R.id.img_cancel;
      ImageView imgCancel = rootView.findViewById(id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.pay_amount;
      TextView payAmount = rootView.findViewById(id);
      if (payAmount == null) {
        break missingId;
      }

      id = R.id.pay_intro;
      TextView payIntro = rootView.findViewById(id);
      if (payIntro == null) {
        break missingId;
      }

      id = R.id.submit;
      QMUIRoundButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.virtualKeyboardView;
      VirtualKeyboardView virtualKeyboardView = rootView.findViewById(id);
      if (virtualKeyboardView == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; another root type fails here with
      // ClassCastException rather than the missing-view message.
      return new ViewWxkeyboardMoneyBinding((RelativeLayout) rootView, imgCancel, payAmount,
          payIntro, submit, virtualKeyboardView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
