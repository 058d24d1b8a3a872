/*
 * Gives typed access to the ten named child views and the root of the fragment_railway_add_route
 * layout. inflate parses the layout and hands its root to bind. bind looks up each child by ID in
 * a fixed order, throws for the first one that is absent, and otherwise builds the instance.
 * Fields are final and set once, so each binding belongs to a single view tree.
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

public final class FragmentRailwayAddRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addEnd;

  @NonNull
  public final TextView areaEnd;

  @NonNull
  public final TextView delete;

  @NonNull
  public final EditText endDetail;

  /**
   * moneyChe, moneyDun and moneyFang are three separate EditTexts, and bind requires all three, so
   * none can be dropped from the layout on its own.
   */
  @NonNull
  public final EditText moneyChe;

  @NonNull
  public final EditText moneyDun;

  @NonNull
  public final EditText moneyFang;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private, so only bind creates instances, and only after every view has been found non-null.
   */
  private FragmentRailwayAddRouteBinding(@NonNull LinearLayout rootView, @NonNull TextView addEnd,
      @NonNull TextView areaEnd, @NonNull TextView delete, @NonNull EditText endDetail,
      @NonNull EditText moneyChe, @NonNull EditText moneyDun, @NonNull EditText moneyFang,
      @NonNull TextView submit, @NonNull TextView title, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.addEnd = addEnd;
    this.areaEnd = areaEnd;
    this.delete = delete;
    this.endDetail = endDetail;
    this.moneyChe = moneyChe;
    this.moneyDun = moneyDun;
    this.moneyFang = moneyFang;
    this.submit = submit;
    this.title = title;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRailwayAddRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, so the returned view is the layout root rather than
   * parent. It then adds that root itself when asked; this requires a non-null parent, or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static FragmentRailwayAddRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_railway_add_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout root: lookups search it and its descendants, and
   * the final cast fails with a ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentRailwayAddRouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If every view up to money_fang is found but submit is absent, id is left as R.id.submit,
      // and the exception names that entry.
      id = R.id.add_end;
      TextView addEnd = rootView.findViewById(id);
      if (addEnd == null) {
        break missingId;
      }
      id = R.id.area_end;
      TextView areaEnd = rootView.findViewById(id);
      if (areaEnd == null) {
        break missingId;
      }
      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }
      id = R.id.end_detail;
      EditText endDetail = rootView.findViewById(id);
      if (endDetail == null) {
        break missingId;
      }
      id = R.id.money_che;
      EditText moneyChe = rootView.findViewById(id);
      if (moneyChe == null) {
        break missingId;
      }
      id = R.id.money_dun;
      EditText moneyDun = rootView.findViewById(id);
      if (moneyDun == null) {
        break missingId;
      }
      id = R.id.money_fang;
      EditText moneyFang = rootView.findViewById(id);
      if (moneyFang == null) {
        break missingId;
      }
      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }
      // Reached only when all ten lookups succeeded; the argument order matches the constructor
      // exactly.
      return new FragmentRailwayAddRouteBinding((LinearLayout) rootView, addEnd, areaEnd, delete,
          endDetail, moneyChe, moneyDun, moneyFang, submit, title, topbar);
    }
    // Resolves the failing integer ID to its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
