/*
 * Holds direct references to the six views of the fragment_order_search_message layout so callers
 * can reach them without repeated lookups. The inflate overloads build the view tree and hand its
 * root to bind. bind looks up each required child by id and either constructs the holder or
 * throws, naming the first id it could not find. getRoot then returns the LinearLayout that bind
 * received, and the public fields stay fixed for the holder's lifetime.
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

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentOrderSearchMessageBinding implements ViewBinding {
  /**
   * The top of the inflated tree; typed as LinearLayout because bind casts the incoming root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText kw;

  @NonNull
  public final ImageView kwDelete;

  @NonNull
  public final QMUITopBar regionTopBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button searchButton;

  private FragmentOrderSearchMessageBinding(@NonNull LinearLayout rootView, @NonNull EditText kw,
      @NonNull ImageView kwDelete, @NonNull QMUITopBar regionTopBar,
      @NonNull RelativeLayout relativeLayout, @NonNull Button searchButton) {
    this.rootView = rootView;
    this.kw = kw;
    this.kwDelete = kwDelete;
    this.regionTopBar = regionTopBar;
    this.relativeLayout = relativeLayout;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSearchMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSearchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout parameters,
    // but returns the layout's own root rather than the parent, which is what bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_order_search_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSearchMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kw;
      EditText kw = rootView.findViewById(id);
      if (kw == null) {
        break missingId;
      }

      id = R.id.kw_delete;
      ImageView kwDelete = rootView.findViewById(id);
      if (kwDelete == null) {
        break missingId;
      }

      id = R.id.region_top_bar;
      QMUITopBar regionTopBar = rootView.findViewById(id);
      if (regionTopBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      return new FragmentOrderSearchMessageBinding((LinearLayout) rootView, kw, kwDelete,
          regionTopBar, relativeLayout, searchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
