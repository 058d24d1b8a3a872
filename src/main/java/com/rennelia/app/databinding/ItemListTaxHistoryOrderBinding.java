/*
 * Ties the item_list_tax_history_order layout to typed fields: a CheckBox, seven text views and
 * the LinearLayout root. inflate creates the tree and delegates to bind, which resolves the eight
 * children by ID in a fixed order and builds the binding only when none is missing. The first
 * absent ID is reported by resource name in a NullPointerException. All fields are final and
 * assigned once in the private constructor.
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

public final class ItemListTaxHistoryOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyOrderNo;

  @NonNull
  public final CheckBox taxOrderSelect;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserInfo;

  private ItemListTaxHistoryOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyOrderNo, @NonNull CheckBox taxOrderSelect, @NonNull TextView tvMsg,
      @NonNull TextView tvName, @NonNull TextView tvOrderNo, @NonNull TextView tvPayInfo,
      @NonNull TextView tvTime, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.copyOrderNo = copyOrderNo;
    this.taxOrderSelect = taxOrderSelect;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvPayInfo = tvPayInfo;
    this.tvTime = tvTime;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTaxHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned detached with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTaxHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below instead of the inflater. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_list_tax_history_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTaxHistoryOrderBinding bind(@NonNull View rootView) {
    // id is the only value that leaves the labeled block on failure, holding the ID just tried.
    // Order is copy_order_no, tax_order_select, then the six tv_ IDs; with tax_order_select and
    // tv_time missing, tax_order_select is reported.
    int id;
    missingId: {
      id = R.id.copy_order_no;
      TextView copyOrderNo = rootView.findViewById(id);
      if (copyOrderNo == null) {
        break missingId;
      }

      id = R.id.tax_order_select;
      // The lookup result is cast to CheckBox, so a view of another class under this ID throws
      // ClassCastException rather than the missing-view exception.
      CheckBox taxOrderSelect = rootView.findViewById(id);
      if (taxOrderSelect == null) {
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

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_info;
      TextView tvPayInfo = rootView.findViewById(id);
      if (tvPayInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // All eight lookups succeeded to reach here; the cast needs the layout's top view to be a
      // LinearLayout.
      return new ItemListTaxHistoryOrderBinding((LinearLayout) rootView, copyOrderNo, taxOrderSelect,
          tvMsg, tvName, tvOrderNo, tvPayInfo, tvTime, tvUserInfo);
    }
    // Reports the first missing view by its resource name rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
