/*
 * Holds the views of R.layout.item_bid_my_price_list, a LinearLayout root with eight children: a
 * LinearLayout, a QMUIRadiusImageView and six TextViews. inflate creates the tree and bind
 * resolves it. bind can also take an already inflated item view, for instance one being reused in
 * a list. Every child is looked up once, by id, in a fixed order. The binding is built only when
 * all eight lookups succeed, so code holding a binding can use each field without checking for
 * null.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.rennelia.app.R;

public final class ItemBidMyPriceListBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, typed LinearLayout because bind casts the passed view to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView intro;

  /**
   * QMUIRadiusImageView comes from the QMUI library imported above. The view with id iv_avatar
   * must be of that type, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNum;

  /**
   * Takes the root plus eight views in field order. bind must supply them in this same order.
   */
  private ItemBidMyPriceListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttons,
      @NonNull TextView intro, @NonNull QMUIRadiusImageView ivAvatar, @NonNull TextView tvMsg,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNum) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.intro = intro;
    this.ivAvatar = ivAvatar;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvUserNum = tvUserNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidMyPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and gets no layout parameters computed against
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidMyPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout parameters. Adding to the
    // parent happens next and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_bid_my_price_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidMyPriceListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // The eight lookups go from buttons down to tv_user_num. When several views are missing, only
    // the earliest in this order is reported.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      QMUIRadiusImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_num;
      TextView tvUserNum = rootView.findViewById(id);
      if (tvUserNum == null) {
        break missingId;
      }

      // Reached only after all eight views were found. The cast additionally requires the root to
      // be a LinearLayout.
      return new ItemBidMyPriceListBinding((LinearLayout) rootView, buttons, intro, ivAvatar,
          tvMsg, tvName, tvTime, tvUserName, tvUserNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.rennelia.app:id/tv_msg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
