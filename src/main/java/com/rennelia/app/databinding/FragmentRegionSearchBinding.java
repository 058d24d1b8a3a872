/*
 * Binds the fragment_region_search layout, exposing its LinearLayout root and seven descendants:
 * an EditText with its ImageView, a LinearLayout, a RelativeLayout, a Button, a RecyclerView and a
 * QMUITopBar. Both inflate overloads feed the new tree into bind, which confirms each id exists in
 * a fixed order before calling the private constructor. A missing view stops binding with a
 * NullPointerException that names its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

/**
 * listWrap and relativeLayout are container views bound alongside their contents, so callers can
 * show, hide or lay out whole groups as well as the single widgets.
 */
public final class FragmentRegionSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText kw;

  @NonNull
  public final ImageView kwDelete;

  @NonNull
  public final LinearLayout listWrap;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentRegionSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText kw,
      @NonNull ImageView kwDelete, @NonNull LinearLayout listWrap,
      @NonNull RelativeLayout relativeLayout, @NonNull Button searchButton,
      @NonNull RecyclerView searchList, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.kw = kw;
    this.kwDelete = kwDelete;
    this.listWrap = listWrap;
    this.relativeLayout = relativeLayout;
    this.searchButton = searchButton;
    this.searchList = searchList;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only provides layout params during inflation; attaching happens afterwards
   * through addView, and only when attachToParent is true. With a null parent that call throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentRegionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_region_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The type at each lookup is fixed by the local variable, so if an id exists but names a view of
   * another type, for example kw_delete on something that is not an ImageView, the assignment
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentRegionSearchBinding bind(@NonNull View rootView) {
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

      id = R.id.list_wrap;
      LinearLayout listWrap = rootView.findViewById(id);
      if (listWrap == null) {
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

      id = R.id.search_list;
      RecyclerView searchList = rootView.findViewById(id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      return new FragmentRegionSearchBinding((LinearLayout) rootView, kw, kwDelete, listWrap,
          relativeLayout, searchButton, searchList, topbar);
    }
    // Reports only the first id that failed; with kw present and kw_delete missing, the name ends
    // in kw_delete and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
