/*
 * Holds direct references to the icon and two text views of the view_empty layout under its
 * RelativeLayout root. Both inflate overloads build the tree and pass it to bind, which looks up
 * each child by id and calls the private constructor. bind also works on a tree inflated
 * elsewhere.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;

public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyViewIcon;

  @NonNull
  public final TextView emptyViewTips;

  @NonNull
  public final TextView emptyViewTitle;

  private ViewEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emptyViewIcon,
      @NonNull TextView emptyViewTips, @NonNull TextView emptyViewTitle) {
    this.rootView = rootView;
    this.emptyViewIcon = emptyViewIcon;
    this.emptyViewTips = emptyViewTips;
    this.emptyViewTitle = emptyViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, so root stays
    // the inflated layout. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first miss. If empty_view_tips is absent, id
    // still holds its value, the title is never searched, and the message names empty_view_tips.
    missingId: {
      id = R.id.empty_view_icon;
      ImageView emptyViewIcon = rootView.findViewById(id);
      if (emptyViewIcon == null) {
        break missingId;
      }

      id = R.id.empty_view_tips;
      TextView emptyViewTips = rootView.findViewById(id);
      if (emptyViewTips == null) {
        break missingId;
      }

      id = R.id.empty_view_title;
      TextView emptyViewTitle = rootView.findViewById(id);
      if (emptyViewTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ViewEmptyBinding((RelativeLayout) rootView, emptyViewIcon, emptyViewTips,
          emptyViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
