/*
 * Gives typed access to the 15 named child views and the root of the fragment_railway_line_add
 * layout. Both inflate variants parse the layout and hand its root to bind. bind resolves every
 * required child by ID in a fixed sequence. It either throws for the first missing one or passes
 * all of them to the private constructor. Nothing is stored beyond the final view references, so
 * calling bind again on the same root yields a new instance pointing at the same views.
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

public final class FragmentRailwayLineAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addEnd;

  @NonNull
  public final EditText companyAddress;

  @NonNull
  public final EditText companyName;

  @NonNull
  public final EditText companyPhone;

  @NonNull
  public final EditText companyTel;

  @NonNull
  public final EditText contactName;

  @NonNull
  public final TextView delete;

  @NonNull
  public final EditText endDetail;

  @NonNull
  public final TextView familiarAttrar;

  /**
   * The binding only locates this RecyclerView and sets neither an adapter nor a layout manager,
   * so showing items is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView selectStartArea;

  @NonNull
  public final TextView startArea;

  @NonNull
  public final TextView submit;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private, so bind is the only path to an instance. Several neighbouring parameters are EditText
   * or TextView, so an argument swapped in bind's call would compile and bind the wrong view.
   */
  private FragmentRailwayLineAddBinding(@NonNull LinearLayout rootView, @NonNull TextView addEnd,
      @NonNull EditText companyAddress, @NonNull EditText companyName,
      @NonNull EditText companyPhone, @NonNull EditText companyTel, @NonNull EditText contactName,
      @NonNull TextView delete, @NonNull EditText endDetail, @NonNull TextView familiarAttrar,
      @NonNull RecyclerView recyclerList, @NonNull EditText remark,
      @NonNull TextView selectStartArea, @NonNull TextView startArea, @NonNull TextView submit,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.addEnd = addEnd;
    this.companyAddress = companyAddress;
    this.companyName = companyName;
    this.companyPhone = companyPhone;
    this.companyTel = companyTel;
    this.contactName = contactName;
    this.delete = delete;
    this.endDetail = endDetail;
    this.familiarAttrar = familiarAttrar;
    this.recyclerList = recyclerList;
    this.remark = remark;
    this.selectStartArea = selectStartArea;
    this.startArea = startArea;
    this.submit = submit;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRailwayLineAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the layout's own root comes back even when a parent is given.
   * The parent is still used to build the root's layout parameters, and the root is added to it
   * only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentRailwayLineAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_railway_line_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated copy of this layout whose root is a LinearLayout. Each lookup searches
   * rootView and its descendants.
   */
  @NonNull
  public static FragmentRailwayLineAddBinding bind(@NonNull View rootView) {
    int id;
    // On a null result the break leaves this block with id still set to the failing ID. For
    // example, if company_tel is absent, id ends as R.id.company_tel even when later views such as
    // remark are also missing.
    missingId: {
      id = R.id.add_end;
      TextView addEnd = rootView.findViewById(id);
      if (addEnd == null) {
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
      id = R.id.contact_name;
      EditText contactName = rootView.findViewById(id);
      if (contactName == null) {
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
      // findViewById's result is cast to RecyclerView on assignment, so a different view class
      // under this ID fails with a ClassCastException rather than taking the missing-view path.
      RecyclerView recyclerList = rootView.findViewById(id);
      if (recyclerList == null) {
        break missingId;
      }
      id = R.id.remark;
      EditText remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }
      id = R.id.select_start_area;
      TextView selectStartArea = rootView.findViewById(id);
      if (selectStartArea == null) {
        break missingId;
      }
      id = R.id.start_area;
      TextView startArea = rootView.findViewById(id);
      if (startArea == null) {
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
      // Reached only when all 15 lookups succeeded; the argument order mirrors the constructor's
      // parameters.
      return new FragmentRailwayLineAddBinding((LinearLayout) rootView, addEnd, companyAddress,
          companyName, companyPhone, companyTel, contactName, delete, endDetail, familiarAttrar,
          recyclerList, remark, selectStartArea, startArea, submit, topbar);
    }
    // The NullPointerException carries the resource name rather than the integer ID, so the
    // missing entry can be read straight from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
