/*
 * Binds the view_info_input_item layout, whose LinearLayout root contains a nested LinearLayout,
 * an EditText held as tvContent, and a title TextView. inflate creates the tree and bind resolves
 * the children by id. Callers then read and write the input through these fields instead of
 * searching the hierarchy.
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

import com.rennelia.app.R;

public final class ViewInfoInputItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The view with id tv_content must be an EditText. bind assigns the lookup result to this type,
   * so a different widget throws ClassCastException.
   */
  @NonNull
  public final EditText tvContent;

  @NonNull
  public final TextView tvTitle;

  private ViewInfoInputItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull EditText tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The XML root's layout attributes do not
    // become layout params until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_info_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoInputItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EditText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all three lookups have succeeded.
      return new ViewInfoInputItemBinding((LinearLayout) rootView, llContent, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
