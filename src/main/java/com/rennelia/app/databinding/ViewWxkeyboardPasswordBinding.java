/*
 * Wraps the root RelativeLayout of view_wxkeyboard_password together with its one required
 * PasswordKeyboardView child. Both inflate overloads end in bind, which finds that child once and
 * either returns the holder or throws, naming the id it could not find.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;
import com.rennelia.app.view.wxkeyboard.widget.PasswordKeyboardView;

public final class ViewWxkeyboardPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PasswordKeyboardView pwdView;

  private ViewWxkeyboardPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull PasswordKeyboardView pwdView) {
    this.rootView = rootView;
    this.pwdView = pwdView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWxkeyboardPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWxkeyboardPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params; the branch below adds the root itself and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_wxkeyboard_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWxkeyboardPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pwd_view;
      PasswordKeyboardView pwdView = rootView.findViewById(id);
      if (pwdView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewWxkeyboardPasswordBinding((RelativeLayout) rootView, pwdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
