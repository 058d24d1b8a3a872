/*
 * Binds fragment_cargo_pin's list, submit view and top bar to typed fields under a LinearLayout
 * root. inflate creates the tree and hands it to bind. bind checks cargo_list, submit and topbar
 * in that order and throws with the first missing id's resource name. A successful bind yields a
 * holder whose fields stay fixed for its lifetime.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentCargoPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cargoList;

  /**
   * Typed as TextView, so the view under R.id.submit must be a TextView or subclass, or the
   * lookup's cast fails.
   */
  @NonNull
  public final TextView submit;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentCargoPinBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cargoList, @NonNull TextView submit, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.cargoList = cargoList;
    this.submit = submit;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCargoPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCargoPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; a true attachToParent adds the root afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cargo_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCargoPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names the view that was not
      // found.
      id = R.id.cargo_list;
      RecyclerView cargoList = rootView.findViewById(id);
      if (cargoList == null) {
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

      // The root cast happens last; a root that is not a LinearLayout surfaces as
      // ClassCastException only after all three children are found.
      return new FragmentCargoPinBinding((LinearLayout) rootView, cargoList, submit, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
