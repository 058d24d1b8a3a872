/*
 * Binds the show_popup_window layout to typed fields: five WheelView pickers, a nested
 * LinearLayout and three TextViews. Both inflate methods end in bind, which looks up each child by
 * ID in order and throws, naming the first ID it cannot find. relSelect is not looked up like the
 * other fields; bind assigns the root itself to it, so relSelect and getRoot() return the same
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

public final class ShowPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView mins;

  @NonNull
  public final WheelView month;

  /**
   * The same object as rootView; bind assigns the root here instead of searching for a child.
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

  private ShowPopupWindowBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView mins, @NonNull WheelView month,
      @NonNull LinearLayout relSelect, @NonNull LinearLayout timePicker1,
      @NonNull TextView tvCancle, @NonNull TextView tvEnsure, @NonNull TextView tvPopTitle,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.mins = mins;
    this.month = month;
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
  public static ShowPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are ignored and the caller must attach the view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.show_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing ID. For example, if day and
    // hour are found but mins is not, the error names mins, and month and the later views are
    // never looked up.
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

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself becomes relSelect. The cast throws
      // ClassCastException if the root is not a LinearLayout, before the timePicker1 lookup runs.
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

      return new ShowPopupWindowBinding((LinearLayout) rootView, day, hour, mins, month, relSelect,
          timePicker1, tvCancle, tvEnsure, tvPopTitle, year);
    }
    // The ID left by the break is resolved to its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
