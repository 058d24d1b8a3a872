/*
 * Gives typed access to the dialog_picker_truck_attribute layout: a LinearLayout root and five
 * text views. Both inflate overloads inflate that layout and hand the tree to bind. bind finds the
 * five text views in a fixed order and returns a binding only if every one is present; otherwise
 * it throws a NullPointerException naming the first absent id.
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

public final class DialogPickerTruckAttributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTruckColor;

  @NonNull
  public final TextView tvTruckEnergy;

  @NonNull
  public final TextView tvTruckLength;

  @NonNull
  public final TextView tvTruckType;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogPickerTruckAttributeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSave, @NonNull TextView tvTruckColor, @NonNull TextView tvTruckEnergy,
      @NonNull TextView tvTruckLength, @NonNull TextView tvTruckType) {
    this.rootView = rootView;
    this.tvSave = tvSave;
    this.tvTruckColor = tvTruckColor;
    this.tvTruckEnergy = tvTruckEnergy;
    this.tvTruckLength = tvTruckLength;
    this.tvTruckType = tvTruckType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerTruckAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerTruckAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching is requested, so the returned view is the layout
    // root that bind needs. addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_picker_truck_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerTruckAttributeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks run save, color, energy, length, type. If tv_truck_energy is missing, id holds that
      // value at the break, the message names tv_truck_energy, and length and type are not
      // searched.
      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_truck_color;
      TextView tvTruckColor = rootView.findViewById(id);
      if (tvTruckColor == null) {
        break missingId;
      }

      id = R.id.tv_truck_energy;
      TextView tvTruckEnergy = rootView.findViewById(id);
      if (tvTruckEnergy == null) {
        break missingId;
      }

      id = R.id.tv_truck_length;
      TextView tvTruckLength = rootView.findViewById(id);
      if (tvTruckLength == null) {
        break missingId;
      }

      id = R.id.tv_truck_type;
      TextView tvTruckType = rootView.findViewById(id);
      if (tvTruckType == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout, or it throws
      // ClassCastException.
      return new DialogPickerTruckAttributeBinding((LinearLayout) rootView, tvSave, tvTruckColor,
          tvTruckEnergy, tvTruckLength, tvTruckType);
    }
    // id still holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
