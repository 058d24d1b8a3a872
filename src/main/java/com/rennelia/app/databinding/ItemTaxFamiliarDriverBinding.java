/*
 * Binds the item_tax_familiar_driver layout: a LinearLayout root with two text views and one image
 * view. The inflate overloads create the tree and delegate to bind. bind resolves intro, iv_phone
 * and name in that order and throws on the first one missing.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;

public final class ItemTaxFamiliarDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView name;

  /**
   * Private, reached only through bind once all three children are found.
   */
  private ItemTaxFamiliarDriverBinding(@NonNull LinearLayout rootView, @NonNull TextView intro,
      @NonNull ImageView ivPhone, @NonNull TextView name) {
    this.rootView = rootView;
    this.intro = intro;
    this.ivPhone = ivPhone;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaxFamiliarDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaxFamiliarDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads the parent for layout params; addView attaches when attachToParent
    // is true, needing a non-null parent.
    View root = inflater.inflate(R.layout.item_tax_familiar_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaxFamiliarDriverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run intro, iv_phone, name. If iv_phone is missing, the block exits with id equal to
    // R.id.iv_phone, and name is not searched.
    missingId: {
      id = R.id.intro;
      TextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemTaxFamiliarDriverBinding((LinearLayout) rootView, intro, ivPhone, name);
    }
    // Resolves the id into a resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
