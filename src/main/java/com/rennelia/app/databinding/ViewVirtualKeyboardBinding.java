/*
 * Gives typed access to the gv_keybord, layoutBack and line views of the view_virtual_keyboard
 * layout, whose root is a RelativeLayout. inflate builds the layout and passes its root to bind,
 * which looks up the three ids in order and builds the binding, or throws NullPointerException
 * naming the first one missing.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;

public final class ViewVirtualKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ViewPasswordKeyboardBinding looks up the same three ids with the same types, but this binding
   * checks only these three, not the password ImageView and TextView fields.
   */
  @NonNull
  public final GridView gvKeybord;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final View line;

  private ViewVirtualKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gvKeybord, @NonNull RelativeLayout layoutBack, @NonNull View line) {
    this.rootView = rootView;
    this.gvKeybord = gvKeybord;
    this.layoutBack = layoutBack;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVirtualKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVirtualKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the layout root; addView below attaches it and
    // throws NullPointerException when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.view_virtual_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVirtualKeyboardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Order is gv_keybord, layoutBack, line; the first null lookup ends the block with id still
    // set to it.
    missingId: {
      id = R.id.gv_keybord;
      GridView gvKeybord = (GridView) rootView.findViewById(id);
      if (gvKeybord == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      RelativeLayout layoutBack = (RelativeLayout) rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewVirtualKeyboardBinding((RelativeLayout) rootView, gvKeybord, layoutBack, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
