/*
 * Provides typed fields for the ten views of the product_detail_alertdialog layout under a
 * RelativeLayout root: a QMUIRadiusImageView, a nested LinearLayout, an ImageView and seven
 * TextViews. Both inflate overloads create the views and pass the root to bind. bind resolves the
 * IDs in the same order as the constructor parameters and builds the holder only after all ten are
 * found. The exception names the first absent ID in that order, so restoring one missing view can
 * reveal the next on the following run.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.rennelia.app.R;

public final class ProductDetailAlertdialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView avatar;

  /**
   * A LinearLayout inside the tree, separate from the RelativeLayout root. bind finds it under
   * lLayout_bg, whose mixed case must match the layout exactly.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView moneyBuy;

  @NonNull
  public final TextView moneySale;

  @NonNull
  public final TextView proDetail;

  @NonNull
  public final TextView proIntro;

  @NonNull
  public final TextView proName;

  @NonNull
  public final TextView proNum;

  @NonNull
  public final TextView proNumDetail;

  /**
   * Held as a plain ImageView; bind requires select_close to be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView selectClose;

  /**
   * Private, so bind is the only way to obtain an instance, and bind passes only non-null views.
   */
  private ProductDetailAlertdialogBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView avatar, @NonNull LinearLayout lLayoutBg,
      @NonNull TextView moneyBuy, @NonNull TextView moneySale, @NonNull TextView proDetail,
      @NonNull TextView proIntro, @NonNull TextView proName, @NonNull TextView proNum,
      @NonNull TextView proNumDetail, @NonNull ImageView selectClose) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.lLayoutBg = lLayoutBg;
    this.moneyBuy = moneyBuy;
    this.moneySale = moneySale;
    this.proDetail = proDetail;
    this.proIntro = proIntro;
    this.proName = proName;
    this.proNum = proNum;
    this.proNumDetail = proNumDetail;
    this.selectClose = selectClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailAlertdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the view starts
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailAlertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching through the inflater would make it
    // return the parent rather than the dialog root.
    View root = inflater.inflate(R.layout.product_detail_alertdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailAlertdialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this block with id set to the lookup that returned null; only a full pass
    // of ten lookups reaches the return inside.
    missingId: {
      id = R.id.avatar;
      QMUIRadiusImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // Lookups continue in constructor order. If avatar is present but this ID is missing, all
      // the later IDs go unchecked on this call.
      id = R.id.lLayout_bg;
      LinearLayout lLayoutBg = rootView.findViewById(id);
      if (lLayoutBg == null) {
        break missingId;
      }

      // If money_buy and select_close are both absent, this break fires and the message names
      // money_buy alone. select_close is reported only after money_buy is restored.
      id = R.id.money_buy;
      TextView moneyBuy = rootView.findViewById(id);
      if (moneyBuy == null) {
        break missingId;
      }

      id = R.id.money_sale;
      TextView moneySale = rootView.findViewById(id);
      if (moneySale == null) {
        break missingId;
      }

      id = R.id.pro_detail;
      TextView proDetail = rootView.findViewById(id);
      if (proDetail == null) {
        break missingId;
      }

      id = R.id.pro_intro;
      TextView proIntro = rootView.findViewById(id);
      if (proIntro == null) {
        break missingId;
      }

      id = R.id.pro_name;
      TextView proName = rootView.findViewById(id);
      if (proName == null) {
        break missingId;
      }

      id = R.id.pro_num;
      TextView proNum = rootView.findViewById(id);
      if (proNum == null) {
        break missingId;
      }

      id = R.id.pro_num_detail;
      TextView proNumDetail = rootView.findViewById(id);
      if (proNumDetail == null) {
        break missingId;
      }

      // Last lookup: a miss here means the other nine were all found.
      id = R.id.select_close;
      ImageView selectClose = rootView.findViewById(id);
      if (selectClose == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the top of the layout, which getRoot then returns
      // with that type.
      return new ProductDetailAlertdialogBinding((RelativeLayout) rootView, avatar, lLayoutBg,
          moneyBuy, moneySale, proDetail, proIntro, proName, proNum, proNumDetail, selectClose);
    }
    // getResourceName maps the integer ID to its package:type/entry name, so the exception shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
