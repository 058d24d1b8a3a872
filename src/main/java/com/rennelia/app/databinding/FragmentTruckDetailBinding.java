/*
 * Binds the fragment_truck_detail layout, whose root is a LinearLayout, to thirteen typed view
 * fields. Both inflate methods create the tree from the layout and end in bind. bind looks up each
 * view by id and builds the instance through the private constructor only when all of them are
 * found. A missing view makes bind throw an exception with the resource name of the first id it
 * could not find, so any returned instance has every field set.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentTruckDetailBinding implements ViewBinding {
  /**
   * Holds the view bind was given, cast to LinearLayout. A root of another type fails with
   * ClassCastException once all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView call;

  @NonNull
  public final TextView locate;

  @NonNull
  public final TextView locateTime;

  @NonNull
  public final TextView routeTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tvEndArea;

  @NonNull
  public final TextView tvStartArea;

  /**
   * Typed as the library's QMUIRadiusImageView. findViewById is generic, so if the view under this
   * id has another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTotal;

  @NonNull
  public final TextView verify;

  @NonNull
  public final TextView viewMap;

  /**
   * Only bind calls this, after checking every view for null, so the fields never hold null.
   */
  private FragmentTruckDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView call,
      @NonNull TextView locate, @NonNull TextView locateTime, @NonNull TextView routeTitle,
      @NonNull TextView title, @NonNull QMUITopBar topbar, @NonNull TextView tvEndArea,
      @NonNull TextView tvStartArea, @NonNull QMUIRadiusImageView userAvatar,
      @NonNull TextView userName, @NonNull TextView userTotal, @NonNull TextView verify,
      @NonNull TextView viewMap) {
    this.rootView = rootView;
    this.call = call;
    this.locate = locate;
    this.locateTime = locateTime;
    this.routeTitle = routeTitle;
    this.title = title;
    this.topbar = topbar;
    this.tvEndArea = tvEndArea;
    this.tvStartArea = tvStartArea;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userTotal = userTotal;
    this.verify = verify;
    this.viewMap = viewMap;
  }

  /**
   * Returns the root view that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and without attaching.
   */
  @NonNull
  public static FragmentTruckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by the inflater itself. It is added to parent afterwards, and only
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentTruckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_truck_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the fixed order below and stop at the first failure. For example, if
   * locate_time is absent, only call and locate have been found, and the message names locate_time
   * even if later views are also missing.
   */
  @NonNull
  public static FragmentTruckDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Every failed check breaks out of this labeled block with id still set to the id that just
    // failed.
    missingId: {
      id = R.id.call;
      TextView call = rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.locate;
      TextView locate = rootView.findViewById(id);
      if (locate == null) {
        break missingId;
      }

      id = R.id.locate_time;
      TextView locateTime = rootView.findViewById(id);
      if (locateTime == null) {
        break missingId;
      }

      id = R.id.route_title;
      TextView routeTitle = rootView.findViewById(id);
      if (routeTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_end_area;
      TextView tvEndArea = rootView.findViewById(id);
      if (tvEndArea == null) {
        break missingId;
      }

      id = R.id.tv_start_area;
      TextView tvStartArea = rootView.findViewById(id);
      if (tvStartArea == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      QMUIRadiusImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_total;
      TextView userTotal = rootView.findViewById(id);
      if (userTotal == null) {
        break missingId;
      }

      id = R.id.verify;
      TextView verify = rootView.findViewById(id);
      if (verify == null) {
        break missingId;
      }

      id = R.id.view_map;
      TextView viewMap = rootView.findViewById(id);
      if (viewMap == null) {
        break missingId;
      }

      // Runs only when all thirteen checks pass. The root cast happens here.
      return new FragmentTruckDetailBinding((LinearLayout) rootView, call, locate, locateTime,
          routeTitle, title, topbar, tvEndArea, tvStartArea, userAvatar, userName, userTotal,
          verify, viewMap);
    }
    // The numeric id becomes its package:type/entry name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces the return, so callers never get a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
