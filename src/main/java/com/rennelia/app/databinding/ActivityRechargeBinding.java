/*
 * Binds the recharge layout, exposing its money EditText, three RadioButtons, three LinearLayouts,
 * several TextViews and an ImageView as public final fields. Both inflate paths end in bind, which
 * checks each required id in turn and constructs the binding only after the last lookup succeeds.
 * The class keeps no state beyond these references, and a returned instance always has every field
 * set, because any failed lookup ends in an exception.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bankTips;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final EditText money;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tips;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Holds an ImageView, not a TextView, so setText and the other TextView methods are not
   * available on it.
   */
  @NonNull
  public final ImageView tvMoneyInfo;

  @NonNull
  public final TextView tvRechargeInfo;

  /**
   * Each RadioButton is stored separately; the binding neither groups them nor tracks which one is
   * checked.
   */
  @NonNull
  public final RadioButton typeAlipay;

  @NonNull
  public final RadioButton typeMybank;

  @NonNull
  public final RadioButton typeWechat;

  /**
   * The five wy fields are plain TextViews with ids wy_diqu, wy_huming, wy_lhh, wy_yh and wy_zh,
   * and bind looks them up last.
   */
  @NonNull
  public final TextView wyDiqu;

  @NonNull
  public final TextView wyHuming;

  @NonNull
  public final TextView wyLhh;

  @NonNull
  public final TextView wyYh;

  @NonNull
  public final TextView wyZh;

  /**
   * Stores every reference as given. It is private so that only bind can create an instance, and
   * bind does so only after all seventeen lookups pass.
   */
  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bankTips,
      @NonNull LinearLayout llMoney, @NonNull LinearLayout llSubmit, @NonNull EditText money,
      @NonNull TextView submit, @NonNull TextView tips, @NonNull QMUITopBar topbar,
      @NonNull ImageView tvMoneyInfo, @NonNull TextView tvRechargeInfo,
      @NonNull RadioButton typeAlipay, @NonNull RadioButton typeMybank,
      @NonNull RadioButton typeWechat, @NonNull TextView wyDiqu, @NonNull TextView wyHuming,
      @NonNull TextView wyLhh, @NonNull TextView wyYh, @NonNull TextView wyZh) {
    this.rootView = rootView;
    this.bankTips = bankTips;
    this.llMoney = llMoney;
    this.llSubmit = llSubmit;
    this.money = money;
    this.submit = submit;
    this.tips = tips;
    this.topbar = topbar;
    this.tvMoneyInfo = tvMoneyInfo;
    this.tvRechargeInfo = tvRechargeInfo;
    this.typeAlipay = typeAlipay;
    this.typeMybank = typeMybank;
    this.typeWechat = typeWechat;
    this.wyDiqu = wyDiqu;
    this.wyHuming = wyHuming;
    this.wyLhh = wyLhh;
    this.wyYh = wyYh;
    this.wyZh = wyZh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so the root's layout params come from it, but attaching is deferred
    // to addView so that bind always receives the inflated root itself. parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow alphabetical order of id name. With only wy_zh missing, sixteen lookups
    // succeed and the exception still fires, so no partial binding is ever returned.
    missingId: {
      id = R.id.bank_tips;
      LinearLayout bankTips = rootView.findViewById(id);
      if (bankTips == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = rootView.findViewById(id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.money;
      EditText money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_money_info;
      // The assignment casts the found view to ImageView; a view of another class under
      // tv_money_info throws ClassCastException rather than the missing-view error.
      ImageView tvMoneyInfo = rootView.findViewById(id);
      if (tvMoneyInfo == null) {
        break missingId;
      }

      id = R.id.tv_recharge_info;
      TextView tvRechargeInfo = rootView.findViewById(id);
      if (tvRechargeInfo == null) {
        break missingId;
      }

      id = R.id.type_alipay;
      RadioButton typeAlipay = rootView.findViewById(id);
      if (typeAlipay == null) {
        break missingId;
      }

      id = R.id.type_mybank;
      RadioButton typeMybank = rootView.findViewById(id);
      if (typeMybank == null) {
        break missingId;
      }

      id = R.id.type_wechat;
      RadioButton typeWechat = rootView.findViewById(id);
      if (typeWechat == null) {
        break missingId;
      }

      id = R.id.wy_diqu;
      TextView wyDiqu = rootView.findViewById(id);
      if (wyDiqu == null) {
        break missingId;
      }

      id = R.id.wy_huming;
      TextView wyHuming = rootView.findViewById(id);
      if (wyHuming == null) {
        break missingId;
      }

      id = R.id.wy_lhh;
      TextView wyLhh = rootView.findViewById(id);
      if (wyLhh == null) {
        break missingId;
      }

      id = R.id.wy_yh;
      TextView wyYh = rootView.findViewById(id);
      if (wyYh == null) {
        break missingId;
      }

      id = R.id.wy_zh;
      TextView wyZh = rootView.findViewById(id);
      if (wyZh == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new ActivityRechargeBinding((LinearLayout) rootView, bankTips, llMoney, llSubmit,
          money, submit, tips, topbar, tvMoneyInfo, tvRechargeInfo, typeAlipay, typeMybank,
          typeWechat, wyDiqu, wyHuming, wyLhh, wyYh, wyZh);
    }
    // Turns the numeric id into its full resource name in package:id/entry form, so the message
    // names the layout id, such as id/wy_lhh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
