/*
 * Gives typed access to the dialog_device_manager layout: its LinearLayout root, two text views
 * and a nested LinearLayout. The inflate overloads create the tree and delegate to bind. bind
 * resolves the three children in a fixed order and fails fast with a NullPointerException that
 * names the first missing id.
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

public final class DialogDeviceManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  /**
   * A container inside the layout, not the root, so bind looks it up and null-checks it like the
   * text views.
   */
  @NonNull
  public final LinearLayout delDevice;

  @NonNull
  public final TextView notMeLogin;

  private DialogDeviceManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull LinearLayout delDevice, @NonNull TextView notMeLogin) {
    this.rootView = rootView;
    this.close = close;
    this.delDevice = delDevice;
    this.notMeLogin = notMeLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_manager, parent, false);
    // Passing true with a null parent reaches parent.addView and throws NullPointerException, so
    // attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.del_device;
      // findViewById's generic result is cast to LinearLayout on assignment. A view of another
      // class under del_device therefore fails here with ClassCastException instead of reaching
      // the null check.
      LinearLayout delDevice = rootView.findViewById(id);
      if (delDevice == null) {
        break missingId;
      }

      id = R.id.not_me_login;
      TextView notMeLogin = rootView.findViewById(id);
      if (notMeLogin == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a LinearLayout; getRoot later hands
      // back this same object.
      return new DialogDeviceManagerBinding((LinearLayout) rootView, close, delDevice, notMeLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
