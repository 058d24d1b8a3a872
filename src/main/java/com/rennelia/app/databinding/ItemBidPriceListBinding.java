/*
 * Binds R.layout.item_bid_price_list, a LinearLayout root holding seven views: five TextViews, an
 * ImageView and a LinearLayout. Both inflate overloads lead to bind, which can also wrap a tree
 * inflated elsewhere. bind looks each view up in a fixed order and throws NullPointerException
 * with the first missing id's resource name. Otherwise it hands all seven views to the private
 * constructor, so the public fields are never null.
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

public final class ItemBidPriceListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to this type, so a root of any other class
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bidIntro;

  @NonNull
  public final TextView bidPrice;

  @NonNull
  public final TextView bidSelect;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llShowButton;

  @NonNull
  public final TextView name;

  /**
   * Only bind calls this, passing the views in declaration order after checking each one.
   */
  private ItemBidPriceListBinding(@NonNull LinearLayout rootView, @NonNull TextView bidIntro,
      @NonNull TextView bidPrice, @NonNull TextView bidSelect, @NonNull TextView intro,
      @NonNull ImageView ivPhone, @NonNull LinearLayout llShowButton, @NonNull TextView name) {
    this.rootView = rootView;
    this.bidIntro = bidIntro;
    this.bidPrice = bidPrice;
    this.bidSelect = bidSelect;
    this.intro = intro;
    this.ivPhone = ivPhone;
    this.llShowButton = llShowButton;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters but is not attached to here. Attaching needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bid_price_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidPriceListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Lookups run bid_intro, bid_price, bid_select, intro, iv_phone, ll_show_button, name, and the
    // first null result ends the block.
    missingId: {
      id = R.id.bid_intro;
      TextView bidIntro = rootView.findViewById(id);
      if (bidIntro == null) {
        break missingId;
      }

      id = R.id.bid_price;
      TextView bidPrice = rootView.findViewById(id);
      if (bidPrice == null) {
        break missingId;
      }

      id = R.id.bid_select;
      // R.id.bid_select is also bound as a CheckBox in ItemCargoSelectBiddingBinding. Ids are
      // shared across layouts, and here the view must be a TextView, or the generic findViewById
      // throws ClassCastException.
      TextView bidSelect = rootView.findViewById(id);
      if (bidSelect == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ll_show_button;
      LinearLayout llShowButton = rootView.findViewById(id);
      if (llShowButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Reached only when every one of the seven lookups returned a view.
      return new ItemBidPriceListBinding((LinearLayout) rootView, bidIntro, bidPrice, bidSelect,
          intro, ivPhone, llShowButton, name);
    }
    // Builds the message from the id held by the failed lookup, giving its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
