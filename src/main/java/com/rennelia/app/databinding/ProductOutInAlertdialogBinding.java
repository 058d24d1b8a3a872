/*
 * Binds the views of the product_out_in_alertdialog layout to typed fields so callers can reach
 * them without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind looks up each child by ID in a fixed order and builds an instance only when every lookup
 * succeeds. Otherwise it throws, naming the first missing ID. All fields are final and set once in
 * the private constructor, so a binding keeps the views it was built with.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.rennelia.app.R;

/**
 * Holds the root RelativeLayout plus twelve child views. Every field is non-null after
 * construction because bind throws before it reaches the constructor if any lookup fails.
 */
public final class ProductOutInAlertdialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView money;

  @NonNull
  public final ImageView moneyEdit;

  @NonNull
  public final TextView numAbstrct;

  @NonNull
  public final TextView numAdd;

  @NonNull
  public final EditText numShow;

  @NonNull
  public final TextView proIntro;

  @NonNull
  public final TextView proName;

  @NonNull
  public final TextView proNum;

  @NonNull
  public final ImageView selectClose;

  @NonNull
  public final TextView submit;

  /**
   * Private, so instances come only from bind, which has already null-checked every view.
   */
  private ProductOutInAlertdialogBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView avatar, @NonNull LinearLayout lLayoutBg,
      @NonNull TextView money, @NonNull ImageView moneyEdit, @NonNull TextView numAbstrct,
      @NonNull TextView numAdd, @NonNull EditText numShow, @NonNull TextView proIntro,
      @NonNull TextView proName, @NonNull TextView proNum, @NonNull ImageView selectClose,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.lLayoutBg = lLayoutBg;
    this.money = money;
    this.moneyEdit = moneyEdit;
    this.numAbstrct = numAbstrct;
    this.numAdd = numAdd;
    this.numShow = numShow;
    this.proIntro = proIntro;
    this.proName = proName;
    this.proNum = proNum;
    this.selectClose = selectClose;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductOutInAlertdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater ignores the layout params of the layout's root, and the
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductOutInAlertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false so it can build layout params
    // matching the parent's type, while the attaching itself is left to addView below. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_out_in_alertdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductOutInAlertdialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup: each break leaves id set to the
    // ID that was not found. Lookups run top to bottom, so only the first missing view is
    // reported. For example, if avatar and lLayout_bg are found but money is not, id still holds
    // R.id.money when the block exits.
    missingId: {
      id = R.id.avatar;
      QMUIRadiusImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.lLayout_bg;
      LinearLayout lLayoutBg = rootView.findViewById(id);
      if (lLayoutBg == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.money_edit;
      ImageView moneyEdit = rootView.findViewById(id);
      if (moneyEdit == null) {
        break missingId;
      }

      id = R.id.num_abstrct;
      TextView numAbstrct = rootView.findViewById(id);
      if (numAbstrct == null) {
        break missingId;
      }

      id = R.id.num_add;
      TextView numAdd = rootView.findViewById(id);
      if (numAdd == null) {
        break missingId;
      }

      id = R.id.num_show;
      EditText numShow = rootView.findViewById(id);
      if (numShow == null) {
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

      id = R.id.select_close;
      ImageView selectClose = rootView.findViewById(id);
      if (selectClose == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast requires the inflated
      // root to be a RelativeLayout and throws ClassCastException otherwise.
      return new ProductOutInAlertdialogBinding((RelativeLayout) rootView, avatar, lLayoutBg,
          money, moneyEdit, numAbstrct, numAdd, numShow, proIntro, proName, proNum, selectClose,
          submit);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
