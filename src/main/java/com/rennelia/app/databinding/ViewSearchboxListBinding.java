/*
 * Gives typed access to the views of the view_searchbox_list layout: a list field, a RecyclerView,
 * a FlowLayout, a clear label and the LinearLayout containers around them. inflate builds the
 * layout and passes its root to bind. bind looks up seven ids in a fixed order and builds the
 * binding only when every one is found; the first missing one ends the lookups and is named in a
 * NullPointerException.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;
import com.rennelia.app.view.searchbox.widget.FlowLayout;
import com.rennelia.app.view.searchbox.widget.SelfSearchListView;

public final class ViewSearchboxListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed SelfSearchListView here, while ViewSearchboxBinding casts the same R.id.gridviewolddata
   * to SelfSearchGridView; the class declared in view_searchbox_list must fit this cast.
   */
  @NonNull
  public final SelfSearchListView gridviewolddata;

  /**
   * hisWrap, listWrap and llClear are LinearLayout containers; bind casts them, so the layout must
   * declare a LinearLayout or subclass for each.
   */
  @NonNull
  public final LinearLayout hisWrap;

  @NonNull
  public final FlowLayout idFlowlayouthot;

  @NonNull
  public final LinearLayout listWrap;

  @NonNull
  public final LinearLayout llClear;

  /**
   * An androidx RecyclerView, so the layout must declare that class or a subclass for the cast in
   * bind to pass.
   */
  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final TextView tvclearolddata;

  private ViewSearchboxListBinding(@NonNull LinearLayout rootView,
      @NonNull SelfSearchListView gridviewolddata, @NonNull LinearLayout hisWrap,
      @NonNull FlowLayout idFlowlayouthot, @NonNull LinearLayout listWrap,
      @NonNull LinearLayout llClear, @NonNull RecyclerView searchList,
      @NonNull TextView tvclearolddata) {
    this.rootView = rootView;
    this.gridviewolddata = gridviewolddata;
    this.hisWrap = hisWrap;
    this.idFlowlayouthot = idFlowlayouthot;
    this.listWrap = listWrap;
    this.llClear = llClear;
    this.searchList = searchList;
    this.tvclearolddata = tvclearolddata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchboxListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root stays unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned and searched by bind; addView below attaches
    // it, needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_searchbox_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchboxListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Order is gridviewolddata, his_wrap, id_flowlayouthot, list_wrap, ll_clear, search_list,
    // tvclearolddata; if both ll_clear and search_list are absent, only ll_clear is reported.
    missingId: {
      id = R.id.gridviewolddata;
      SelfSearchListView gridviewolddata = (SelfSearchListView) rootView.findViewById(id);
      if (gridviewolddata == null) {
        break missingId;
      }

      id = R.id.his_wrap;
      LinearLayout hisWrap = (LinearLayout) rootView.findViewById(id);
      if (hisWrap == null) {
        break missingId;
      }

      id = R.id.id_flowlayouthot;
      FlowLayout idFlowlayouthot = (FlowLayout) rootView.findViewById(id);
      if (idFlowlayouthot == null) {
        break missingId;
      }

      id = R.id.list_wrap;
      LinearLayout listWrap = (LinearLayout) rootView.findViewById(id);
      if (listWrap == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = (LinearLayout) rootView.findViewById(id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = (RecyclerView) rootView.findViewById(id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.tvclearolddata;
      TextView tvclearolddata = (TextView) rootView.findViewById(id);
      if (tvclearolddata == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; four LinearLayout values sit side by
      // side, so swapping two would still compile.
      return new ViewSearchboxListBinding((LinearLayout) rootView, gridviewolddata, hisWrap,
          idFlowlayouthot, listWrap, llClear, searchList, tvclearolddata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, e.g.
    // "com.rennelia.app:id/his_wrap" when his_wrap is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
