/*
 * Wraps an inflated fragment_fuelcard_search layout, holding its root LinearLayout and eight
 * children. These are the fuelCardType TextView, the kw EditText, the kwDelete ImageView, the
 * listWrap LinearLayout, a RelativeLayout, the searchButton Button, the searchList RecyclerView
 * and a top bar. Both inflate overloads pass the inflated root to bind. bind resolves each child
 * by id in declared order and throws with the first missing id rather than return a partial
 * binding.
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

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentFuelcardSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fuelCardType;

  @NonNull
  public final EditText kw;

  @NonNull
  public final ImageView kwDelete;

  @NonNull
  public final LinearLayout listWrap;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * The constructor only stores references; it is reached solely from bind, after all eight
   * lookups have returned views.
   */
  private FragmentFuelcardSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fuelCardType, @NonNull EditText kw, @NonNull ImageView kwDelete,
      @NonNull LinearLayout listWrap, @NonNull RelativeLayout relativeLayout,
      @NonNull Button searchButton, @NonNull RecyclerView searchList, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.fuelCardType = fuelCardType;
    this.kw = kw;
    this.kwDelete = kwDelete;
    this.listWrap = listWrap;
    this.relativeLayout = relativeLayout;
    this.searchButton = searchButton;
    this.searchList = searchList;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelcardSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelcardSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than parent, while still
    // using parent to build layout params.
    View root = inflater.inflate(R.layout.fragment_fuelcard_search, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelcardSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With eight lookups in sequence, the first null decides the result. If both kw_delete and
    // search_list are absent, id is left at kw_delete and the message names id/kw_delete.
    missingId: {
      id = R.id.fuel_card_type;
      TextView fuelCardType = rootView.findViewById(id);
      if (fuelCardType == null) {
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

      id = R.id.list_wrap;
      LinearLayout listWrap = rootView.findViewById(id);
      if (listWrap == null) {
        break missingId;
      }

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

      id = R.id.search_list;
      RecyclerView searchList = rootView.findViewById(id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // ClassCastException results here if the layout root is not a LinearLayout, even after all
      // lookups have succeeded.
      return new FragmentFuelcardSearchBinding((LinearLayout) rootView, fuelCardType, kw, kwDelete,
          listWrap, relativeLayout, searchButton, searchList, topbar);
    }
    // getResourceName gives the readable package:type/entry name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
