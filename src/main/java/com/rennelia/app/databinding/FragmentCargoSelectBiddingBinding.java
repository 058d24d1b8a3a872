/*
 * Holds the views of the cargo select bidding screen (a list, a select-all check box, a submit
 * text and a top bar) so callers reach them as fields. Both inflate overloads build the layout and
 * hand its root to bind. bind looks up each child by id and either returns the filled object or
 * throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentCargoSelectBiddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView submit;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentCargoSelectBiddingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerList, @NonNull CheckBox selectAll, @NonNull TextView submit,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.selectAll = selectAll;
    this.submit = submit;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCargoSelectBiddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCargoSelectBiddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's own root rather than the
    // parent, while the parent still shapes its layout parameters. Attaching is then done by hand,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cargo_select_bidding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCargoSelectBiddingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it on the id that was missing; with select_all
    // absent, recycler_list has passed and the message names select_all.
    int id;
    missingId: {
      id = R.id.recycler_list;
      RecyclerView recyclerList = rootView.findViewById(id);
      if (recyclerList == null) {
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

      // All four lookups succeeded; casting the root to LinearLayout throws ClassCastException if
      // the layout's root is some other view type.
      return new FragmentCargoSelectBiddingBinding((LinearLayout) rootView, recyclerList, selectAll,
          submit, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
