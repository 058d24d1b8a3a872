/*
 * Binds the item_route_railway layout: a LinearLayout root with five text views, one more (days)
 * than the route-look item. Both inflate overloads feed bind, which looks up address,
 * company_name, days, delete and intro in order. It returns a binding holding them all, or throws
 * naming the first id it could not find.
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

public final class ItemRouteRailwayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView intro;

  /**
   * Private, so only bind creates instances, and only after all five lookups succeed.
   */
  private ItemRouteRailwayBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView companyName, @NonNull TextView days, @NonNull TextView delete,
      @NonNull TextView intro) {
    this.rootView = rootView;
    this.address = address;
    this.companyName = companyName;
    this.days = days;
    this.delete = delete;
    this.intro = intro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteRailwayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and has no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteRailwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so addView below is the only attachment; addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_route_railway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteRailwayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If days is missing while address and company_name exist, the third lookup breaks out with id
    // set to R.id.days, and the message names days.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = rootView.findViewById(id);
      if (days == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      // Casts the root, throwing ClassCastException if it is not a LinearLayout.
      return new ItemRouteRailwayBinding((LinearLayout) rootView, address, companyName, days,
          delete, intro);
    }
    // Maps the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
