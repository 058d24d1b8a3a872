/*
 * Wraps the view_custom_keyboard layout, whose root is itself a MyKeyBoardView, so there are no
 * child lookups. bind only null-checks and casts the root, then stores it in both fields.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;
import com.rennelia.app.view.customkeyboard.MyKeyBoardView;

public final class ViewCustomKeyboardBinding implements ViewBinding {
  @NonNull
  private final MyKeyBoardView rootView;

  /**
   * The same object as rootView; bind passes the one root view into both constructor parameters.
   */
  @NonNull
  public final MyKeyBoardView keyboardView;

  private ViewCustomKeyboardBinding(@NonNull MyKeyBoardView rootView,
      @NonNull MyKeyBoardView keyboardView) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
  }

  @Override
  @NonNull
  public MyKeyBoardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned keyboard view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomKeyboardBinding bind(@NonNull View rootView) {
    // With no IDs to look up, bind does only two checks: this null check, which throws with the
    // message rootView, and the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a MyKeyBoardView.
    MyKeyBoardView keyboardView = (MyKeyBoardView) rootView;

    return new ViewCustomKeyboardBinding((MyKeyBoardView) rootView, keyboardView);
  }
}
