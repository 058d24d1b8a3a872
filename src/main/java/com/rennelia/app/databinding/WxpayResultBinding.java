/*
 * Wraps the root LinearLayout of the wxpay_result layout, with no child references, so bind has no
 * views to look up and only checks and casts the root.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;

public final class WxpayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WxpayResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxpayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxpayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params; attaching is done below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wxpay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxpayResultBinding bind(@NonNull View rootView) {
    // With no required children, this null check is the only validation bind performs before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new WxpayResultBinding((LinearLayout) rootView);
  }
}
