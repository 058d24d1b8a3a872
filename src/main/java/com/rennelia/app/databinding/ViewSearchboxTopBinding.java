/*
 * Gives typed access to the views of the view_searchbox_top layout: a text field, a delete icon, a
 * RelativeLayout and a button under a LinearLayout root. inflate builds the layout and passes its
 * root to bind, which looks up the four ids in order. bind returns a binding only when all four
 * exist and otherwise throws NullPointerException naming the first id not found.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;

public final class ViewSearchboxTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain android.widget.EditText, unlike the EditText_Clear used in ViewSearchLayoutBinding, so
   * the layout may declare any EditText subclass here.
   */
  @NonNull
  public final EditText etSearchtextSearch;

  @NonNull
  public final ImageView ibSearchtextDelete;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Cast to android.widget.Button in bind, so the view under search_button must be a Button or
   * subclass.
   */
  @NonNull
  public final Button searchButton;

  private ViewSearchboxTopBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchtextSearch, @NonNull ImageView ibSearchtextDelete,
      @NonNull RelativeLayout relativeLayout, @NonNull Button searchButton) {
    this.rootView = rootView;
    this.etSearchtextSearch = etSearchtextSearch;
    this.ibSearchtextDelete = ibSearchtextDelete;
    this.relativeLayout = relativeLayout;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchboxTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchboxTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the layout root; addView below attaches it and
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_searchbox_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchboxTopBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Lookups run et_searchtext_search, ib_searchtext_delete, relativeLayout, search_button; the
    // first null one skips the rest and leaves id set to it.
    missingId: {
      id = R.id.et_searchtext_search;
      EditText etSearchtextSearch = (EditText) rootView.findViewById(id);
      if (etSearchtextSearch == null) {
        break missingId;
      }

      id = R.id.ib_searchtext_delete;
      ImageView ibSearchtextDelete = (ImageView) rootView.findViewById(id);
      if (ibSearchtextDelete == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = (Button) rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewSearchboxTopBinding((LinearLayout) rootView, etSearchtextSearch,
          ibSearchtextDelete, relativeLayout, searchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
