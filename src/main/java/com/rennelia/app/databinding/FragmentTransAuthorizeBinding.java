/*
 * Binds the eighteen child views of an order-entry form layout to final fields, so a screen can
 * read the typed fields and update the shown values without looking views up again. Either inflate
 * overload creates the tree and hands it to bind, which looks up each id in a fixed order and
 * either builds the holder or throws a NullPointerException naming the first id it cannot find.
 * The holder sets no text, listeners or visibility; it only keeps references, valid for as long as
 * the inflated views are.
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

public final class FragmentTransAuthorizeBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; because bind casts the root to LinearLayout, a
   * layout whose root is any other type fails with ClassCastException instead of the missing-id
   * message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cargoDriver;

  @NonNull
  public final TextView cargoInfo;

  @NonNull
  public final TextView cargoMoney;

  /**
   * cargoName, endAddress and startAddress are the three EditText fields that take typed text; the
   * other text views here are bound as TextView, so reading input from them means reading whatever
   * text the code has set.
   */
  @NonNull
  public final EditText cargoName;

  @NonNull
  public final EditText endAddress;

  @NonNull
  public final TextView endArea;

  /**
   * Bound as a LinearLayout, not a TextView, so its field type here must match the layout's view
   * type.
   */
  @NonNull
  public final LinearLayout endAreaWrap;

  @NonNull
  public final TextView handTime;

  @NonNull
  public final TextView handType;

  /**
   * The only ImageView in the holder; the layout must declare it as an ImageView or a subclass,
   * since findViewById's result is assigned without a check of its type.
   */
  @NonNull
  public final ImageView ivAttr;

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
  public final TextView submit;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView truckAttr;

  /**
   * Private, so an instance exists only after bind has found all eighteen views.
   */
  private FragmentTransAuthorizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cargoDriver, @NonNull TextView cargoInfo, @NonNull TextView cargoMoney,
      @NonNull EditText cargoName, @NonNull EditText endAddress, @NonNull TextView endArea,
      @NonNull LinearLayout endAreaWrap, @NonNull TextView handTime, @NonNull TextView handType,
      @NonNull ImageView ivAttr, @NonNull TextView selectEndArea, @NonNull TextView selectStartArea,
      @NonNull EditText startAddress, @NonNull TextView startArea,
      @NonNull LinearLayout startAreaWrap, @NonNull TextView submit, @NonNull QMUITopBar topbar,
      @NonNull TextView truckAttr) {
    this.rootView = rootView;
    this.cargoDriver = cargoDriver;
    this.cargoInfo = cargoInfo;
    this.cargoMoney = cargoMoney;
    this.cargoName = cargoName;
    this.endAddress = endAddress;
    this.endArea = endArea;
    this.endAreaWrap = endAreaWrap;
    this.handTime = handTime;
    this.handType = handType;
    this.ivAttr = ivAttr;
    this.selectEndArea = selectEndArea;
    this.selectStartArea = selectStartArea;
    this.startAddress = startAddress;
    this.startArea = startArea;
    this.startAreaWrap = startAreaWrap;
    this.submit = submit;
    this.topbar = topbar;
    this.truckAttr = truckAttr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build LayoutParams for the root, but attaching is left to the
    // following step; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_trans_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransAuthorizeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, so a break leaves id naming the first missing
    // view; lookups stop at the first gap, and ids after it are never checked.
    missingId: {
      id = R.id.cargo_driver;
      TextView cargoDriver = rootView.findViewById(id);
      if (cargoDriver == null) {
        break missingId;
      }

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

      id = R.id.cargo_name;
      EditText cargoName = rootView.findViewById(id);
      if (cargoName == null) {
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

      // The two wrap layouts are looked up like any other view; findViewById searches the whole
      // tree, so they may sit at any depth under the root.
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

      id = R.id.iv_attr;
      ImageView ivAttr = rootView.findViewById(id);
      if (ivAttr == null) {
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

      id = R.id.truck_attr;
      TextView truckAttr = rootView.findViewById(id);
      if (truckAttr == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast of rootView is the last check,
      // and it throws ClassCastException if the root is not a LinearLayout.
      return new FragmentTransAuthorizeBinding((LinearLayout) rootView, cargoDriver, cargoInfo,
          cargoMoney, cargoName, endAddress, endArea, endAreaWrap, handTime, handType, ivAttr,
          selectEndArea, selectStartArea, startAddress, startArea, startAreaWrap, submit, topbar,
          truckAttr);
    }
    // For example, if hand_type were missing, the seven lookups before it pass, the break leaves
    // id at R.id.hand_type, and the message ends with that id's package:id/hand_type name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
