/*
 * Gives typed access to the views of the view_search_layout layout: a LinearLayout root holding a
 * search field, a result list, a back icon, a block container and a clear label. inflate builds
 * the layout and passes its root to bind, which finds the five ids in order. If all are present it
 * builds the binding; otherwise it throws NullPointerException naming the first absent one.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;
import com.rennelia.app.util.kit.search.EditText_Clear;
import com.rennelia.app.util.kit.search.SearchListView;

public final class ViewSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * EditText_Clear and SearchListView are types from the app's util.kit.search package, so the
   * layout must declare these classes or subclasses of them, or the casts in bind throw
   * ClassCastException.
   */
  @NonNull
  public final EditText_Clear etSearch;

  @NonNull
  public final SearchListView listView;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final LinearLayout searchBlock;

  @NonNull
  public final TextView tvClear;

  private ViewSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText_Clear etSearch, @NonNull SearchListView listView,
      @NonNull ImageView searchBack, @NonNull LinearLayout searchBlock,
      @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.listView = listView;
    this.searchBack = searchBack;
    this.searchBlock = searchBlock;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params are built from one and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root; addView below does the
    // attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Order is et_search, listView, search_back, search_block, tv_clear; the first missing one
    // stops the lookups with id set to it.
    missingId: {
      id = R.id.et_search;
      EditText_Clear etSearch = (EditText_Clear) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.listView;
      SearchListView listView = (SearchListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.search_back;
      ImageView searchBack = (ImageView) rootView.findViewById(id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.search_block;
      LinearLayout searchBlock = (LinearLayout) rootView.findViewById(id);
      if (searchBlock == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = (TextView) rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      // All five views were found; the root must be a LinearLayout for this cast to pass.
      return new ViewSearchLayoutBinding((LinearLayout) rootView, etSearch, listView, searchBack,
          searchBlock, tvClear);
    }
    // getResourceName gives the package:type/entry form, e.g. "com.rennelia.app:id/tv_clear".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
