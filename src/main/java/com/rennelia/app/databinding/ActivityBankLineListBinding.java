/*
 * Binds the bank-line list layout to eleven typed fields, covering search inputs, a
 * pull-to-refresh list, an empty-state view and a top bar. Both inflate overloads create the tree
 * and pass the root to bind. bind searches that root for each id in turn and hands all the views
 * to the private constructor, so a binding that exists holds every view.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.rennelia.app.R;

/**
 * Holds only references to views owned by the inflated tree, so the binding stays valid as long as
 * that tree does.
 */
public final class ActivityBankLineListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView city;

  @NonNull
  public final QMUIEmptyView emptyView;

  @NonNull
  public final EditText kw;

  @NonNull
  public final ImageView kwDelete;

  @NonNull
  public final TextView province;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final QMUIPullRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * The order of the arguments must match the call in bind; all twelve are non-null there.
   */
  private ActivityBankLineListBinding(@NonNull LinearLayout rootView, @NonNull TextView bankName,
      @NonNull TextView city, @NonNull QMUIEmptyView emptyView, @NonNull EditText kw,
      @NonNull ImageView kwDelete, @NonNull TextView province,
      @NonNull RecyclerView recyclerList, @NonNull QMUIPullRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull Button searchButton,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.city = city;
    this.emptyView = emptyView;
    this.kw = kw;
    this.kwDelete = kwDelete;
    this.province = province;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.searchButton = searchButton;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankLineListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankLineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the returned view as the layout's own root. Any attaching is done in
    // the next step, and only on request.
    View root = inflater.inflate(R.layout.activity_bank_line_list, parent, false);
    if (attachToParent) {
      // Assumes a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankLineListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves its id in "id".
    int id;
    // findViewById searches the root and all its descendants, so the listed views may sit at any
    // depth.
    missingId: {
      id = R.id.bank_name;
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.empty_view;
      QMUIEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.kw;
      EditText kw = rootView.findViewById(id);
      if (kw == null) {
        break missingId;
      }

      id = R.id.kw_delete;
      ImageView kwDelete = rootView.findViewById(id);
      if (kwDelete == null) {
        break missingId;
      }

      id = R.id.province;
      TextView province = rootView.findViewById(id);
      if (province == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      // The field types are fixed by the assignments, so a view of a different class under
      // recycler_list throws ClassCastException here.
      RecyclerView recyclerList = rootView.findViewById(id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      QMUIPullRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others, and must match the layout exactly.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivityBankLineListBinding((LinearLayout) rootView, bankName, city, emptyView, kw,
          kwDelete, province, recyclerList, refreshLayout, relativeLayout, searchButton, topbar);
    }
    // Example: if bank_name exists but city does not, id was set to R.id.city before its lookup
    // returned null. The message then ends in "id/city", and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
