/*
 * Binds the add-order layout, whose root FrameLayout is itself the only exposed container. Unlike
 * bindings that search for children, bind looks nothing up: it casts the root and stores it twice.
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

public final class ActivityAddOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityAddOrderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to a non-null parent only when asked; a true flag
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_add_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrderBinding bind(@NonNull View rootView) {
    // With no lookup to fail, a null root would otherwise pass the casts and yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flContainer and rootView are the same object. A root of any other type throws
    // ClassCastException here.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new ActivityAddOrderBinding((FrameLayout) rootView, flContainer);
  }
}
