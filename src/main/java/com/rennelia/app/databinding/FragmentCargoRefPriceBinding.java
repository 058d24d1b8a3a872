/*
 * Binds fragment_cargo_ref_price under a FrameLayout root, holding a Button, a RecyclerView, a
 * TextView, a QMUITopBar and a LinearLayout found by id. inflate creates the tree and passes its
 * root to bind. bind resolves the five ids in order and throws on the first null. Here topbarWrap
 * is a separate child looked up by id, not the root.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentCargoRefPriceBinding implements ViewBinding {
  /**
   * FrameLayout is the root type, so getRoot returns a FrameLayout and bind requires that class at
   * its final cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button ok;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView suggestPrice;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final LinearLayout topbarWrap;

  private FragmentCargoRefPriceBinding(@NonNull FrameLayout rootView, @NonNull Button ok,
      @NonNull RecyclerView recyclerList, @NonNull TextView suggestPrice,
      @NonNull QMUITopBar topbar, @NonNull LinearLayout topbarWrap) {
    this.rootView = rootView;
    this.ok = ok;
    this.recyclerList = recyclerList;
    this.suggestPrice = suggestPrice;
    this.topbar = topbar;
    this.topbarWrap = topbarWrap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCargoRefPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_* attributes are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCargoRefPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cargo_ref_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCargoRefPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Labeled block: any null lookup jumps past the constructor to the throw, with id holding
      // the id that failed.
      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = rootView.findViewById(id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.suggest_price;
      TextView suggestPrice = rootView.findViewById(id);
      if (suggestPrice == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // topbar_wrap must exist as its own child with a LinearLayout type; the root is not used in
      // its place.
      id = R.id.topbar_wrap;
      LinearLayout topbarWrap = rootView.findViewById(id);
      if (topbarWrap == null) {
        break missingId;
      }

      // All five children are verified non-null before construction, matching the @NonNull fields.
      return new FragmentCargoRefPriceBinding((FrameLayout) rootView, ok, recyclerList,
          suggestPrice, topbar, topbarWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
