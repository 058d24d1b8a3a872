/*
 * Binds the toast_view_alertdialog layout to typed fields: two Buttons, an EditText, two
 * TextViews, two ImageViews and nested layouts under a LinearLayout root. Both inflate methods end
 * in bind, which looks up each child by ID in a fixed order and throws, naming the first missing
 * ID. lLayoutBg is not looked up; bind assigns the root to it, so lLayoutBg and getRoot() return
 * the same view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;

public final class ToastViewAlertdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final LinearLayout dialogGroup;

  @NonNull
  public final ImageView dialogMarBottom;

  @NonNull
  public final EditText edittxtResult;

  @NonNull
  public final ImageView imgLine;

  /**
   * The same object as rootView; it is assigned from the root rather than found by ID.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final RelativeLayout rlVerify;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  private ToastViewAlertdialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull LinearLayout dialogGroup,
      @NonNull ImageView dialogMarBottom, @NonNull EditText edittxtResult,
      @NonNull ImageView imgLine, @NonNull LinearLayout lLayoutBg,
      @NonNull RelativeLayout rlVerify, @NonNull TextView txtMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.dialogGroup = dialogGroup;
    this.dialogMarBottom = dialogMarBottom;
    this.edittxtResult = edittxtResult;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.rlVerify = rlVerify;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastViewAlertdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastViewAlertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toast_view_alertdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastViewAlertdialogBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id set to the ID that was not found. For example, if btn_neg is found
    // but btn_pos is not, the message names btn_pos, and dialog_Group and every later view are
    // never searched for.
    missingId: {
      id = R.id.btn_neg;
      Button btnNeg = rootView.findViewById(id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = rootView.findViewById(id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.dialog_Group;
      LinearLayout dialogGroup = rootView.findViewById(id);
      if (dialogGroup == null) {
        break missingId;
      }

      id = R.id.dialog_marBottom;
      ImageView dialogMarBottom = rootView.findViewById(id);
      if (dialogMarBottom == null) {
        break missingId;
      }

      id = R.id.edittxt_result;
      EditText edittxtResult = rootView.findViewById(id);
      if (edittxtResult == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      // No lookup or null check: the root itself becomes lLayoutBg. The cast throws
      // ClassCastException if the root is not a LinearLayout, before rl_verify is searched for.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.rl_verify;
      RelativeLayout rlVerify = rootView.findViewById(id);
      if (rlVerify == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all nine ID lookups returned non-null views.
      return new ToastViewAlertdialogBinding((LinearLayout) rootView, btnNeg, btnPos, dialogGroup,
          dialogMarBottom, edittxtResult, imgLine, lLayoutBg, rlVerify, txtMsg, txtTitle);
    }
    // Resolves the failed ID to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
