/*
 * Holds typed references to the two required children of fragment_cargo_name_search, a
 * SearchListLayout and a QMUITopBar, under a LinearLayout root. Both inflate overloads end in
 * bind. bind resolves the children by id and either returns a holder or throws
 * NullPointerException naming the first id it did not find.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;
import com.rennelia.app.view.searchbox.widget.SearchListLayout;

public final class FragmentCargoNameSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchListLayout searchLayout;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentCargoNameSearchBinding(@NonNull LinearLayout rootView,
      @NonNull SearchListLayout searchLayout, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCargoNameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCargoNameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params; when attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cargo_name_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCargoNameSearchBinding bind(@NonNull View rootView) {
    int id;
    // search_layout is checked before topbar, so if both are absent the message names
    // search_layout.
    missingId: {
      id = R.id.search_layout;
      SearchListLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass; a root of another type throws
      // ClassCastException here.
      return new FragmentCargoNameSearchBinding((LinearLayout) rootView, searchLayout, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
