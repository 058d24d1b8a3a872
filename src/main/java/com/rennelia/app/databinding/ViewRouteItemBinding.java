/*
 * Gives typed access to the add, items and title views of the view_route_item layout, whose root
 * is a LinearLayout. inflate builds the layout and passes its root to bind, which looks up the
 * three ids in order and either builds the binding or throws NullPointerException naming the first
 * one absent.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;

public final class ViewRouteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final LinearLayout items;

  @NonNull
  public final TextView title;

  private ViewRouteItemBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull LinearLayout items, @NonNull TextView title) {
    this.rootView = rootView;
    this.add = add;
    this.items = items;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes have no parent to build layout params from
    // and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater returns the layout root itself, which
    // bind then searches; a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_route_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRouteItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Lookups run add, items, title; the first null one leaves the block with id still pointing at
    // it, so the thrown message names that view.
    missingId: {
      id = R.id.add;
      TextView add = (TextView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.items;
      LinearLayout items = (LinearLayout) rootView.findViewById(id);
      if (items == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The unchecked cast needs the root to be a LinearLayout, or ClassCastException is thrown.
      return new ViewRouteItemBinding((LinearLayout) rootView, add, items, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
