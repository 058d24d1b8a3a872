/*
 * Holds typed references to the views in the item_list_order_my layout: a LinearLayout named
 * buttons, a plain View, two image views and six text views, under a LinearLayout root. inflate
 * creates the tree from the layout and passes it to bind, which checks ten IDs one after another
 * and builds the binding only if all are present. The first missing ID becomes the message of a
 * NullPointerException, so a broken layout fails where the binding is made, not later when a field
 * is used. Fields are final and public; the root is reached through getRoot.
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

public final class ItemListOrderMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  /**
   * Declared as View, so whatever widget class the layout uses for this ID is accepted without a
   * cast failure.
   */
  @NonNull
  public final View buttonsLine;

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
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserInfo;

  private ItemListOrderMyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttons,
      @NonNull View buttonsLine, @NonNull ImageView ivChat, @NonNull ImageView ivPhone,
      @NonNull TextView tvMsg, @NonNull TextView tvName, @NonNull TextView tvPayInfo,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.buttonsLine = buttonsLine;
    this.ivChat = ivChat;
    this.ivPhone = ivPhone;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvPayInfo = tvPayInfo;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOrderMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOrderMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the following lines rather than the inflater so that parent can still
    // supply layout params when not attaching. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_order_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOrderMyBinding bind(@NonNull View rootView) {
    // Records the ID under test before each lookup; a break leaves it naming the view that was not
    // found. Order runs buttons, buttons_line, iv_chat, iv_phone, then the six tv_ IDs; with
    // iv_phone and tv_status both missing, iv_phone is reported.
    int id;
    missingId: {
      id = R.id.buttons;
      // Typed lookups cast to the declared class, so a view of an incompatible class under this ID
      // throws ClassCastException rather than taking the missing-view path.
      LinearLayout buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.buttons_line;
      View buttonsLine = rootView.findViewById(id);
      if (buttonsLine == null) {
        break missingId;
      }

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

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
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

      // Only reached after all ten lookups succeed. The root cast means the layout's top element
      // must be a LinearLayout.
      return new ItemListOrderMyBinding((LinearLayout) rootView, buttons, buttonsLine, ivChat,
          ivPhone, tvMsg, tvName, tvPayInfo, tvStatus, tvTime, tvUserInfo);
    }
    // Turns the numeric ID into its full resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
