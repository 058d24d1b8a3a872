/*
 * Holds direct references to the twenty-seven child views of the fragment_cargo_add_detail layout
 * plus its LinearLayout root, so callers read typed fields instead of calling findViewById
 * themselves. Instances come only from bind, which both inflate overloads reach after inflating
 * the layout. bind looks up every required ID in a fixed order and then either builds the object
 * in one constructor call or throws an exception naming the first ID it could not find. Once
 * built, every field is final and non-null, and each inflate call produces its own view tree and
 * binding.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;

public final class FragmentCargoAddDetailBinding implements ViewBinding {
  /**
   * The root is the view that bind received, cast to LinearLayout; it is private and reachable
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cargoInfo;

  @NonNull
  public final TextView cargoMoney;

  @NonNull
  public final TextView distanceTips;

  /**
   * endAddress, startAddress and truckNo are EditText references, so their current text is read
   * from the live widgets; this class stores no copy of it.
   */
  @NonNull
  public final EditText endAddress;

  @NonNull
  public final TextView endArea;

  @NonNull
  public final LinearLayout endAreaWrap;

  @NonNull
  public final TextView handTime;

  @NonNull
  public final TextView handType;

  @NonNull
  public final LinearLayout llModeBidding;

  @NonNull
  public final LinearLayout llModeDesignating;

  @NonNull
  public final LinearLayout llShowMode;

  @NonNull
  public final LinearLayout llTruckNo;

  @NonNull
  public final TextView namedBidding;

  @NonNull
  public final TextView namedDriver;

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

  @NonNull
  public final CheckBox statusFav;

  /**
   * submit and topbar are QMUI widget types, so the layout must declare those classes or
   * subclasses at these IDs, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton submit;

  @NonNull
  public final TextView timeBidding;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView truckAttr;

  @NonNull
  public final EditText truckNo;

  @NonNull
  public final TextView tvAddressStart;

  @NonNull
  public final TextView tvCargoMode;

  /**
   * Private, so within this class only bind creates a binding, and only after it has confirmed
   * that each view is present; the constructor does no checks of its own and only stores its
   * arguments.
   */
  private FragmentCargoAddDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView cargoInfo,
      @NonNull TextView cargoMoney, @NonNull TextView distanceTips, @NonNull EditText endAddress,
      @NonNull TextView endArea, @NonNull LinearLayout endAreaWrap, @NonNull TextView handTime,
      @NonNull TextView handType, @NonNull LinearLayout llModeBidding,
      @NonNull LinearLayout llModeDesignating, @NonNull LinearLayout llShowMode,
      @NonNull LinearLayout llTruckNo, @NonNull TextView namedBidding,
      @NonNull TextView namedDriver, @NonNull TextView selectEndArea,
      @NonNull TextView selectStartArea, @NonNull EditText startAddress, @NonNull TextView startArea,
      @NonNull LinearLayout startAreaWrap, @NonNull CheckBox statusFav,
      @NonNull QMUIRoundButton submit, @NonNull TextView timeBidding, @NonNull QMUITopBar topbar,
      @NonNull TextView truckAttr, @NonNull EditText truckNo, @NonNull TextView tvAddressStart,
      @NonNull TextView tvCargoMode) {
    this.rootView = rootView;
    this.cargoInfo = cargoInfo;
    this.cargoMoney = cargoMoney;
    this.distanceTips = distanceTips;
    this.endAddress = endAddress;
    this.endArea = endArea;
    this.endAreaWrap = endAreaWrap;
    this.handTime = handTime;
    this.handType = handType;
    this.llModeBidding = llModeBidding;
    this.llModeDesignating = llModeDesignating;
    this.llShowMode = llShowMode;
    this.llTruckNo = llTruckNo;
    this.namedBidding = namedBidding;
    this.namedDriver = namedDriver;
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
    this.truckNo = truckNo;
    this.tvAddressStart = tvAddressStart;
    this.tvCargoMode = tvCargoMode;
  }

  /**
   * Returns the same root instance on every call, so changes made through it affect the view
   * hierarchy that is actually displayed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the tree gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentCargoAddDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentCargoAddDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent; parent is still passed so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.fragment_cargo_add_detail, parent, false);
    // Attaching is done here, after inflation, so the returned root is the layout root in both
    // cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces as an exception from bind, and by then the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains all twenty-seven IDs, not only one produced by inflate;
   * the view itself must also be a LinearLayout.
   */
  @NonNull
  public static FragmentCargoAddDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; when a lookup fails it keeps that ID, which is how
    // the code after the block knows which one to report.
    int id;
    // Each null check breaks out of this labeled block and skips the return, so reaching the end
    // of the block means every view was found. Lookups run in field order and only the first
    // missing ID is reported: if both cargo_money and truck_no are absent, id is R.id.cargo_money
    // when the block exits.
    missingId: {
      id = R.id.cargo_info;
      // findViewById searches rootView and all of its descendants and returns null when no view
      // has the ID; the assignment also casts the result, throwing ClassCastException if the view
      // at this ID is not a TextView.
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

      id = R.id.end_area_wrap;
      LinearLayout endAreaWrap = rootView.findViewById(id);
      if (endAreaWrap == null) {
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

      id = R.id.ll_truck_no;
      LinearLayout llTruckNo = rootView.findViewById(id);
      if (llTruckNo == null) {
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
      QMUIRoundButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time_bidding;
      TextView timeBidding = rootView.findViewById(id);
      if (timeBidding == null) {
        break missingId;
      }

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

      id = R.id.truck_no;
      EditText truckNo = rootView.findViewById(id);
      if (truckNo == null) {
        break missingId;
      }

      id = R.id.tv_address_start;
      TextView tvAddressStart = rootView.findViewById(id);
      if (tvAddressStart == null) {
        break missingId;
      }

      // This is the last required view; passing this check means all twenty-seven lookups
      // succeeded.
      id = R.id.tv_cargo_mode;
      TextView tvCargoMode = rootView.findViewById(id);
      if (tvCargoMode == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after the lookups, so a root of another type fails
      // with ClassCastException rather than with the missing-view message.
      return new FragmentCargoAddDetailBinding((LinearLayout) rootView, cargoInfo, cargoMoney,
          distanceTips, endAddress, endArea, endAreaWrap, handTime, handType, llModeBidding,
          llModeDesignating, llShowMode, llTruckNo, namedBidding, namedDriver, selectEndArea,
          selectStartArea, startAddress, startArea, startAreaWrap, statusFav, submit, timeBidding,
          topbar, truckAttr, truckNo, tvAddressStart, tvCargoMode);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form, for example a name ending in id/cargo_money.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException that carries the resolved name, so the message shows
    // which layout ID was missing instead of a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
