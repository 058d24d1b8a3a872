/*
 * Binds the item_list_cargo row layout: a LinearLayout root and sixteen required child views,
 * mostly TextViews plus three ImageViews and one QMUIRadiusImageView from the QMUI library.
 * Callers either use an inflate overload, which always ends in bind, or wrap an existing view with
 * bind. bind checks the ids one at a time in the order written. At the first null it breaks out of
 * the labeled block, so the id variable still names that view for the exception. Only when all
 * sixteen are found does it call the private constructor, so every public field of a returned
 * binding is non-null.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.rennelia.app.R;

public final class ItemListCargoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bidIcon;

  /**
   * The child with id iv_avatar must be a QMUIRadiusImageView or subclass; a plain ImageView there
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvAttr;

  @NonNull
  public final TextView tvEndName;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStartName;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as ImageView, so bind requires the view with id tv_user_info to be an ImageView or
   * subclass.
   */
  @NonNull
  public final ImageView tvUserInfo;

  @NonNull
  public final TextView tvUserLocate;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNum;

  /**
   * Takes sixteen children after the root with no checks of its own. It is private, so only bind
   * can call it, and bind has already rejected every null.
   */
  private ItemListCargoBinding(@NonNull LinearLayout rootView, @NonNull ImageView bidIcon,
      @NonNull QMUIRadiusImageView ivAvatar, @NonNull ImageView ivChat, @NonNull TextView tvArrow,
      @NonNull TextView tvAttr, @NonNull TextView tvEndName, @NonNull TextView tvInfo,
      @NonNull TextView tvIntro, @NonNull TextView tvMoney, @NonNull TextView tvPhone,
      @NonNull TextView tvStartName, @NonNull TextView tvTime, @NonNull ImageView tvUserInfo,
      @NonNull TextView tvUserLocate, @NonNull TextView tvUserName, @NonNull TextView tvUserNum) {
    this.rootView = rootView;
    this.bidIcon = bidIcon;
    this.ivAvatar = ivAvatar;
    this.ivChat = ivChat;
    this.tvArrow = tvArrow;
    this.tvAttr = tvAttr;
    this.tvEndName = tvEndName;
    this.tvInfo = tvInfo;
    this.tvIntro = tvIntro;
    this.tvMoney = tvMoney;
    this.tvPhone = tvPhone;
    this.tvStartName = tvStartName;
    this.tvTime = tvTime;
    this.tvUserInfo = tvUserInfo;
    this.tvUserLocate = tvUserLocate;
    this.tvUserName = tvUserName;
    this.tvUserNum = tvUserNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCargoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the result is the new row itself. When
    // attachToParent is true the row is appended to parent afterwards, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_list_cargo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCargoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names. The order decides only which id is
      // reported when several are absent, since the first null ends the search.
      id = R.id.bid_icon;
      ImageView bidIcon = rootView.findViewById(id);
      if (bidIcon == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findViewById returns a generic type inferred from this variable, so a view with this id
      // but of another class fails here with ClassCastException rather than the missing-view
      // message.
      QMUIRadiusImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      TextView tvArrow = rootView.findViewById(id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_attr;
      TextView tvAttr = rootView.findViewById(id);
      if (tvAttr == null) {
        break missingId;
      }

      id = R.id.tv_end_name;
      TextView tvEndName = rootView.findViewById(id);
      if (tvEndName == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_start_name;
      TextView tvStartName = rootView.findViewById(id);
      if (tvStartName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      ImageView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_locate;
      TextView tvUserLocate = rootView.findViewById(id);
      if (tvUserLocate == null) {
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

      // Arguments must follow the constructor's parameter order exactly. Most are TextViews, so
      // swapping two would still compile but bind fields to the wrong views.
      return new ItemListCargoBinding((LinearLayout) rootView, bidIcon, ivAvatar, ivChat, tvArrow,
          tvAttr, tvEndName, tvInfo, tvIntro, tvMoney, tvPhone, tvStartName, tvTime, tvUserInfo,
          tvUserLocate, tvUserName, tvUserNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
