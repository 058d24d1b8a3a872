/*
 * Binds the item_my_bargain_list layout, a LinearLayout holding five text views for a bargain
 * entry. The inflate methods produce the view hierarchy and route it through bind. bind resolves
 * the five views by ID and either returns the binding or throws, naming the first ID it did not
 * find.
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

import com.rennelia.app.R;

public final class ItemMyBargainListBinding implements ViewBinding {
  /**
   * The root stays private; use getRoot to place or measure the whole row.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bargainInfo;

  @NonNull
  public final TextView bargainPrice;

  @NonNull
  public final TextView bargainReply;

  @NonNull
  public final TextView bargainRole;

  @NonNull
  public final TextView bargainTime;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ItemMyBargainListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bargainInfo, @NonNull TextView bargainPrice,
      @NonNull TextView bargainReply, @NonNull TextView bargainRole,
      @NonNull TextView bargainTime) {
    this.rootView = rootView;
    this.bargainInfo = bargainInfo;
    this.bargainPrice = bargainPrice;
    this.bargainReply = bargainReply;
    this.bargainRole = bargainRole;
    this.bargainTime = bargainTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBargainListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is created without a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBargainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout params; adding it to the parent
    // happens in the next step, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_my_bargain_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBargainListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The lookups follow the order bargain_info, bargain_price, bargain_reply, bargain_role,
    // bargain_time; if only bargain_time is missing, all four earlier checks pass and the last
    // break leaves id at R.id.bargain_time.
    missingId: {
      id = R.id.bargain_info;
      TextView bargainInfo = rootView.findViewById(id);
      if (bargainInfo == null) {
        break missingId;
      }

      id = R.id.bargain_price;
      TextView bargainPrice = rootView.findViewById(id);
      if (bargainPrice == null) {
        break missingId;
      }

      id = R.id.bargain_reply;
      TextView bargainReply = rootView.findViewById(id);
      if (bargainReply == null) {
        break missingId;
      }

      id = R.id.bargain_role;
      TextView bargainRole = rootView.findViewById(id);
      if (bargainRole == null) {
        break missingId;
      }

      id = R.id.bargain_time;
      TextView bargainTime = rootView.findViewById(id);
      if (bargainTime == null) {
        break missingId;
      }

      return new ItemMyBargainListBinding((LinearLayout) rootView, bargainInfo, bargainPrice,
          bargainReply, bargainRole, bargainTime);
    }
    // The resource name in the message is looked up from the same root's resources, so it matches
    // the layout's ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
