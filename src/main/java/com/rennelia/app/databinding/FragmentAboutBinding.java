/*
 * Binds the views of the fragment_about layout to typed fields. The inflate overloads create the
 * view tree from that layout and pass its root to bind. bind looks up each required child by ID
 * and builds the holder, or throws with the name of the first ID it cannot find. The root view
 * must be a QMUIWindowInsetLayout, and getRoot hands back that same instance.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.rennelia.app.R;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind fills it by casting the view it is given, and getRoot returns
   * it.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final QMUIGroupListView aboutList;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView version;

  private FragmentAboutBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull QMUIGroupListView aboutList, @NonNull TextView copyright,
      @NonNull QMUITopBar topbar, @NonNull TextView version) {
    this.rootView = rootView;
    this.aboutList = aboutList;
    this.copyright = copyright;
    this.topbar = topbar;
    this.version = version;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // root from it without adding the view. Attaching happens separately below, so a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Keeps the ID tried most recently, so after a break it names the first view that was not
    // found; later IDs are never checked.
    int id;
    missingId: {
      id = R.id.about_list;
      QMUIGroupListView aboutList = rootView.findViewById(id);
      if (aboutList == null) {
        break missingId;
      }

      id = R.id.copyright;
      TextView copyright = rootView.findViewById(id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a QMUIWindowInsetLayout.
      return new FragmentAboutBinding((QMUIWindowInsetLayout) rootView, aboutList, copyright,
          topbar, version);
    }
    // Turns the numeric ID into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
