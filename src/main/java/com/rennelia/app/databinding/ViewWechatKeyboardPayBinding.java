/*
 * Holds the root FrameLayout of view_wechat_keyboard_pay and its one required PasswordMoneyView
 * child. Either inflate overload passes the fresh root to bind, which looks the child up once, so
 * the fields stay fixed for the holder's life.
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
import com.rennelia.app.view.wxkeyboard.widget.PasswordMoneyView;

public final class ViewWechatKeyboardPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PasswordMoneyView pwdView;

  private ViewWechatKeyboardPayBinding(@NonNull FrameLayout rootView,
      @NonNull PasswordMoneyView pwdView) {
    this.rootView = rootView;
    this.pwdView = pwdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWechatKeyboardPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWechatKeyboardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so layout params can be built from it; the root is added by the branch
    // below instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_wechat_keyboard_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWechatKeyboardPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pwd_view;
      PasswordMoneyView pwdView = rootView.findViewById(id);
      if (pwdView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or this line throws
      // ClassCastException.
      return new ViewWechatKeyboardPayBinding((FrameLayout) rootView, pwdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
