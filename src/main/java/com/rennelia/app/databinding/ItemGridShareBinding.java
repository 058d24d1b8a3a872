/*
 * Wraps the item_grid_share layout, a RelativeLayout holding an icon ImageView and a title
 * TextView, in an object with typed final fields. inflate creates the tree and delegates to bind.
 * bind finds share_icon, then share_title, and throws a NullPointerException naming the first id
 * it cannot find, so a binding never holds a null view.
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

public final class ItemGridShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareTitle;

  private ItemGridShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView shareIcon,
      @NonNull TextView shareTitle) {
    this.rootView = rootView;
    this.shareIcon = shareIcon;
    this.shareTitle = shareTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root is
    // free-standing and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grid_share, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, so addView appends it as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.share_icon;
      // findViewById searches rootView and all its descendants and returns the first match, so an
      // id repeated in the layout binds whichever view the search reaches first.
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = rootView.findViewById(id);
      if (shareTitle == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; bind does not check this, so a view of another
      // type fails with ClassCastException at this cast.
      return new ItemGridShareBinding((RelativeLayout) rootView, shareIcon, shareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
