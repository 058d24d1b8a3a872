/*
 * Wraps the item_my_author_list layout, whose LinearLayout root holds nine text views. The inflate
 * overloads create the views from that layout and delegate to bind. bind resolves each view by ID
 * in a fixed sequence and constructs the binding only once all nine are found; otherwise it throws
 * with the name of the first missing ID. Callers then read and write the text views through the
 * public final fields and get the container from getRoot.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennelia.app.R;

public final class ItemMyAuthorListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type instead of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorAgree;

  @NonNull
  public final TextView authorCancel;

  @NonNull
  public final TextView authorPrice;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  /**
   * Takes the nine children in the same order bind finds them; keeping the private constructor
   * means no binding can hold a null view.
   */
  private ItemMyAuthorListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authorAgree, @NonNull TextView authorCancel,
      @NonNull TextView authorPrice, @NonNull TextView money, @NonNull TextView tvCompany,
      @NonNull TextView tvMsg, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.authorAgree = authorAgree;
    this.authorCancel = authorCancel;
    this.authorPrice = authorPrice;
    this.money = money;
    this.tvCompany = tvCompany;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAuthorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view: no parent is used for layout params and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAuthorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added separately only when
    // requested, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_my_author_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAuthorListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // One int is reused across the nine lookups, so on any break it holds the last ID tried. For
    // example, with author_agree, author_cancel and author_price present but money absent, the
    // fourth break exits and id is R.id.money.
    missingId: {
      id = R.id.author_agree;
      TextView authorAgree = rootView.findViewById(id);
      if (authorAgree == null) {
        break missingId;
      }

      id = R.id.author_cancel;
      TextView authorCancel = rootView.findViewById(id);
      if (authorCancel == null) {
        break missingId;
      }

      id = R.id.author_price;
      TextView authorPrice = rootView.findViewById(id);
      if (authorPrice == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different top-level type in the layout file would make
      // this throw ClassCastException.
      return new ItemMyAuthorListBinding((LinearLayout) rootView, authorAgree, authorCancel,
          authorPrice, money, tvCompany, tvMsg, tvName, tvTime, tvUser);
    }
    // Runs only after a break, since the block's normal end is the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
