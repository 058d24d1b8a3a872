/*
 * Binds the fragment_wallet_detail layout, a LinearLayout holding a RecyclerView and a QMUITopBar,
 * to a typed holder. The inflate overloads inflate the layout and delegate to bind, which looks
 * both views up by id and throws if either is missing, so a returned binding always has non-null
 * fields.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentWalletDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myList;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentWalletDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView myList, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.myList = myList;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.my_list;
      RecyclerView myList = rootView.findViewById(id);
      if (myList == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type would throw
      // ClassCastException here.
      return new FragmentWalletDetailBinding((LinearLayout) rootView, myList, topbar);
    }
    // This is reached only through a break, so id holds the first view not found. For example, if
    // my_list exists but topbar does not, the message ends with the full resource name of topbar,
    // in the form package:id/topbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
