/*
 * Wraps an inflated fragment_date_and_time layout, exposing its root LinearLayout plus a
 * DatePicker, a TimePicker and a top bar. The inflate overloads pass the inflated root to bind,
 * which resolves the three views by id. bind either builds the binding or throws, naming the first
 * view it could not find.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentDateAndTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentDateAndTimeBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker datePicker, @NonNull TimePicker timePicker, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.timePicker = timePicker;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateAndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateAndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent and
    // returns the root itself. When attachment is requested, addView does it just after, and that
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_date_and_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateAndTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run date_picker, time_picker, topbar in that order. A layout lacking both pickers
    // therefore gets a message naming only id/date_picker.
    missingId: {
      id = R.id.date_picker;
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      return new FragmentDateAndTimeBinding((LinearLayout) rootView, datePicker, timePicker,
          topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
