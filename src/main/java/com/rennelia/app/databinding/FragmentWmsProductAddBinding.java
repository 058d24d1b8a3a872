/*
 * Gives typed, final references to the twelve child views of the fragment_wms_product_add layout,
 * plus its LinearLayout root. Construction happens only through bind, which the inflate overloads
 * call after inflating. bind resolves each id in field order and throws on the first one it cannot
 * find, so a returned binding never holds a null view. The views include EditText inputs, TextView
 * fields, an ImageView, a nested LinearLayout and a top bar, and callers read and write them
 * directly because the binding adds no behavior beyond lookup.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentWmsProductAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateExpiry;

  @NonNull
  public final TextView dateProduction;

  /**
   * A LinearLayout child that is distinct from the root; it is found by id like the other views,
   * while the root itself is only cast.
   */
  @NonNull
  public final LinearLayout llAddImage;

  @NonNull
  public final TextView productAd;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final EditText productName;

  @NonNull
  public final EditText productNum;

  @NonNull
  public final EditText productPriceBuy;

  @NonNull
  public final EditText productPriceSale;

  @NonNull
  public final TextView productType;

  @NonNull
  public final TextView submit;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * The argument order follows the fields and bind's lookup order, and bind is the only caller.
   */
  private FragmentWmsProductAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateExpiry, @NonNull TextView dateProduction,
      @NonNull LinearLayout llAddImage, @NonNull TextView productAd,
      @NonNull ImageView productImage, @NonNull EditText productName,
      @NonNull EditText productNum, @NonNull EditText productPriceBuy,
      @NonNull EditText productPriceSale, @NonNull TextView productType,
      @NonNull TextView submit, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.dateExpiry = dateExpiry;
    this.dateProduction = dateProduction;
    this.llAddImage = llAddImage;
    this.productAd = productAd;
    this.productImage = productImage;
    this.productName = productName;
    this.productNum = productNum;
    this.productPriceBuy = productPriceBuy;
    this.productPriceSale = productPriceSale;
    this.productType = productType;
    this.submit = submit;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWmsProductAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root has no parent layout params and must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWmsProductAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that the inflater returns the layout's own root.
    // Attaching through the inflater would make it return the parent instead, which bind could not
    // use.
    View root = inflater.inflate(R.layout.fragment_wms_product_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWmsProductAddBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // Twelve lookups run in sequence, and each one writes id first, so the throw below always
    // reports the step that failed. A layout missing both date_expiry and topbar reports only
    // date_expiry.
    missingId: {
      id = R.id.date_expiry;
      TextView dateExpiry = rootView.findViewById(id);
      if (dateExpiry == null) {
        break missingId;
      }

      id = R.id.date_production;
      TextView dateProduction = rootView.findViewById(id);
      if (dateProduction == null) {
        break missingId;
      }

      id = R.id.ll_add_image;
      LinearLayout llAddImage = rootView.findViewById(id);
      if (llAddImage == null) {
        break missingId;
      }

      id = R.id.product_ad;
      TextView productAd = rootView.findViewById(id);
      if (productAd == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      EditText productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_num;
      EditText productNum = rootView.findViewById(id);
      if (productNum == null) {
        break missingId;
      }

      id = R.id.product_price_buy;
      EditText productPriceBuy = rootView.findViewById(id);
      if (productPriceBuy == null) {
        break missingId;
      }

      id = R.id.product_price_sale;
      EditText productPriceSale = rootView.findViewById(id);
      if (productPriceSale == null) {
        break missingId;
      }

      id = R.id.product_type;
      TextView productType = rootView.findViewById(id);
      if (productType == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      return new FragmentWmsProductAddBinding((LinearLayout) rootView, dateExpiry, dateProduction,
          llAddImage, productAd, productImage, productName, productNum, productPriceBuy,
          productPriceSale, productType, submit, topbar);
    }
    // The throw replaces a null return so that every field stays non-null, and binding a
    // mismatched layout fails at bind rather than at a later use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
