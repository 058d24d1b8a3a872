/*
 * Wraps the root FrameLayout of view_wechat_keyboard_number with its single required MoneyView
 * child, so callers reach that child through a field instead of a lookup. Both inflate overloads
 * end in bind, which finds the child once and then either builds the holder or throws.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;
import com.rennelia.app.view.wxkeyboard.widget.MoneyView;

public final class ViewWechatKeyboardNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MoneyView pwdView;

  private ViewWechatKeyboardNumberBinding(@NonNull FrameLayout rootView, @NonNull MoneyView pwdView
      ) {
    this.rootView = rootView;
    this.pwdView = pwdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWechatKeyboardNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWechatKeyboardNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, but attaching is left to
    // the branch below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_wechat_keyboard_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWechatKeyboardNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pwd_view;
      MoneyView pwdView = rootView.findViewById(id);
      if (pwdView == null) {
        break missingId;
      }

      // Needs the layout's root to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new ViewWechatKeyboardNumberBinding((FrameLayout) rootView, pwdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
