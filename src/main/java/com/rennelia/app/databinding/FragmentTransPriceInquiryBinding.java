/*
 * Gives typed access to the views of the fragment_trans_price_inquiry layout. The inflate methods
 * build the view tree from that layout and pass its root to bind. bind looks up the fifteen child
 * views by id and passes them to the private constructor, which stores them in final fields. If
 * any view is missing, bind throws an exception naming that view's resource, so a returned
 * instance always has every field set.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentTransPriceInquiryBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's top element must be a
   * LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup in bind that has
   * already been checked for null.
   */
  @NonNull
  public final EditText cargoName;

  @NonNull
  public final EditText cargoSize;

  @NonNull
  public final EditText cargoWeight;

  @NonNull
  public final TextView distanceTips;

  @NonNull
  public final EditText endAddress;

  @NonNull
  public final TextView endArea;

  @NonNull
  public final LinearLayout endAreaWrap;

  @NonNull
  public final TextView selectEndArea;

  @NonNull
  public final TextView selectStartArea;

  @NonNull
  public final EditText startAddress;

  @NonNull
  public final TextView startArea;

  @NonNull
  public final LinearLayout startAreaWrap;

  @NonNull
  public final TextView submit;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tvAddressStart;

  /**
   * Private, so bind is the only way to get an instance. Arguments arrive in field order and are
   * already known to be non-null.
   */
  private FragmentTransPriceInquiryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText cargoName, @NonNull EditText cargoSize, @NonNull EditText cargoWeight,
      @NonNull TextView distanceTips, @NonNull EditText endAddress, @NonNull TextView endArea,
      @NonNull LinearLayout endAreaWrap, @NonNull TextView selectEndArea,
      @NonNull TextView selectStartArea, @NonNull EditText startAddress,
      @NonNull TextView startArea, @NonNull LinearLayout startAreaWrap, @NonNull TextView submit,
      @NonNull QMUITopBar topbar, @NonNull TextView tvAddressStart) {
    this.rootView = rootView;
    this.cargoName = cargoName;
    this.cargoSize = cargoSize;
    this.cargoWeight = cargoWeight;
    this.distanceTips = distanceTips;
    this.endAddress = endAddress;
    this.endArea = endArea;
    this.endAreaWrap = endAreaWrap;
    this.selectEndArea = selectEndArea;
    this.selectStartArea = selectStartArea;
    this.startAddress = startAddress;
    this.startArea = startArea;
    this.startAreaWrap = startAreaWrap;
    this.submit = submit;
    this.topbar = topbar;
    this.tvAddressStart = tvAddressStart;
  }

  /**
   * Returns the same LinearLayout that bind received, typed as LinearLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build the root's layout params from.
   */
  @NonNull
  public static FragmentTransPriceInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachToRoot false, so the inflater can derive the root's layout
   * params from it without adding the root. The add is done here, and only when attachToParent is
   * true. In that case parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentTransPriceInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trans_price_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Worked case: if cargo_name and cargo_size are found but cargo_weight is not, the block is left
   * with id still equal to R.id.cargo_weight, and that resource's name goes into the exception
   * message.
   */
  @NonNull
  public static FragmentTransPriceInquiryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of the labeled block, skipping the constructor call and
    // falling through to the error path below.
    missingId: {
      id = R.id.cargo_name;
      EditText cargoName = rootView.findViewById(id);
      if (cargoName == null) {
        break missingId;
      }

      id = R.id.cargo_size;
      EditText cargoSize = rootView.findViewById(id);
      if (cargoSize == null) {
        break missingId;
      }

      id = R.id.cargo_weight;
      EditText cargoWeight = rootView.findViewById(id);
      if (cargoWeight == null) {
        break missingId;
      }

      id = R.id.distance_tips;
      TextView distanceTips = rootView.findViewById(id);
      if (distanceTips == null) {
        break missingId;
      }

      id = R.id.end_address;
      EditText endAddress = rootView.findViewById(id);
      if (endAddress == null) {
        break missingId;
      }

      id = R.id.end_area;
      TextView endArea = rootView.findViewById(id);
      if (endArea == null) {
        break missingId;
      }

      id = R.id.end_area_wrap;
      LinearLayout endAreaWrap = rootView.findViewById(id);
      if (endAreaWrap == null) {
        break missingId;
      }

      id = R.id.select_end_area;
      TextView selectEndArea = rootView.findViewById(id);
      if (selectEndArea == null) {
        break missingId;
      }

      id = R.id.select_start_area;
      TextView selectStartArea = rootView.findViewById(id);
      if (selectStartArea == null) {
        break missingId;
      }

      id = R.id.start_address;
      EditText startAddress = rootView.findViewById(id);
      if (startAddress == null) {
        break missingId;
      }

      id = R.id.start_area;
      TextView startArea = rootView.findViewById(id);
      if (startArea == null) {
        break missingId;
      }

      id = R.id.start_area_wrap;
      LinearLayout startAreaWrap = rootView.findViewById(id);
      if (startAreaWrap == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_address_start;
      TextView tvAddressStart = rootView.findViewById(id);
      if (tvAddressStart == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast to LinearLayout happens here,
      // after the lookups, so a missing view is reported before a wrong root type is.
      return new FragmentTransPriceInquiryBinding((LinearLayout) rootView, cargoName, cargoSize,
          cargoWeight, distanceTips, endAddress, endArea, endAreaWrap, selectEndArea,
          selectStartArea, startAddress, startArea, startAreaWrap, submit, topbar, tvAddressStart
           );
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name for the
    // message. It throws Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
