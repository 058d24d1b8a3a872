/*
 * Gives typed access to the item_order_child layout: chat and phone icons plus five text views,
 * inside a LinearLayout. Both inflate overloads create the view and pass it to bind, which looks
 * up the seven children by ID in field order. A full match yields a binding whose fields are all
 * non-null; the first miss throws with that view's resource name.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;

public final class ItemOrderChildBinding implements ViewBinding {
  /**
   * Returned by getRoot; the children are separate public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Private so that instances come only from bind, where each argument has passed its null check.
   */
  private ItemOrderChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChat,
      @NonNull ImageView ivPhone, @NonNull TextView tvMsg, @NonNull TextView tvName,
      @NonNull TextView tvPayInfo, @NonNull TextView tvTime, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.ivChat = ivChat;
    this.ivPhone = ivPhone;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvPayInfo = tvPayInfo;
    this.tvTime = tvTime;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view detached; a caller that later adds it to a container supplies the layout
    // params then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here by hand rather than by the inflater, and calling with true
    // and a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_order_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderChildBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is updated before each findViewById, so after a break it always names the failing lookup.
    // If iv_chat, iv_phone, tv_msg and tv_name are found but tv_pay_info is not, the fifth break
    // exits and the message names tv_pay_info, leaving tv_time and tv_user_info unchecked.
    missingId: {
      id = R.id.iv_chat;
      ImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_info;
      TextView tvPayInfo = rootView.findViewById(id);
      if (tvPayInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // Reached only after all seven checks pass; the cast to LinearLayout assumes the layout's
      // top element has that type.
      return new ItemOrderChildBinding((LinearLayout) rootView, ivChat, ivPhone, tvMsg, tvName,
          tvPayInfo, tvTime, tvUserInfo);
    }
    // getResourceName gives the readable name for the int ID kept from the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
