/*
 * Binds the fragment_cargo_my layout to typed fields. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up five required children by id and builds the holder,
 * or throws if one is absent. After construction the holder only keeps the references and does no
 * further lookups, so callers read the fields directly.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;
import com.rennelia.app.fragment.base.RecyclerViewEmptySupport;
import com.rennelia.app.view.TabControlView;

public final class FragmentCargoMyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cargoAdd;

  @NonNull
  public final RecyclerViewEmptySupport recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabControlView tabFlag;

  @NonNull
  public final LinearLayout tabWrap;

  private FragmentCargoMyBinding(@NonNull RelativeLayout rootView, @NonNull TextView cargoAdd,
      @NonNull RecyclerViewEmptySupport recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TabControlView tabFlag, @NonNull LinearLayout tabWrap) {
    this.rootView = rootView;
    this.cargoAdd = cargoAdd;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabFlag = tabFlag;
    this.tabWrap = tabWrap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCargoMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_* attributes have no container to
    // resolve against and are dropped by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCargoMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent generate the root's layout
    // params, while the add is done by hand below; attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_cargo_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCargoMyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out while id still holds the id just searched, so the
    // thrown message names the first missing view in this lookup order.
    missingId: {
      id = R.id.cargo_add;
      TextView cargoAdd = rootView.findViewById(id);
      if (cargoAdd == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerViewEmptySupport recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_flag;
      TabControlView tabFlag = rootView.findViewById(id);
      if (tabFlag == null) {
        break missingId;
      }

      id = R.id.tab_wrap;
      LinearLayout tabWrap = rootView.findViewById(id);
      if (tabWrap == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a RelativeLayout
      // gives a ClassCastException rather than the missing-view error.
      return new FragmentCargoMyBinding((RelativeLayout) rootView, cargoAdd, recyclerView,
          refreshLayout, tabFlag, tabWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
