/*
 * Binds the item_list_cargo_pin row, a LinearLayout with a CheckBox and three TextViews found by
 * tv_msg, tv_name and tv_time. Callers get an instance from inflate, which inflates and then
 * binds, or from bind on an existing view. bind resolves cb_check, tv_msg, tv_name and tv_time in
 * that order. It stops at the first id the tree lacks and throws a NullPointerException naming it;
 * otherwise it builds the binding through the private constructor.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;

public final class ItemListCargoPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so bind requires the view with id cb_check to be a CheckBox or subclass;
   * any other class throws ClassCastException.
   */
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemListCargoPinBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull TextView tvMsg, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCargoPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCargoPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_cargo_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCargoPinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.cb_check;
      // findViewById searches the root and all its descendants, so a CheckBox with this id is
      // found at any nesting depth.
      CheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemListCargoPinBinding((LinearLayout) rootView, cbCheck, tvMsg, tvName, tvTime);
    }
    // Example: a row lacking tv_name passes the cb_check and tv_msg checks, then breaks out with
    // id equal to R.id.tv_name. tv_time is never looked up, and the message carries tv_name's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
