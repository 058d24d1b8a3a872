/*
 * Binds the view_info_check_box layout: a LinearLayout root holding one CheckBox and one TextView.
 * inflate creates the tree and bind resolves both children by id, failing with the name of the
 * first absent one. The fields are final, so each inflated tree needs its own bind call.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;

public final class ViewInfoCheckBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckFuwu;

  @NonNull
  public final TextView tvWsPaper;

  private ViewInfoCheckBoxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheckFuwu,
      @NonNull TextView tvWsPaper) {
    this.rootView = rootView;
    this.cbCheckFuwu = cbCheckFuwu;
    this.tvWsPaper = tvWsPaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the XML root are not turned into layout params;
    // the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_info_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoCheckBoxBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // cb_check_fuwu is searched first. If it is missing, tv_ws_paper is never looked up and the
    // exception names cb_check_fuwu.
    missingId: {
      id = R.id.cb_check_fuwu;
      CheckBox cbCheckFuwu = rootView.findViewById(id);
      if (cbCheckFuwu == null) {
        break missingId;
      }

      id = R.id.tv_ws_paper;
      TextView tvWsPaper = rootView.findViewById(id);
      if (tvWsPaper == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast with ClassCastException.
      return new ViewInfoCheckBoxBinding((LinearLayout) rootView, cbCheckFuwu, tvWsPaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
