/*
 * Binds the show_week_popup_window layout to typed fields: four WheelView pickers (day, hour,
 * mins, year), a nested LinearLayout and three TextViews. Both inflate methods end in bind, which
 * looks up each child by ID in order and throws, naming the first missing ID. relSelect is not
 * looked up; bind assigns the root itself to it, so relSelect and getRoot() return the same
 * LinearLayout.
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
import com.rennelia.app.fragment.wheel.WheelView;

public final class ShowWeekPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView mins;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout relSelect;

  @NonNull
  public final LinearLayout timePicker1;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvPopTitle;

  @NonNull
  public final WheelView year;

  private ShowWeekPopupWindowBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView mins, @NonNull LinearLayout relSelect,
      @NonNull LinearLayout timePicker1, @NonNull TextView tvCancle, @NonNull TextView tvEnsure,
      @NonNull TextView tvPopTitle, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.mins = mins;
    this.relSelect = relSelect;
    this.timePicker1 = timePicker1;
    this.tvCancle = tvCancle;
    this.tvEnsure = tvEnsure;
    this.tvPopTitle = tvPopTitle;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowWeekPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are ignored and the caller must attach the view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowWeekPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; addView does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.show_week_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowWeekPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id set to the ID just searched for. For example, a layout lacking
    // timePicker1 but having day, hour and mins exits with id equal to R.id.timePicker1, and the
    // lookups for the text views and year are skipped.
    missingId: {
      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.mins;
      WheelView mins = rootView.findViewById(id);
      if (mins == null) {
        break missingId;
      }

      // The root is taken as relSelect without a lookup; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout relSelect = (LinearLayout) rootView;

      id = R.id.timePicker1;
      LinearLayout timePicker1 = rootView.findViewById(id);
      if (timePicker1 == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = rootView.findViewById(id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = rootView.findViewById(id);
      if (tvPopTitle == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      return new ShowWeekPopupWindowBinding((LinearLayout) rootView, day, hour, mins, relSelect,
          timePicker1, tvCancle, tvEnsure, tvPopTitle, year);
    }
    // Resolves the numeric ID to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
