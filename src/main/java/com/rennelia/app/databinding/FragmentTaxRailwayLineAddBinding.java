/*
 * Binds the fifteen child views of one form layout to final fields in a single pass, so a screen
 * can read and fill them without further id lookups. Either inflate overload creates the view tree
 * and hands it to bind, which looks up each id in turn and either builds the holder or throws for
 * the first id it cannot find. Nothing is configured on the views here; text, listeners and the
 * list's adapter are left to whoever owns the holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentTaxRailwayLineAddBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; it must be a LinearLayout because bind casts
   * the root it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addEnd;

  @NonNull
  public final TextView addStart;

  @NonNull
  public final TextView areaStart;

  @NonNull
  public final EditText companyAddress;

  @NonNull
  public final EditText companyName;

  @NonNull
  public final EditText companyPhone;

  @NonNull
  public final EditText companyTel;

  @NonNull
  public final TextView delete;

  @NonNull
  public final EditText endDetail;

  @NonNull
  public final TextView familiarAttrar;

  /**
   * Only the RecyclerView itself is bound; bind sets no adapter or layout manager, so the owner
   * must attach both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final EditText remark;

  /**
   * R.id.submit, R.id.topbar and R.id.recycler_list are also looked up by other layouts' holders;
   * ids are shared across layouts, and each holder searches only its own tree.
   */
  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private, so instances come only from bind after all fifteen lookups have succeeded.
   */
  private FragmentTaxRailwayLineAddBinding(@NonNull LinearLayout rootView, @NonNull TextView addEnd,
      @NonNull TextView addStart, @NonNull TextView areaStart, @NonNull EditText companyAddress,
      @NonNull EditText companyName, @NonNull EditText companyPhone, @NonNull EditText companyTel,
      @NonNull TextView delete, @NonNull EditText endDetail, @NonNull TextView familiarAttrar,
      @NonNull RecyclerView recyclerList, @NonNull EditText remark, @NonNull TextView submit,
      @NonNull TextView title, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.addEnd = addEnd;
    this.addStart = addStart;
    this.areaStart = areaStart;
    this.companyAddress = companyAddress;
    this.companyName = companyName;
    this.companyPhone = companyPhone;
    this.companyTel = companyTel;
    this.delete = delete;
    this.endDetail = endDetail;
    this.familiarAttrar = familiarAttrar;
    this.recyclerList = recyclerList;
    this.remark = remark;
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
  public static FragmentTaxRailwayLineAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxRailwayLineAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams from the root's layout_ attributes; attaching
    // is done by the next step, and attachToParent true with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tax_railway_line_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxRailwayLineAddBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break exits with id naming the view that was missing;
    // lookups stop at the first gap, and later ids are not checked.
    missingId: {
      id = R.id.add_end;
      TextView addEnd = rootView.findViewById(id);
      if (addEnd == null) {
        break missingId;
      }

      id = R.id.add_start;
      TextView addStart = rootView.findViewById(id);
      if (addStart == null) {
        break missingId;
      }

      id = R.id.area_start;
      TextView areaStart = rootView.findViewById(id);
      if (areaStart == null) {
        break missingId;
      }

      id = R.id.company_address;
      EditText companyAddress = rootView.findViewById(id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.company_name;
      EditText companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_phone;
      EditText companyPhone = rootView.findViewById(id);
      if (companyPhone == null) {
        break missingId;
      }

      id = R.id.company_tel;
      EditText companyTel = rootView.findViewById(id);
      if (companyTel == null) {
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

      id = R.id.familiar_attrar;
      TextView familiarAttrar = rootView.findViewById(id);
      if (familiarAttrar == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      // If the layout held two views with this id, findViewById would return the first one its
      // depth-first search reaches.
      RecyclerView recyclerList = rootView.findViewById(id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = rootView.findViewById(id);
      if (remark == null) {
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

      // Reached only when no lookup broke out; the cast throws ClassCastException if the root view
      // is not a LinearLayout.
      return new FragmentTaxRailwayLineAddBinding((LinearLayout) rootView, addEnd, addStart,
          areaStart, companyAddress, companyName, companyPhone, companyTel, delete, endDetail,
          familiarAttrar, recyclerList, remark, submit, title, topbar);
    }
    // For example, if end_detail were missing, the check for the views before it passes, the break
    // leaves id at R.id.end_detail, and the message ends in that id's package:id/end_detail name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
