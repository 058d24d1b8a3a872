/*
 * Binds the fragment_ant_agree layout, a LinearLayout root with five required children, to final
 * fields. The inflate overloads produce the tree and delegate to bind. bind checks each child by
 * ID in turn and either returns a complete binding or throws naming the missing ID.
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

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rennelia.app.R;

public final class FragmentAntAgreeBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayout and stores it here; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckFuwu;

  @NonNull
  public final QMUIRoundButton submit;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvWsPaper;

  private FragmentAntAgreeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheckFuwu,
      @NonNull QMUIRoundButton submit, @NonNull QMUITopBar topbar, @NonNull TextView tvInfo,
      @NonNull TextView tvWsPaper) {
    this.rootView = rootView;
    this.cbCheckFuwu = cbCheckFuwu;
    this.submit = submit;
    this.topbar = topbar;
    this.tvInfo = tvInfo;
    this.tvWsPaper = tvWsPaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAntAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAntAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; when it is true, the view is added to the
    // parent on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ant_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAntAgreeBinding bind(@NonNull View rootView) {
    // Records the last ID looked up; after a break it identifies which required view was absent.
    int id;
    missingId: {
      // The check order is cb_check_fuwu, submit, topbar, tv_info, tv_ws_paper, and the first null
      // one ends the search.
      id = R.id.cb_check_fuwu;
      CheckBox cbCheckFuwu = rootView.findViewById(id);
      if (cbCheckFuwu == null) {
        break missingId;
      }

      id = R.id.submit;
      QMUIRoundButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_ws_paper;
      TextView tvWsPaper = rootView.findViewById(id);
      if (tvWsPaper == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even when
      // every child was found.
      return new FragmentAntAgreeBinding((LinearLayout) rootView, cbCheckFuwu, submit, topbar,
          tvInfo, tvWsPaper);
    }
    // The resource name is looked up only on failure, for example
    // "com.rennelia.app:id/tv_ws_paper" when that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
