/*
 * Holds typed references into the item_grid_virtual_keyboard layout: the RelativeLayout root, a
 * TextView found by btn_keys and a RelativeLayout found by imgDelete. inflate builds the layout
 * and calls bind. bind fetches both children in that order and either returns a fully filled
 * binding or throws a NullPointerException for the first absent id.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;

public final class ItemGridVirtualKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnKeys;

  /**
   * Declared as RelativeLayout, so bind only succeeds if the view with id imgDelete is a
   * RelativeLayout or subclass.
   */
  @NonNull
  public final RelativeLayout imgDelete;

  private ItemGridVirtualKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnKeys, @NonNull RelativeLayout imgDelete) {
    this.rootView = rootView;
    this.btnKeys = btnKeys;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridVirtualKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridVirtualKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grid_virtual_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridVirtualKeyboardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btn_keys;
      TextView btnKeys = rootView.findViewById(id);
      if (btnKeys == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      // findViewById infers its return type from this variable, so a view with this id but of
      // another class throws ClassCastException here, not the missing-view exception.
      RelativeLayout imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      return new ItemGridVirtualKeyboardBinding((RelativeLayout) rootView, btnKeys, imgDelete);
    }
    // The label missingId and this local String share a name without clashing, because Java keeps
    // statement labels in a separate namespace. getResourceName renders id as package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
