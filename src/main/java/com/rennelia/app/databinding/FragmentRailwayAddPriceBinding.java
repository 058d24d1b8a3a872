/*
 * Gives typed, direct access to the 33 named child views and the root of the
 * fragment_railway_add_price layout, so callers can use them without doing their own lookups. Both
 * inflate methods parse the layout and pass its root to bind. bind finds each required child by ID
 * and stops at the first one that is absent. If all are found, bind builds the single instance
 * through the private constructor. Every field is final and assigned once, so an instance stays
 * tied to the one view tree it was bound from.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentRailwayAddPriceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the bound root to LinearLayout, so if the layout's
   * outermost element is another type, bind fails with a ClassCastException after all child
   * lookups have already passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText days;

  @NonNull
  public final TextView endArea;

  @NonNull
  public final EditText endDetail;

  /**
   * The heavy, heavyLight and light groups have the same shape: a price field, pick-up and
   * delivery price fields with an Rg and a Unit RadioButton for each, and a discount amount. bind
   * requires every view in all three groups, so dropping a view from one group in the layout makes
   * bind throw for that ID.
   */
  @NonNull
  public final EditText heavyDeliveryPrice;

  /**
   * The Rg and Unit fields are each a single RadioButton, and the binding holds no RadioGroup, so
   * checked state has to be read from each button directly.
   */
  @NonNull
  public final RadioButton heavyDeliveryRg;

  @NonNull
  public final RadioButton heavyDeliveryUnit;

  @NonNull
  public final EditText heavyDiscountAmount;

  @NonNull
  public final EditText heavyLightDeliveryPrice;

  @NonNull
  public final RadioButton heavyLightDeliveryRg;

  @NonNull
  public final RadioButton heavyLightDeliveryUnit;

  @NonNull
  public final EditText heavyLightDiscountAmount;

  @NonNull
  public final EditText heavyLightPickUpPrice;

  @NonNull
  public final RadioButton heavyLightPickUpRg;

  @NonNull
  public final RadioButton heavyLightPickUpUnit;

  @NonNull
  public final EditText heavyLightPrice;

  @NonNull
  public final EditText heavyPickUpPrice;

  @NonNull
  public final RadioButton heavyPickUpRg;

  @NonNull
  public final RadioButton heavyPickUpUnit;

  @NonNull
  public final EditText heavyPrice;

  @NonNull
  public final EditText lightDeliveryPrice;

  @NonNull
  public final RadioButton lightDeliveryRg;

  @NonNull
  public final RadioButton lightDeliveryUnit;

  @NonNull
  public final EditText lightDiscountAmount;

  @NonNull
  public final EditText lightPickUpPrice;

  @NonNull
  public final RadioButton lightPickUpRg;

  @NonNull
  public final RadioButton lightPickUpUnit;

  @NonNull
  public final EditText lightPrice;

  /**
   * llOne, llTwo and llThree are the only containers exposed here; changing the visibility of one
   * affects whatever the layout nests inside it.
   */
  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TextView selectEndArea;

  @NonNull
  public final TextView submit;

  /**
   * findViewById's result is cast to QMUITopBar on assignment, so a different view class under the
   * topbar ID fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed bind's null
   * check. Many adjacent parameters share a type, such as the runs of EditText and RadioButton. A
   * swapped argument in bind's call would still compile and would silently bind the wrong view.
   */
  private FragmentRailwayAddPriceBinding(@NonNull LinearLayout rootView, @NonNull EditText days,
      @NonNull TextView endArea, @NonNull EditText endDetail,
      @NonNull EditText heavyDeliveryPrice, @NonNull RadioButton heavyDeliveryRg,
      @NonNull RadioButton heavyDeliveryUnit, @NonNull EditText heavyDiscountAmount,
      @NonNull EditText heavyLightDeliveryPrice, @NonNull RadioButton heavyLightDeliveryRg,
      @NonNull RadioButton heavyLightDeliveryUnit, @NonNull EditText heavyLightDiscountAmount,
      @NonNull EditText heavyLightPickUpPrice, @NonNull RadioButton heavyLightPickUpRg,
      @NonNull RadioButton heavyLightPickUpUnit, @NonNull EditText heavyLightPrice,
      @NonNull EditText heavyPickUpPrice, @NonNull RadioButton heavyPickUpRg,
      @NonNull RadioButton heavyPickUpUnit, @NonNull EditText heavyPrice,
      @NonNull EditText lightDeliveryPrice, @NonNull RadioButton lightDeliveryRg,
      @NonNull RadioButton lightDeliveryUnit, @NonNull EditText lightDiscountAmount,
      @NonNull EditText lightPickUpPrice, @NonNull RadioButton lightPickUpRg,
      @NonNull RadioButton lightPickUpUnit, @NonNull EditText lightPrice,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
      @NonNull TextView selectEndArea, @NonNull TextView submit, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.days = days;
    this.endArea = endArea;
    this.endDetail = endDetail;
    this.heavyDeliveryPrice = heavyDeliveryPrice;
    this.heavyDeliveryRg = heavyDeliveryRg;
    this.heavyDeliveryUnit = heavyDeliveryUnit;
    this.heavyDiscountAmount = heavyDiscountAmount;
    this.heavyLightDeliveryPrice = heavyLightDeliveryPrice;
    this.heavyLightDeliveryRg = heavyLightDeliveryRg;
    this.heavyLightDeliveryUnit = heavyLightDeliveryUnit;
    this.heavyLightDiscountAmount = heavyLightDiscountAmount;
    this.heavyLightPickUpPrice = heavyLightPickUpPrice;
    this.heavyLightPickUpRg = heavyLightPickUpRg;
    this.heavyLightPickUpUnit = heavyLightPickUpUnit;
    this.heavyLightPrice = heavyLightPrice;
    this.heavyPickUpPrice = heavyPickUpPrice;
    this.heavyPickUpRg = heavyPickUpRg;
    this.heavyPickUpUnit = heavyPickUpUnit;
    this.heavyPrice = heavyPrice;
    this.lightDeliveryPrice = lightDeliveryPrice;
    this.lightDeliveryRg = lightDeliveryRg;
    this.lightDeliveryUnit = lightDeliveryUnit;
    this.lightDiscountAmount = lightDiscountAmount;
    this.lightPickUpPrice = lightPickUpPrice;
    this.lightPickUpRg = lightPickUpRg;
    this.lightPickUpUnit = lightPickUpUnit;
    this.lightPrice = lightPrice;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.selectEndArea = selectEndArea;
    this.submit = submit;
    this.topbar = topbar;
  }

  /**
   * Returns the same LinearLayout that bind received: the inflated layout root that a host places
   * into its hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's layout_ attributes against, so
   * they do not become layout parameters until some container adds the root.
   */
  @NonNull
  public static FragmentRailwayAddPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so it returns the layout's own root rather than
   * the parent, and that root is what bind casts. Adding the root manually afterwards still
   * attaches it when requested. Passing parent only lets the root's layout parameters be built for
   * that container type.
   */
  @NonNull
  public static FragmentRailwayAddPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_railway_add_price, parent, false);
    // If attachToParent is true, parent must be non-null; a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, not only one from inflate. rootView must itself be the
   * layout's LinearLayout root, because findViewById searches that view and its descendants and
   * the result is cast to LinearLayout.
   */
  @NonNull
  public static FragmentRailwayAddPriceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // returned null.
    int id;
    // Each step sets id and then leaves this block on null. The order is fixed, so when several
    // views are absent, only the first in this sequence is reported.
    missingId: {
      // For example, if days is found but end_area is not, the break after that lookup leaves id
      // equal to R.id.end_area, and the exception names that entry.
      id = R.id.days;
      EditText days = rootView.findViewById(id);
      if (days == null) {
        break missingId;
      }
      id = R.id.end_area;
      TextView endArea = rootView.findViewById(id);
      if (endArea == null) {
        break missingId;
      }
      id = R.id.end_detail;
      EditText endDetail = rootView.findViewById(id);
      if (endDetail == null) {
        break missingId;
      }
      id = R.id.heavy_delivery_price;
      EditText heavyDeliveryPrice = rootView.findViewById(id);
      if (heavyDeliveryPrice == null) {
        break missingId;
      }
      id = R.id.heavy_delivery_rg;
      RadioButton heavyDeliveryRg = rootView.findViewById(id);
      if (heavyDeliveryRg == null) {
        break missingId;
      }
      id = R.id.heavy_delivery_unit;
      RadioButton heavyDeliveryUnit = rootView.findViewById(id);
      if (heavyDeliveryUnit == null) {
        break missingId;
      }
      id = R.id.heavy_discount_amount;
      EditText heavyDiscountAmount = rootView.findViewById(id);
      if (heavyDiscountAmount == null) {
        break missingId;
      }
      id = R.id.heavy_light_delivery_price;
      EditText heavyLightDeliveryPrice = rootView.findViewById(id);
      if (heavyLightDeliveryPrice == null) {
        break missingId;
      }
      id = R.id.heavy_light_delivery_rg;
      RadioButton heavyLightDeliveryRg = rootView.findViewById(id);
      if (heavyLightDeliveryRg == null) {
        break missingId;
      }
      id = R.id.heavy_light_delivery_unit;
      RadioButton heavyLightDeliveryUnit = rootView.findViewById(id);
      if (heavyLightDeliveryUnit == null) {
        break missingId;
      }
      id = R.id.heavy_light_discount_amount;
      EditText heavyLightDiscountAmount = rootView.findViewById(id);
      if (heavyLightDiscountAmount == null) {
        break missingId;
      }
      id = R.id.heavy_light_pick_up_price;
      EditText heavyLightPickUpPrice = rootView.findViewById(id);
      if (heavyLightPickUpPrice == null) {
        break missingId;
      }
      id = R.id.heavy_light_pick_up_rg;
      RadioButton heavyLightPickUpRg = rootView.findViewById(id);
      if (heavyLightPickUpRg == null) {
        break missingId;
      }
      id = R.id.heavy_light_pick_up_unit;
      RadioButton heavyLightPickUpUnit = rootView.findViewById(id);
      if (heavyLightPickUpUnit == null) {
        break missingId;
      }
      id = R.id.heavy_light_price;
      EditText heavyLightPrice = rootView.findViewById(id);
      if (heavyLightPrice == null) {
        break missingId;
      }
      id = R.id.heavy_pick_up_price;
      EditText heavyPickUpPrice = rootView.findViewById(id);
      if (heavyPickUpPrice == null) {
        break missingId;
      }
      id = R.id.heavy_pick_up_rg;
      RadioButton heavyPickUpRg = rootView.findViewById(id);
      if (heavyPickUpRg == null) {
        break missingId;
      }
      id = R.id.heavy_pick_up_unit;
      RadioButton heavyPickUpUnit = rootView.findViewById(id);
      if (heavyPickUpUnit == null) {
        break missingId;
      }
      id = R.id.heavy_price;
      EditText heavyPrice = rootView.findViewById(id);
      if (heavyPrice == null) {
        break missingId;
      }
      id = R.id.light_delivery_price;
      EditText lightDeliveryPrice = rootView.findViewById(id);
      if (lightDeliveryPrice == null) {
        break missingId;
      }
      id = R.id.light_delivery_rg;
      RadioButton lightDeliveryRg = rootView.findViewById(id);
      if (lightDeliveryRg == null) {
        break missingId;
      }
      id = R.id.light_delivery_unit;
      RadioButton lightDeliveryUnit = rootView.findViewById(id);
      if (lightDeliveryUnit == null) {
        break missingId;
      }
      id = R.id.light_discount_amount;
      EditText lightDiscountAmount = rootView.findViewById(id);
      if (lightDiscountAmount == null) {
        break missingId;
      }
      id = R.id.light_pick_up_price;
      EditText lightPickUpPrice = rootView.findViewById(id);
      if (lightPickUpPrice == null) {
        break missingId;
      }
      id = R.id.light_pick_up_rg;
      RadioButton lightPickUpRg = rootView.findViewById(id);
      if (lightPickUpRg == null) {
        break missingId;
      }
      id = R.id.light_pick_up_unit;
      RadioButton lightPickUpUnit = rootView.findViewById(id);
      if (lightPickUpUnit == null) {
        break missingId;
      }
      id = R.id.light_price;
      EditText lightPrice = rootView.findViewById(id);
      if (lightPrice == null) {
        break missingId;
      }
      id = R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }
      id = R.id.ll_three;
      LinearLayout llThree = rootView.findViewById(id);
      if (llThree == null) {
        break missingId;
      }
      id = R.id.ll_two;
      LinearLayout llTwo = rootView.findViewById(id);
      if (llTwo == null) {
        break missingId;
      }
      id = R.id.select_end_area;
      TextView selectEndArea = rootView.findViewById(id);
      if (selectEndArea == null) {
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
      // Reached only when all 33 lookups returned non-null; the argument order must mirror the
      // constructor's parameter list.
      return new FragmentRailwayAddPriceBinding((LinearLayout) rootView, days, endArea, endDetail,
          heavyDeliveryPrice, heavyDeliveryRg, heavyDeliveryUnit, heavyDiscountAmount,
          heavyLightDeliveryPrice, heavyLightDeliveryRg, heavyLightDeliveryUnit,
          heavyLightDiscountAmount, heavyLightPickUpPrice, heavyLightPickUpRg, heavyLightPickUpUnit,
          heavyLightPrice, heavyPickUpPrice, heavyPickUpRg, heavyPickUpUnit, heavyPrice,
          lightDeliveryPrice, lightDeliveryRg, lightDeliveryUnit, lightDiscountAmount,
          lightPickUpPrice, lightPickUpRg, lightPickUpUnit, lightPrice, llOne, llThree, llTwo,
          selectEndArea, submit, topbar);
    }
    // getResourceName returns the package:type/entry form, for example <package>:id/end_area,
    // which is readable in a crash log where the raw integer is not.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the method either returns a fully populated binding or fails; it never
    // hands back a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
