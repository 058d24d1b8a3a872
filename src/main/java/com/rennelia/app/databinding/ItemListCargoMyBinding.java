/*
 * Binds the item_list_cargo_my row: a LinearLayout root holding six QMUIRoundButton views from the
 * QMUI library and nine TextViews. Both inflate overloads create the row and pass it to bind,
 * which can also wrap a view inflated elsewhere. bind looks up the fifteen ids one by one, keeping
 * in id the one it is checking. On the first null it leaves the labeled block and throws an
 * exception naming that id. Otherwise it hands all fifteen views to the private constructor, so a
 * returned binding never has a null field.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;

public final class ItemListCargoMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton cargoBid;

  @NonNull
  public final QMUIRoundButton cargoCalls;

  /**
   * A TextView, unlike the cargo_ buttons around it, so bind accepts any TextView for cargo_copy,
   * including a plain one.
   */
  @NonNull
  public final TextView cargoCopy;

  @NonNull
  public final QMUIRoundButton cargoDelete;

  @NonNull
  public final QMUIRoundButton cargoFav;

  @NonNull
  public final QMUIRoundButton cargoRefreshTop;

  @NonNull
  public final QMUIRoundButton cargoUpdate;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvBidCount;

  @NonNull
  public final TextView tvEndName;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvStartName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private and unchecked: it relies on bind having already found every view, which is why bind is
   * the only way to obtain an instance.
   */
  private ItemListCargoMyBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton cargoBid, @NonNull QMUIRoundButton cargoCalls,
      @NonNull TextView cargoCopy, @NonNull QMUIRoundButton cargoDelete,
      @NonNull QMUIRoundButton cargoFav, @NonNull QMUIRoundButton cargoRefreshTop,
      @NonNull QMUIRoundButton cargoUpdate, @NonNull TextView tvArrow,
      @NonNull TextView tvBidCount, @NonNull TextView tvEndName, @NonNull TextView tvInfo,
      @NonNull TextView tvMoney, @NonNull TextView tvMsg, @NonNull TextView tvStartName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cargoBid = cargoBid;
    this.cargoCalls = cargoCalls;
    this.cargoCopy = cargoCopy;
    this.cargoDelete = cargoDelete;
    this.cargoFav = cargoFav;
    this.cargoRefreshTop = cargoRefreshTop;
    this.cargoUpdate = cargoUpdate;
    this.tvArrow = tvArrow;
    this.tvBidCount = tvBidCount;
    this.tvEndName = tvEndName;
    this.tvInfo = tvInfo;
    this.tvMoney = tvMoney;
    this.tvMsg = tvMsg;
    this.tvStartName = tvStartName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCargoMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The row is returned detached and without
    // layout params from a parent, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCargoMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below makes inflate return the row itself, not parent, so
    // bind receives the right root in both cases. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_list_cargo_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCargoMyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.cargo_bid;
      QMUIRoundButton cargoBid = rootView.findViewById(id);
      if (cargoBid == null) {
        break missingId;
      }

      id = R.id.cargo_calls;
      QMUIRoundButton cargoCalls = rootView.findViewById(id);
      if (cargoCalls == null) {
        break missingId;
      }

      id = R.id.cargo_copy;
      TextView cargoCopy = rootView.findViewById(id);
      if (cargoCopy == null) {
        break missingId;
      }

      // Example: if the row contains cargo_bid, cargo_calls and cargo_copy but not cargo_delete,
      // the null check below breaks out with id still equal to R.id.cargo_delete. The remaining
      // eleven lookups are skipped, and the exception names cargo_delete.
      id = R.id.cargo_delete;
      QMUIRoundButton cargoDelete = rootView.findViewById(id);
      if (cargoDelete == null) {
        break missingId;
      }

      id = R.id.cargo_fav;
      QMUIRoundButton cargoFav = rootView.findViewById(id);
      if (cargoFav == null) {
        break missingId;
      }

      id = R.id.cargo_refresh_top;
      QMUIRoundButton cargoRefreshTop = rootView.findViewById(id);
      if (cargoRefreshTop == null) {
        break missingId;
      }

      id = R.id.cargo_update;
      // findViewById infers QMUIRoundButton from this variable, so a view with this id but of
      // another class throws ClassCastException here instead of reaching the missing-view path.
      QMUIRoundButton cargoUpdate = rootView.findViewById(id);
      if (cargoUpdate == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      TextView tvArrow = rootView.findViewById(id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_bid_count;
      TextView tvBidCount = rootView.findViewById(id);
      if (tvBidCount == null) {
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

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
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

      // The cast requires the layout's root element to be a LinearLayout. Argument order must
      // match the constructor, since swapping two views of the same type would compile but misbind
      // them.
      return new ItemListCargoMyBinding((LinearLayout) rootView, cargoBid, cargoCalls, cargoCopy,
          cargoDelete, cargoFav, cargoRefreshTop, cargoUpdate, tvArrow, tvBidCount, tvEndName,
          tvInfo, tvMoney, tvMsg, tvStartName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
