/*
 * Binds the item_searchbox_data_old layout, whose root is a single TextView. bind casts that root
 * and stores it twice, once as the private root and once as the public text field, with no child
 * lookups.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;

public final class ItemSearchboxDataOldBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  /**
   * bind passes the same TextView for both parameters.
   */
  private ItemSearchboxDataOldBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchboxDataOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchboxDataOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the explicit addView follows only when attachToParent is true,
    // and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_searchbox_data_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchboxDataOldBinding bind(@NonNull View rootView) {
    // Null is rejected here because nothing else in bind would touch rootView before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    TextView text = (TextView) rootView;

    return new ItemSearchboxDataOldBinding((TextView) rootView, text);
  }
}
