/*
 * Wraps the dialog_input layout: an edit text, a divider view, two buttons and a title, plus the
 * LinearLayout root. The root is exposed twice, through getRoot and as dialogInputLayout. The
 * inflate overloads build the tree and pass it to bind. bind resolves five children by id in order
 * and either constructs the binding or throws a NullPointerException naming the first missing id.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogInputContentInput;

  /**
   * Typed only as View, so a view of any class under dialog_input_divider_line satisfies the
   * lookup.
   */
  @NonNull
  public final View dialogInputDividerLine;

  /**
   * The same object as rootView. bind takes it straight from the root rather than searching for
   * it, so it cannot be missing.
   */
  @NonNull
  public final LinearLayout dialogInputLayout;

  @NonNull
  public final Button dialogInputNegativeBtn;

  @NonNull
  public final Button dialogInputPositiveBtn;

  @NonNull
  public final TextView dialogInputTitle;

  private DialogInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogInputContentInput, @NonNull View dialogInputDividerLine,
      @NonNull LinearLayout dialogInputLayout, @NonNull Button dialogInputNegativeBtn,
      @NonNull Button dialogInputPositiveBtn, @NonNull TextView dialogInputTitle) {
    this.rootView = rootView;
    this.dialogInputContentInput = dialogInputContentInput;
    this.dialogInputDividerLine = dialogInputDividerLine;
    this.dialogInputLayout = dialogInputLayout;
    this.dialogInputNegativeBtn = dialogInputNegativeBtn;
    this.dialogInputPositiveBtn = dialogInputPositiveBtn;
    this.dialogInputTitle = dialogInputTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the root unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup so the failure path can report it. A missing content
      // input, for example, leaves id equal to dialog_input_content_input and skips every later
      // lookup.
      id = R.id.dialog_input_content_input;
      EditText dialogInputContentInput = rootView.findViewById(id);
      if (dialogInputContentInput == null) {
        break missingId;
      }

      id = R.id.dialog_input_divider_line;
      View dialogInputDividerLine = rootView.findViewById(id);
      if (dialogInputDividerLine == null) {
        break missingId;
      }

      // This step cannot fail, so id is left unchanged. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout dialogInputLayout = (LinearLayout) rootView;

      id = R.id.dialog_input_negative_btn;
      Button dialogInputNegativeBtn = rootView.findViewById(id);
      if (dialogInputNegativeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_input_positive_btn;
      Button dialogInputPositiveBtn = rootView.findViewById(id);
      if (dialogInputPositiveBtn == null) {
        break missingId;
      }

      id = R.id.dialog_input_title;
      TextView dialogInputTitle = rootView.findViewById(id);
      if (dialogInputTitle == null) {
        break missingId;
      }

      return new DialogInputBinding((LinearLayout) rootView, dialogInputContentInput,
          dialogInputDividerLine, dialogInputLayout, dialogInputNegativeBtn,
          dialogInputPositiveBtn, dialogInputTitle);
    }
    // Only reached after a break, with id holding the view that came back null; its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
