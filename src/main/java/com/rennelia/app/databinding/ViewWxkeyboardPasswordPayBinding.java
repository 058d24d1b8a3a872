/*
 * Holds the root RelativeLayout of view_wxkeyboard_password_pay and typed references to its
 * eighteen children: a cancel image, six numbered image slots and six numbered text slots, the pay
 * title, intro, amount and avatar views, and a VirtualKeyboardView. Either inflate overload hands
 * the new root to bind, which resolves every child once, so the fields stay fixed for the holder's
 * life and no later findViewById is needed.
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

import com.rennelia.app.R;
import com.rennelia.app.view.wxkeyboard.widget.VirtualKeyboardView;

public final class ViewWxkeyboardPasswordPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  /**
   * First of six image slots numbered 1 to 6 and checked in that order by bind; tvPass1 to tvPass6
   * form a matching set of six text slots.
   */
  @NonNull
  public final ImageView imgPass1;

  @NonNull
  public final ImageView imgPass2;

  @NonNull
  public final ImageView imgPass3;

  @NonNull
  public final ImageView imgPass4;

  @NonNull
  public final ImageView imgPass5;

  @NonNull
  public final ImageView imgPass6;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final ImageView payAvatar;

  @NonNull
  public final TextView payIntro;

  @NonNull
  public final TextView payTitle;

  /**
   * Each numbered text slot is its own required view, so removing any one from the layout makes
   * bind throw.
   */
  @NonNull
  public final TextView tvPass1;

  @NonNull
  public final TextView tvPass2;

  @NonNull
  public final TextView tvPass3;

  @NonNull
  public final TextView tvPass4;

  @NonNull
  public final TextView tvPass5;

  @NonNull
  public final TextView tvPass6;

  /**
   * Checked last in bind, so it is reported missing only when all seventeen views before it were
   * found.
   */
  @NonNull
  public final VirtualKeyboardView virtualKeyboardView;

  /**
   * Takes all eighteen children in bind's lookup order; bind is the only caller, since the
   * constructor is private.
   */
  private ViewWxkeyboardPasswordPayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCancel, @NonNull ImageView imgPass1, @NonNull ImageView imgPass2,
      @NonNull ImageView imgPass3, @NonNull ImageView imgPass4, @NonNull ImageView imgPass5,
      @NonNull ImageView imgPass6, @NonNull TextView payAmount, @NonNull ImageView payAvatar,
      @NonNull TextView payIntro, @NonNull TextView payTitle, @NonNull TextView tvPass1,
      @NonNull TextView tvPass2, @NonNull TextView tvPass3, @NonNull TextView tvPass4,
      @NonNull TextView tvPass5, @NonNull TextView tvPass6,
      @NonNull VirtualKeyboardView virtualKeyboardView) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgPass1 = imgPass1;
    this.imgPass2 = imgPass2;
    this.imgPass3 = imgPass3;
    this.imgPass4 = imgPass4;
    this.imgPass5 = imgPass5;
    this.imgPass6 = imgPass6;
    this.payAmount = payAmount;
    this.payAvatar = payAvatar;
    this.payIntro = payIntro;
    this.payTitle = payTitle;
    this.tvPass1 = tvPass1;
    this.tvPass2 = tvPass2;
    this.tvPass3 = tvPass3;
    this.tvPass4 = tvPass4;
    this.tvPass5 = tvPass5;
    this.tvPass6 = tvPass6;
    this.virtualKeyboardView = virtualKeyboardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWxkeyboardPasswordPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWxkeyboardPasswordPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching is left
    // to the branch below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_wxkeyboard_password_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWxkeyboardPasswordPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow declaration order, img_cancel through virtualKeyboardView, and stop at the
    // first null; for example, if both tv_pass3 and pay_title are absent, the message names
    // pay_title, since it is checked earlier.
    missingId: {
      id = R.id.img_cancel;
      ImageView imgCancel = rootView.findViewById(id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_pass1;
      ImageView imgPass1 = rootView.findViewById(id);
      if (imgPass1 == null) {
        break missingId;
      }

      id = R.id.img_pass2;
      ImageView imgPass2 = rootView.findViewById(id);
      if (imgPass2 == null) {
        break missingId;
      }

      id = R.id.img_pass3;
      ImageView imgPass3 = rootView.findViewById(id);
      if (imgPass3 == null) {
        break missingId;
      }

      id = R.id.img_pass4;
      ImageView imgPass4 = rootView.findViewById(id);
      if (imgPass4 == null) {
        break missingId;
      }

      id = R.id.img_pass5;
      ImageView imgPass5 = rootView.findViewById(id);
      if (imgPass5 == null) {
        break missingId;
      }

      id = R.id.img_pass6;
      ImageView imgPass6 = rootView.findViewById(id);
      if (imgPass6 == null) {
        break missingId;
      }

      id = R.id.pay_amount;
      TextView payAmount = rootView.findViewById(id);
      if (payAmount == null) {
        break missingId;
      }

      id = R.id.pay_avatar;
      ImageView payAvatar = rootView.findViewById(id);
      if (payAvatar == null) {
        break missingId;
      }

      id = R.id.pay_intro;
      TextView payIntro = rootView.findViewById(id);
      if (payIntro == null) {
        break missingId;
      }

      id = R.id.pay_title;
      TextView payTitle = rootView.findViewById(id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.tv_pass1;
      TextView tvPass1 = rootView.findViewById(id);
      if (tvPass1 == null) {
        break missingId;
      }

      id = R.id.tv_pass2;
      TextView tvPass2 = rootView.findViewById(id);
      if (tvPass2 == null) {
        break missingId;
      }

      id = R.id.tv_pass3;
      TextView tvPass3 = rootView.findViewById(id);
      if (tvPass3 == null) {
        break missingId;
      }

      id = R.id.tv_pass4;
      TextView tvPass4 = rootView.findViewById(id);
      if (tvPass4 == null) {
        break missingId;
      }

      id = R.id.tv_pass5;
      TextView tvPass5 = rootView.findViewById(id);
      if (tvPass5 == null) {
        break missingId;
      }

      id = R.id.tv_pass6;
      TextView tvPass6 = rootView.findViewById(id);
      if (tvPass6 == null) {
        break missingId;
      }

      id = R.id.virtualKeyboardView;
      VirtualKeyboardView virtualKeyboardView = rootView.findViewById(id);
      if (virtualKeyboardView == null) {
        break missingId;
      }

      // Needs the layout's root to be a RelativeLayout; any other root type fails here with
      // ClassCastException rather than the missing-view message.
      return new ViewWxkeyboardPasswordPayBinding((RelativeLayout) rootView, imgCancel, imgPass1,
          imgPass2, imgPass3, imgPass4, imgPass5, imgPass6, payAmount, payAvatar, payIntro,
          payTitle, tvPass1, tvPass2, tvPass3, tvPass4, tvPass5, tvPass6, virtualKeyboardView);
    }
    // getResourceName gives the id's package:type/name form, so the message names the missing view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
