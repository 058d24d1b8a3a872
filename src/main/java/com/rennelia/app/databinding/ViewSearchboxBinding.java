/*
 * Gives typed access to the three views of the view_searchbox layout under a LinearLayout root.
 * inflate builds the layout and passes its root to bind, which looks up gridviewolddata,
 * id_flowlayouthot and tvclearolddata in that order. It builds the binding only when all three
 * exist, and otherwise throws NullPointerException naming the first one missing.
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
import com.rennelia.app.view.searchbox.widget.FlowLayout;
import com.rennelia.app.view.searchbox.widget.SelfSearchGridView;

public final class ViewSearchboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id R.id.gridviewolddata is also used in view_searchbox_list, but there
   * ViewSearchboxListBinding casts it to SelfSearchListView; each layout must declare the class
   * its own binding expects.
   */
  @NonNull
  public final SelfSearchGridView gridviewolddata;

  @NonNull
  public final FlowLayout idFlowlayouthot;

  @NonNull
  public final TextView tvclearolddata;

  private ViewSearchboxBinding(@NonNull LinearLayout rootView,
      @NonNull SelfSearchGridView gridviewolddata, @NonNull FlowLayout idFlowlayouthot,
      @NonNull TextView tvclearolddata) {
    this.rootView = rootView;
    this.gridviewolddata = gridviewolddata;
    this.idFlowlayouthot = idFlowlayouthot;
    this.tvclearolddata = tvclearolddata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root for bind; addView below attaches
    // when asked, and throws NullPointerException then if parent is null.
    View root = inflater.inflate(R.layout.view_searchbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchboxBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each null lookup breaks out with id left at that view, so later lookups are skipped.
    missingId: {
      id = R.id.gridviewolddata;
      SelfSearchGridView gridviewolddata = (SelfSearchGridView) rootView.findViewById(id);
      if (gridviewolddata == null) {
        break missingId;
      }

      id = R.id.id_flowlayouthot;
      FlowLayout idFlowlayouthot = (FlowLayout) rootView.findViewById(id);
      if (idFlowlayouthot == null) {
        break missingId;
      }

      id = R.id.tvclearolddata;
      TextView tvclearolddata = (TextView) rootView.findViewById(id);
      if (tvclearolddata == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new ViewSearchboxBinding((LinearLayout) rootView, gridviewolddata, idFlowlayouthot,
          tvclearolddata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
