/*
 * Holds the views of the cargo user screen: avatar, name, total and verify texts, company name and
 * address, call and driver-collect texts, a cargo title and list, and a top bar. inflate creates
 * the layout and passes its root to bind. bind looks up eleven children by id in a fixed order and
 * reuses the root itself as topbarWrap. It returns the filled object or throws, naming the first
 * id not found.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentCargoUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView call;

  @NonNull
  public final RecyclerView cargoList;

  @NonNull
  public final TextView cargoTitle;

  @NonNull
  public final TextView companyAddress;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Not a separate child: bind assigns the root view to it, so topbarWrap and getRoot() are the
   * same LinearLayout object.
   */
  @NonNull
  public final LinearLayout topbarWrap;

  @NonNull
  public final TextView tvDriverCollect;

  /**
   * Cast to QMUIRadiusImageView when found, so the view at user_avatar has to be of that class or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTotal;

  @NonNull
  public final TextView verify;

  private FragmentCargoUserBinding(@NonNull LinearLayout rootView, @NonNull TextView call,
      @NonNull RecyclerView cargoList, @NonNull TextView cargoTitle,
      @NonNull TextView companyAddress, @NonNull TextView companyName,
      @NonNull QMUITopBar topbar, @NonNull LinearLayout topbarWrap,
      @NonNull TextView tvDriverCollect, @NonNull QMUIRadiusImageView userAvatar,
      @NonNull TextView userName, @NonNull TextView userTotal, @NonNull TextView verify) {
    this.rootView = rootView;
    this.call = call;
    this.cargoList = cargoList;
    this.cargoTitle = cargoTitle;
    this.companyAddress = companyAddress;
    this.companyName = companyName;
    this.topbar = topbar;
    this.topbarWrap = topbarWrap;
    this.tvDriverCollect = tvDriverCollect;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userTotal = userTotal;
    this.verify = verify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCargoUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCargoUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout's root rather than the parent. The
    // next lines add it to parent on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_cargo_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCargoUserBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break out of the labeled block leaves the id of
    // the missing view for the message. With user_name missing, the eight lookups before it pass
    // and the exception names user_name.
    int id;
    missingId: {
      id = R.id.call;
      TextView call = rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.cargo_list;
      RecyclerView cargoList = rootView.findViewById(id);
      if (cargoList == null) {
        break missingId;
      }

      id = R.id.cargo_title;
      TextView cargoTitle = rootView.findViewById(id);
      if (cargoTitle == null) {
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

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // No lookup is made for topbarWrap, so it can never cause the missing-id exception. The cast
      // fails with ClassCastException if the root is not a LinearLayout, before any later lookups
      // run.
      LinearLayout topbarWrap = (LinearLayout) rootView;

      id = R.id.tv_driver_collect;
      TextView tvDriverCollect = rootView.findViewById(id);
      if (tvDriverCollect == null) {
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

      // Reached once all eleven lookups have found a view, so every field of the new object is
      // non-null.
      return new FragmentCargoUserBinding((LinearLayout) rootView, call, cargoList, cargoTitle,
          companyAddress, companyName, topbar, topbarWrap, tvDriverCollect, userAvatar, userName,
          userTotal, verify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
