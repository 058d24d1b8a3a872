/*
 * Binds the view_info_truck_no layout, exposing an InputView field truckNo along with a nested
 * LinearLayout and a title TextView under a LinearLayout root. inflate creates the tree and bind
 * resolves the three children in order. bind throws NullPointerException with the name of the
 * first missing id, and otherwise constructs the binding.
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

import com.parkingwang.keyboard.view.InputView;
import com.rennelia.app.R;

public final class ViewInfoTruckNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final InputView truckNo;

  @NonNull
  public final TextView tvTitle;

  private ViewInfoTruckNoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull InputView truckNo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.truckNo = truckNo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoTruckNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoTruckNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding the root manually keeps the return value as the
    // inflated layout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_info_truck_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoTruckNoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.truck_no;
      // The view with id truck_no must be an InputView; any other widget type makes this
      // assignment throw ClassCastException.
      InputView truckNo = rootView.findViewById(id);
      if (truckNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views. The root itself must be a
      // LinearLayout for the cast to succeed.
      return new ViewInfoTruckNoBinding((LinearLayout) rootView, llContent, truckNo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
