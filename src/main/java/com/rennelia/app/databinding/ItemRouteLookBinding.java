/*
 * Binds the item_route_look layout, a LinearLayout root with four text views. Those views are kept
 * as final fields, including the one named delete. The inflate overloads create the tree and defer
 * to bind. bind resolves address, company_name, delete and intro in that order and fails fast on
 * the first one missing.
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

public final class ItemRouteLookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView intro;

  /**
   * Private; every argument comes from a successful lookup in bind.
   */
  private ItemRouteLookBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView companyName, @NonNull TextView delete, @NonNull TextView intro) {
    this.rootView = rootView;
    this.address = address;
    this.companyName = companyName;
    this.delete = delete;
    this.intro = intro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteLookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView rather than by the inflater, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_route_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteLookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The delete id is a TextView here, so a layout that gives that id to another widget would
    // fail the assignment with ClassCastException rather than reach the null check.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemRouteLookBinding((LinearLayout) rootView, address, companyName, delete, intro);
    }
    // Resolves the last assigned id, which is the first one not found, into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
