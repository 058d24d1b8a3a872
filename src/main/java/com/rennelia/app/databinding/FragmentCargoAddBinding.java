/*
 * Inflates or wraps the cargo add form and keeps direct references to its 31 required children:
 * start and end area and address inputs, the radio group and radio buttons for the cargo mode, the
 * mode panels, the favourite check box, the submit view and the top bar. Both inflate overloads
 * build the tree and pass it to bind, which searches for each child by id in alphabetical order of
 * id name. Only when every search succeeds does bind call the private constructor, so any instance
 * holds non-null references throughout; otherwise bind throws a NullPointerException naming the
 * first id it could not find.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentCargoAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cargoInfo;

  @NonNull
  public final TextView cargoMoney;

  @NonNull
  public final TextView distanceTips;

  /**
   * startAddress and endAddress are EditText fields, while the other area and address entries are
   * TextView fields.
   */
  @NonNull
  public final EditText endAddress;

  @NonNull
  public final TextView endArea;

  @NonNull
  public final LinearLayout endAreaWrap;

  @NonNull
  public final TextView gmtExpectedUnload;

  @NonNull
  public final TextView handTime;

  @NonNull
  public final TextView handType;

  @NonNull
  public final ImageView ivAttr;

  @NonNull
  public final LinearLayout llModeBidding;

  @NonNull
  public final LinearLayout llModeDesignating;

  @NonNull
  public final LinearLayout llShowMode;

  /**
   * The three mode radio buttons, the rgCargoMode group and the three mode layouts are bound as
   * separate fields; this class does not link their checked states or visibility.
   */
  @NonNull
  public final RadioButton modeBidding;

  @NonNull
  public final RadioButton modeDesignating;

  @NonNull
  public final RadioButton modePlatform;

  @NonNull
  public final TextView namedBidding;

  @NonNull
  public final TextView namedDriver;

  @NonNull
  public final RadioGroup rgCargoMode;

  @NonNull
  public final TextView selectEndArea;

  @NonNull
  public final TextView selectStartArea;

  @NonNull
  public final EditText startAddress;

  @NonNull
  public final TextView startArea;

  @NonNull
  public final LinearLayout startAreaWrap;

  /**
   * statusFav is a CheckBox, so it carries its own checked state apart from the radio buttons.
   */
  @NonNull
  public final CheckBox statusFav;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView timeBidding;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView truckAttr;

  @NonNull
  public final TextView tvAddressStart;

  @NonNull
  public final TextView tvModeInfo;

  /**
   * Only bind calls this, so every argument has already passed a null check.
   */
  private FragmentCargoAddBinding(@NonNull LinearLayout rootView, @NonNull TextView cargoInfo,
      @NonNull TextView cargoMoney, @NonNull TextView distanceTips, @NonNull EditText endAddress,
      @NonNull TextView endArea, @NonNull LinearLayout endAreaWrap,
      @NonNull TextView gmtExpectedUnload, @NonNull TextView handTime, @NonNull TextView handType,
      @NonNull ImageView ivAttr, @NonNull LinearLayout llModeBidding,
      @NonNull LinearLayout llModeDesignating, @NonNull LinearLayout llShowMode,
      @NonNull RadioButton modeBidding, @NonNull RadioButton modeDesignating,
      @NonNull RadioButton modePlatform, @NonNull TextView namedBidding,
      @NonNull TextView namedDriver, @NonNull RadioGroup rgCargoMode,
      @NonNull TextView selectEndArea, @NonNull TextView selectStartArea,
      @NonNull EditText startAddress, @NonNull TextView startArea,
      @NonNull LinearLayout startAreaWrap, @NonNull CheckBox statusFav, @NonNull TextView submit,
      @NonNull TextView timeBidding, @NonNull QMUITopBar topbar, @NonNull TextView truckAttr,
      @NonNull TextView tvAddressStart, @NonNull TextView tvModeInfo) {
    this.rootView = rootView;
    this.cargoInfo = cargoInfo;
    this.cargoMoney = cargoMoney;
    this.distanceTips = distanceTips;
    this.endAddress = endAddress;
    this.endArea = endArea;
    this.endAreaWrap = endAreaWrap;
    this.gmtExpectedUnload = gmtExpectedUnload;
    this.handTime = handTime;
    this.handType = handType;
    this.ivAttr = ivAttr;
    this.llModeBidding = llModeBidding;
    this.llModeDesignating = llModeDesignating;
    this.llShowMode = llShowMode;
    this.modeBidding = modeBidding;
    this.modeDesignating = modeDesignating;
    this.modePlatform = modePlatform;
    this.namedBidding = namedBidding;
    this.namedDriver = namedDriver;
    this.rgCargoMode = rgCargoMode;
    this.selectEndArea = selectEndArea;
    this.selectStartArea = selectStartArea;
    this.startAddress = startAddress;
    this.startArea = startArea;
    this.startAreaWrap = startAreaWrap;
    this.statusFav = statusFav;
    this.submit = submit;
    this.timeBidding = timeBidding;
    this.topbar = topbar;
    this.truckAttr = truckAttr;
    this.tvAddressStart = tvAddressStart;
    this.tvModeInfo = tvModeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCargoAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCargoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the form's own root; when a parent is given
    // it still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_cargo_add, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCargoAddBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each step stores the id before searching so a break leaves id naming the view that failed.
    // If the nine views from cargo_info through hand_type are found but iv_attr is not, id holds
    // R.id.iv_attr and the remaining 21 views are never searched.
    missingId: {
      id = R.id.cargo_info;
      TextView cargoInfo = rootView.findViewById(id);
      if (cargoInfo == null) {
        break missingId;
      }

      id = R.id.cargo_money;
      TextView cargoMoney = rootView.findViewById(id);
      if (cargoMoney == null) {
        break missingId;
      }

      id = R.id.distance_tips;
      TextView distanceTips = rootView.findViewById(id);
      if (distanceTips == null) {
        break missingId;
      }

      id = R.id.end_address;
      EditText endAddress = rootView.findViewById(id);
      if (endAddress == null) {
        break missingId;
      }

      id = R.id.end_area;
      TextView endArea = rootView.findViewById(id);
      if (endArea == null) {
        break missingId;
      }

      // end_area_wrap is looked up apart from end_area, so both must exist in the layout.
      id = R.id.end_area_wrap;
      LinearLayout endAreaWrap = rootView.findViewById(id);
      if (endAreaWrap == null) {
        break missingId;
      }

      id = R.id.gmt_expected_unload;
      TextView gmtExpectedUnload = rootView.findViewById(id);
      if (gmtExpectedUnload == null) {
        break missingId;
      }

      id = R.id.hand_time;
      TextView handTime = rootView.findViewById(id);
      if (handTime == null) {
        break missingId;
      }

      id = R.id.hand_type;
      TextView handType = rootView.findViewById(id);
      if (handType == null) {
        break missingId;
      }

      id = R.id.iv_attr;
      ImageView ivAttr = rootView.findViewById(id);
      if (ivAttr == null) {
        break missingId;
      }

      id = R.id.ll_mode_bidding;
      LinearLayout llModeBidding = rootView.findViewById(id);
      if (llModeBidding == null) {
        break missingId;
      }

      id = R.id.ll_mode_designating;
      LinearLayout llModeDesignating = rootView.findViewById(id);
      if (llModeDesignating == null) {
        break missingId;
      }

      id = R.id.ll_show_mode;
      LinearLayout llShowMode = rootView.findViewById(id);
      if (llShowMode == null) {
        break missingId;
      }

      id = R.id.mode_bidding;
      RadioButton modeBidding = rootView.findViewById(id);
      if (modeBidding == null) {
        break missingId;
      }

      id = R.id.mode_designating;
      RadioButton modeDesignating = rootView.findViewById(id);
      if (modeDesignating == null) {
        break missingId;
      }

      id = R.id.mode_platform;
      RadioButton modePlatform = rootView.findViewById(id);
      if (modePlatform == null) {
        break missingId;
      }

      id = R.id.named_bidding;
      TextView namedBidding = rootView.findViewById(id);
      if (namedBidding == null) {
        break missingId;
      }

      id = R.id.named_driver;
      TextView namedDriver = rootView.findViewById(id);
      if (namedDriver == null) {
        break missingId;
      }

      // The radio group is checked after the mode buttons because lookups follow id name order,
      // not the view tree order.
      id = R.id.rg_cargo_mode;
      RadioGroup rgCargoMode = rootView.findViewById(id);
      if (rgCargoMode == null) {
        break missingId;
      }

      id = R.id.select_end_area;
      TextView selectEndArea = rootView.findViewById(id);
      if (selectEndArea == null) {
        break missingId;
      }

      id = R.id.select_start_area;
      TextView selectStartArea = rootView.findViewById(id);
      if (selectStartArea == null) {
        break missingId;
      }

      id = R.id.start_address;
      EditText startAddress = rootView.findViewById(id);
      if (startAddress == null) {
        break missingId;
      }

      id = R.id.start_area;
      TextView startArea = rootView.findViewById(id);
      if (startArea == null) {
        break missingId;
      }

      id = R.id.start_area_wrap;
      LinearLayout startAreaWrap = rootView.findViewById(id);
      if (startAreaWrap == null) {
        break missingId;
      }

      id = R.id.status_fav;
      CheckBox statusFav = rootView.findViewById(id);
      if (statusFav == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time_bidding;
      TextView timeBidding = rootView.findViewById(id);
      if (timeBidding == null) {
        break missingId;
      }

      // R.id.topbar is the same id used by the other bindings; findViewById only searches this
      // root's subtree, so it finds this layout's own bar.
      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.truck_attr;
      TextView truckAttr = rootView.findViewById(id);
      if (truckAttr == null) {
        break missingId;
      }

      id = R.id.tv_address_start;
      TextView tvAddressStart = rootView.findViewById(id);
      if (tvAddressStart == null) {
        break missingId;
      }

      id = R.id.tv_mode_info;
      TextView tvModeInfo = rootView.findViewById(id);
      if (tvModeInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout, before any field is set.
      return new FragmentCargoAddBinding((LinearLayout) rootView, cargoInfo, cargoMoney,
          distanceTips, endAddress, endArea, endAreaWrap, gmtExpectedUnload, handTime, handType,
          ivAttr, llModeBidding, llModeDesignating, llShowMode, modeBidding, modeDesignating,
          modePlatform, namedBidding, namedDriver, rgCargoMode, selectEndArea, selectStartArea,
          startAddress, startArea, startAreaWrap, statusFav, submit, timeBidding, topbar, truckAttr,
          tvAddressStart, tvModeInfo);
    }
    // getResourceName gives the id's package:type/entry name, so the exception names the missing
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
