/*
 * Wraps an inflated fragment_msg layout with a FrameLayout root, exposing the btnSend Button, the
 * etSend EditText, a RecyclerView and a top bar. The inflate overloads hand the inflated root to
 * bind, which finds each child by id in order. bind throws with the first missing id rather than
 * return a partly filled binding.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etSend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUITopBar topbar;

  private FragmentMsgBinding(@NonNull FrameLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etSend, @NonNull RecyclerView recyclerView, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etSend = etSend;
    this.recyclerView = recyclerView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params from parent while
    // the return value stays the root itself.
    View root = inflater.inflate(R.layout.fragment_msg, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_send;
      EditText etSend = rootView.findViewById(id);
      if (etSend == null) {
        break missingId;
      }

      // Here recycler_view is read as a plain RecyclerView, while the driver-call binding reads
      // the same id as a RecyclerViewEmptySupport. The lookup is confined to rootView, so the view
      // under this id in this layout must be assignable to RecyclerView.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      return new FragmentMsgBinding((FrameLayout) rootView, btnSend, etSend, recyclerView, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
