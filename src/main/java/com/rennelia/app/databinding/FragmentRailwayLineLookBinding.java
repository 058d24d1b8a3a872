/*
 * Wraps the fragment_railway_line_look layout so callers get its root LinearLayout and nine child
 * views as typed fields instead of repeated id lookups. Either inflate overload builds the view
 * tree and passes it to bind, which finds every required child by id and creates the object
 * through the private constructor. Callers that already hold an inflated tree call bind directly.
 * Every field is final and set once, so an instance always refers to one fixed tree.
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

/**
 * An instance is created only after bind has found every child, so none of the public view fields
 * is ever null.
 */
public final class FragmentRailwayLineLookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addEnd;

  @NonNull
  public final TextView areaStart;

  @NonNull
  public final TextView companyAddress;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView companyPhone;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView startDetail;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentRailwayLineLookBinding(@NonNull LinearLayout rootView, @NonNull TextView addEnd,
      @NonNull TextView areaStart, @NonNull TextView companyAddress,
      @NonNull TextView companyName, @NonNull TextView companyPhone,
      @NonNull TextView contactName, @NonNull RecyclerView recyclerList,
      @NonNull TextView startDetail, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.addEnd = addEnd;
    this.areaStart = areaStart;
    this.companyAddress = companyAddress;
    this.companyName = companyName;
    this.companyPhone = companyPhone;
    this.contactName = contactName;
    this.recyclerList = recyclerList;
    this.startDetail = startDetail;
    this.topbar = topbar;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrower than View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentRailwayLineLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so it returns the layout root rather than the
   * parent, and a given parent only supplies layout params. The root is then added by hand when
   * asked, so bind receives the layout root in both cases. Passing true with a null parent throws
   * a NullPointerException at addView.
   */
  @NonNull
  public static FragmentRailwayLineLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_railway_line_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in a fixed order and stores each id in id before its lookup, so the first
   * null result breaks out of the labeled block with id still naming the missing view. Success
   * needs all nine views and a LinearLayout root; any other root type makes the cast throw
   * ClassCastException.
   */
  @NonNull
  public static FragmentRailwayLineLookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_end;
      TextView addEnd = rootView.findViewById(id);
      if (addEnd == null) {
        break missingId;
      }

      id = R.id.area_start;
      TextView areaStart = rootView.findViewById(id);
      if (areaStart == null) {
        break missingId;
      }

      id = R.id.company_address;
      TextView companyAddress = rootView.findViewById(id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_phone;
      TextView companyPhone = rootView.findViewById(id);
      if (companyPhone == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = rootView.findViewById(id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = rootView.findViewById(id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.start_detail;
      TextView startDetail = rootView.findViewById(id);
      if (startDetail == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      return new FragmentRailwayLineLookBinding((LinearLayout) rootView, addEnd, areaStart,
          companyAddress, companyName, companyPhone, contactName, recyclerList, startDetail,
          topbar);
    }
    // Reached only through a break. Example: if add_end is found but area_start is not, id holds
    // R.id.area_start and the message ends with its full resource name, of the form
    // package:id/area_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
