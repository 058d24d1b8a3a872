/*
 * Gives typed, non-null access to the views of the view_password_keyboard layout, so callers never
 * call findViewById themselves. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up each required id in a fixed order and builds an instance only when every view is
 * present; otherwise it throws NullPointerException naming the first missing id. The private
 * constructor only stores what bind found, and getRoot hands back the RelativeLayout to place on
 * screen.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so an
 * instance always holds all eighteen views of one inflated tree.
 */
public final class ViewPasswordKeyboardBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View backTopLine;

  @NonNull
  public final GridView gvKeybord;

  /**
   * imgPass1 to imgPass6 and tvPass1 to tvPass6 are six numbered ImageView and six numbered
   * TextView fields, each with its own id in bind; a seventh would need a field, a constructor
   * parameter, a lookup and an argument in the return.
   */
  @NonNull
  public final ImageView imgPass1;

  @NonNull
  public final ImageView imgPass2;

  @NonNull
  public final ImageView imgPass3;

  @NonNull
  public final ImageView imgPass4;

  @NonNull
  public final ImageView imgPass5;

  @NonNull
  public final ImageView imgPass6;

  @NonNull
  public final LinearLayout inputPwd;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvPass1;

  @NonNull
  public final TextView tvPass2;

  @NonNull
  public final TextView tvPass3;

  @NonNull
  public final TextView tvPass4;

  @NonNull
  public final TextView tvPass5;

  @NonNull
  public final TextView tvPass6;

  /**
   * Parameter order must match the argument order in bind's return; many parameters share a type,
   * so a swap still compiles but stores the wrong view in a field.
   */
  private ViewPasswordKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull View backTopLine, @NonNull GridView gvKeybord, @NonNull ImageView imgPass1,
      @NonNull ImageView imgPass2, @NonNull ImageView imgPass3, @NonNull ImageView imgPass4,
      @NonNull ImageView imgPass5, @NonNull ImageView imgPass6, @NonNull LinearLayout inputPwd,
      @NonNull RelativeLayout layoutBack, @NonNull View line, @NonNull TextView tvPass1,
      @NonNull TextView tvPass2, @NonNull TextView tvPass3, @NonNull TextView tvPass4,
      @NonNull TextView tvPass5, @NonNull TextView tvPass6) {
    this.rootView = rootView;
    this.backTopLine = backTopLine;
    this.gvKeybord = gvKeybord;
    this.imgPass1 = imgPass1;
    this.imgPass2 = imgPass2;
    this.imgPass3 = imgPass3;
    this.imgPass4 = imgPass4;
    this.imgPass5 = imgPass5;
    this.imgPass6 = imgPass6;
    this.inputPwd = inputPwd;
    this.layoutBack = layoutBack;
    this.line = line;
    this.tvPass1 = tvPass1;
    this.tvPass2 = tvPass2;
    this.tvPass3 = tvPass3;
    this.tvPass4 = tvPass4;
    this.tvPass5 = tvPass5;
    this.tvPass6 = tvPass6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes get no parent to build layout params
   * from, and the view is left unattached.
   */
  @NonNull
  public static ViewPasswordKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built from it; attach is always false so
    // the inflater returns the layout's own root, not the parent, and bind searches the right
    // tree.
    View root = inflater.inflate(R.layout.view_password_keyboard, parent, false);
    // With attachToParent true, parent must be non-null, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one from inflate; the root must itself
   * be a RelativeLayout or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ViewPasswordKeyboardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each step sets id before its lookup and breaks out of this labelled block on null, skipping
    // the rest, so only the first missing view in this order is reported; if both img_pass3 and
    // line are absent, img_pass3 is named.
    missingId: {
      id = R.id.back_top_line;
      // back_top_line and line stay plain View, so the layout may use any view type for them
      // without a cast failing.
      View backTopLine = rootView.findViewById(id);
      if (backTopLine == null) {
        break missingId;
      }

      id = R.id.gv_keybord;
      // A view that exists under this id but has another type makes the cast throw
      // ClassCastException; only a missing view reaches the error path below.
      GridView gvKeybord = (GridView) rootView.findViewById(id);
      if (gvKeybord == null) {
        break missingId;
      }

      id = R.id.img_pass1;
      ImageView imgPass1 = (ImageView) rootView.findViewById(id);
      if (imgPass1 == null) {
        break missingId;
      }

      id = R.id.img_pass2;
      ImageView imgPass2 = (ImageView) rootView.findViewById(id);
      if (imgPass2 == null) {
        break missingId;
      }

      id = R.id.img_pass3;
      ImageView imgPass3 = (ImageView) rootView.findViewById(id);
      if (imgPass3 == null) {
        break missingId;
      }

      id = R.id.img_pass4;
      ImageView imgPass4 = (ImageView) rootView.findViewById(id);
      if (imgPass4 == null) {
        break missingId;
      }

      id = R.id.img_pass5;
      ImageView imgPass5 = (ImageView) rootView.findViewById(id);
      if (imgPass5 == null) {
        break missingId;
      }

      id = R.id.img_pass6;
      ImageView imgPass6 = (ImageView) rootView.findViewById(id);
      if (imgPass6 == null) {
        break missingId;
      }

      id = R.id.input_pwd;
      LinearLayout inputPwd = (LinearLayout) rootView.findViewById(id);
      if (inputPwd == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      RelativeLayout layoutBack = (RelativeLayout) rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_pass1;
      TextView tvPass1 = (TextView) rootView.findViewById(id);
      if (tvPass1 == null) {
        break missingId;
      }

      id = R.id.tv_pass2;
      TextView tvPass2 = (TextView) rootView.findViewById(id);
      if (tvPass2 == null) {
        break missingId;
      }

      id = R.id.tv_pass3;
      TextView tvPass3 = (TextView) rootView.findViewById(id);
      if (tvPass3 == null) {
        break missingId;
      }

      id = R.id.tv_pass4;
      TextView tvPass4 = (TextView) rootView.findViewById(id);
      if (tvPass4 == null) {
        break missingId;
      }

      id = R.id.tv_pass5;
      TextView tvPass5 = (TextView) rootView.findViewById(id);
      if (tvPass5 == null) {
        break missingId;
      }

      id = R.id.tv_pass6;
      TextView tvPass6 = (TextView) rootView.findViewById(id);
      if (tvPass6 == null) {
        break missingId;
      }

      return new ViewPasswordKeyboardBinding((RelativeLayout) rootView, backTopLine, gvKeybord,
          imgPass1, imgPass2, imgPass3, imgPass4, imgPass5, imgPass6, inputPwd, layoutBack, line,
          tvPass1, tvPass2, tvPass3, tvPass4, tvPass5, tvPass6);
    }
    // id still holds the failed lookup, so the message names it, e.g. "com.rennelia.app:id/line"
    // when line is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Ending with an unchecked exception means callers need no try/catch, and a layout that lacks
    // an id fails at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
