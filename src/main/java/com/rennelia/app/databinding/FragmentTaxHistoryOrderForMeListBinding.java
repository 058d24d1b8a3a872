/*
 * Inflates the fragment_tax_history_order_for_me_list layout and keeps typed references to its
 * list, a select_all CheckBox, a submit TextView, a QMUITopBar and three money TextViews. Every
 * inflate call ends in bind, which resolves all seven ids in order and only then constructs the
 * binding. Callers therefore hold either a complete set of views or catch a NullPointerException
 * naming the first absent id. getRoot returns the LinearLayout root that was bound.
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

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;
import com.rennelia.app.fragment.base.RecyclerViewEmptySupport;

public final class FragmentTaxHistoryOrderForMeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RecyclerViewEmptySupport rather than a plain RecyclerView, so the view under
   * recycler_view must be that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerViewEmptySupport recyclerView;

  /**
   * CheckBox under select_all; a view of another type there fails the cast in bind.
   */
  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView submit;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tvMoneyFee;

  @NonNull
  public final TextView tvMoneyTax;

  @NonNull
  public final TextView tvMoneyTotal;

  private FragmentTaxHistoryOrderForMeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerViewEmptySupport recyclerView, @NonNull CheckBox selectAll,
      @NonNull TextView submit, @NonNull QMUITopBar topbar, @NonNull TextView tvMoneyFee,
      @NonNull TextView tvMoneyTax, @NonNull TextView tvMoneyTotal) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.selectAll = selectAll;
    this.submit = submit;
    this.topbar = topbar;
    this.tvMoneyFee = tvMoneyFee;
    this.tvMoneyTax = tvMoneyTax;
    this.tvMoneyTotal = tvMoneyTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxHistoryOrderForMeListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxHistoryOrderForMeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_tax_history_order_for_me_list, parent, false);
    // Attaching is manual; a true flag with a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from recycler_view to tv_money_total; if tv_money_fee and tv_money_total are both
   * absent, the error names tv_money_fee.
   */
  @NonNull
  public static FragmentTaxHistoryOrderForMeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerViewEmptySupport recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_all;
      CheckBox selectAll = rootView.findViewById(id);
      if (selectAll == null) {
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

      id = R.id.tv_money_fee;
      TextView tvMoneyFee = rootView.findViewById(id);
      if (tvMoneyFee == null) {
        break missingId;
      }

      id = R.id.tv_money_tax;
      TextView tvMoneyTax = rootView.findViewById(id);
      if (tvMoneyTax == null) {
        break missingId;
      }

      id = R.id.tv_money_total;
      TextView tvMoneyTotal = rootView.findViewById(id);
      if (tvMoneyTotal == null) {
        break missingId;
      }

      // The root cast is the last check; a root that is not a LinearLayout throws a
      // ClassCastException even though all seven children were found.
      return new FragmentTaxHistoryOrderForMeListBinding((LinearLayout) rootView, recyclerView,
          selectAll, submit, topbar, tvMoneyFee, tvMoneyTax, tvMoneyTotal);
    }
    // Resolves the stored id to a name such as <package>:id/tv_money_fee for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
