/*
 * Binds the dialog_evaluate layout, exposing its LinearLayout root, three buttons and a title text
 * view as final fields. The constructor is private, so an instance comes only from inflate or
 * bind. bind checks all four children and throws a NullPointerException naming the first id that
 * is absent.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;

public final class DialogEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button gotoFeedbackBtn;

  @NonNull
  public final Button gotoStoreBtn;

  @NonNull
  public final TextView title;

  private DialogEvaluateBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button gotoFeedbackBtn, @NonNull Button gotoStoreBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.gotoFeedbackBtn = gotoFeedbackBtn;
    this.gotoStoreBtn = gotoStoreBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params from it. The tree is attached
    // afterwards with addView when requested, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order cancel, feedback, store, title. If goto_store_btn is missing, id
      // holds goto_store_btn when the block is left, and title is not searched.
      id = R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.goto_feedback_btn;
      Button gotoFeedbackBtn = rootView.findViewById(id);
      if (gotoFeedbackBtn == null) {
        break missingId;
      }

      id = R.id.goto_store_btn;
      Button gotoStoreBtn = rootView.findViewById(id);
      if (gotoStoreBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogEvaluateBinding((LinearLayout) rootView, cancelBtn, gotoFeedbackBtn,
          gotoStoreBtn, title);
    }
    // getResourceName turns the integer id back into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
