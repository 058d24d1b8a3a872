/*
 * Exposes the dialog_tips layout: a message and a title text view, two divider views, three
 * buttons, and the LinearLayout root, which appears both as getRoot and as dialogTipsLayout. The
 * inflate overloads create the tree and pass it to bind. bind resolves seven children by id in
 * order, takes the root directly, and returns the binding or throws a NullPointerException naming
 * the first missing id.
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

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTipsContentMsg;

  /**
   * Plain View type, so any view class under this id passes the lookup; the right divider field
   * works the same way.
   */
  @NonNull
  public final View dialogTipsDividerLeftLine;

  @NonNull
  public final View dialogTipsDividerRightLine;

  /**
   * The same object as rootView. bind takes it from the root without a lookup, so it has no
   * missing-id case.
   */
  @NonNull
  public final LinearLayout dialogTipsLayout;

  @NonNull
  public final Button dialogTipsMiddleBtn;

  @NonNull
  public final Button dialogTipsNegativeBtn;

  @NonNull
  public final Button dialogTipsPositiveBtn;

  @NonNull
  public final TextView dialogTipsTitle;

  /**
   * Private, so only bind creates instances, and bind has null-checked every view it found.
   */
  private DialogTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTipsContentMsg,
      @NonNull View dialogTipsDividerLeftLine, @NonNull View dialogTipsDividerRightLine,
      @NonNull LinearLayout dialogTipsLayout, @NonNull Button dialogTipsMiddleBtn,
      @NonNull Button dialogTipsNegativeBtn, @NonNull Button dialogTipsPositiveBtn,
      @NonNull TextView dialogTipsTitle) {
    this.rootView = rootView;
    this.dialogTipsContentMsg = dialogTipsContentMsg;
    this.dialogTipsDividerLeftLine = dialogTipsDividerLeftLine;
    this.dialogTipsDividerRightLine = dialogTipsDividerRightLine;
    this.dialogTipsLayout = dialogTipsLayout;
    this.dialogTipsMiddleBtn = dialogTipsMiddleBtn;
    this.dialogTipsNegativeBtn = dialogTipsNegativeBtn;
    this.dialogTipsPositiveBtn = dialogTipsPositiveBtn;
    this.dialogTipsTitle = dialogTipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and false: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that bind gets the layout root rather than the parent. parent
    // only informs layout params.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    // Attaching with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run content, left divider, right divider, middle, negative, positive, title. If
      // dialog_tips_middle_btn is missing, id holds that value at the break, and the negative,
      // positive and title lookups are skipped.
      id = R.id.dialog_tips_content_msg;
      TextView dialogTipsContentMsg = rootView.findViewById(id);
      if (dialogTipsContentMsg == null) {
        break missingId;
      }

      id = R.id.dialog_tips_divider_left_line;
      View dialogTipsDividerLeftLine = rootView.findViewById(id);
      if (dialogTipsDividerLeftLine == null) {
        break missingId;
      }

      id = R.id.dialog_tips_divider_right_line;
      View dialogTipsDividerRightLine = rootView.findViewById(id);
      if (dialogTipsDividerRightLine == null) {
        break missingId;
      }

      // This step cannot fail, so id is not reassigned. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout dialogTipsLayout = (LinearLayout) rootView;

      id = R.id.dialog_tips_middle_btn;
      Button dialogTipsMiddleBtn = rootView.findViewById(id);
      if (dialogTipsMiddleBtn == null) {
        break missingId;
      }

      id = R.id.dialog_tips_negative_btn;
      Button dialogTipsNegativeBtn = rootView.findViewById(id);
      if (dialogTipsNegativeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_tips_positive_btn;
      Button dialogTipsPositiveBtn = rootView.findViewById(id);
      if (dialogTipsPositiveBtn == null) {
        break missingId;
      }

      id = R.id.dialog_tips_title;
      TextView dialogTipsTitle = rootView.findViewById(id);
      if (dialogTipsTitle == null) {
        break missingId;
      }

      return new DialogTipsBinding((LinearLayout) rootView, dialogTipsContentMsg,
          dialogTipsDividerLeftLine, dialogTipsDividerRightLine, dialogTipsLayout,
          dialogTipsMiddleBtn, dialogTipsNegativeBtn, dialogTipsPositiveBtn, dialogTipsTitle);
    }
    // id still holds the id whose lookup returned null, which is why each lookup sets it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
