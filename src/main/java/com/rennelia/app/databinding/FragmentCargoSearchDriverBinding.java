/*
 * Binds fragment_cargo_search_driver's ten required children under a LinearLayout root. They
 * include a phone EditText, an avatar, text views, an ImageView, a LinearLayout and a QMUITopBar.
 * inflate creates the tree and forwards its root to bind. bind looks up each id in a fixed order
 * and either builds the holder or throws NullPointerException naming the first id that returned
 * null. The holder exposes the views as final fields and does nothing beyond holding them.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentCargoSearchDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final EditText etSearchPhone;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llShowDriver;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView submit;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tvDrverInfo;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private FragmentCargoSearchDriverBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView avatar, @NonNull EditText etSearchPhone,
      @NonNull TextView intro, @NonNull ImageView ivPhone, @NonNull LinearLayout llShowDriver,
      @NonNull TextView name, @NonNull TextView submit, @NonNull QMUITopBar topbar,
      @NonNull TextView tvDrverInfo, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.etSearchPhone = etSearchPhone;
    this.intro = intro;
    this.ivPhone = ivPhone;
    this.llShowDriver = llShowDriver;
    this.name = name;
    this.submit = submit;
    this.topbar = topbar;
    this.tvDrverInfo = tvDrverInfo;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCargoSearchDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCargoSearchDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params during inflation; the root is attached only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_cargo_search_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCargoSearchDriverBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks to the throw with id still set. For example, if
    // ll_show_driver and tv_search are both absent, the error names ll_show_driver, which is
    // searched first.
    missingId: {
      id = R.id.avatar;
      QMUIRadiusImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.et_search_phone;
      EditText etSearchPhone = rootView.findViewById(id);
      if (etSearchPhone == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      // Each local is cast to its declared type by findViewById's generic return, so an iv_phone
      // that is not an ImageView throws ClassCastException here rather than the missing-view
      // error.
      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ll_show_driver;
      LinearLayout llShowDriver = rootView.findViewById(id);
      if (llShowDriver == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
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

      id = R.id.tv_drver_info;
      TextView tvDrverInfo = rootView.findViewById(id);
      if (tvDrverInfo == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast to LinearLayout is the last
      // check made.
      return new FragmentCargoSearchDriverBinding((LinearLayout) rootView, avatar, etSearchPhone,
          intro, ivPhone, llShowDriver, name, submit, topbar, tvDrverInfo, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
