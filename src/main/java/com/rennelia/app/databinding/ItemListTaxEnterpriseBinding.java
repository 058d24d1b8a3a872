/*
 * Gives typed access to the seven text views in the item_list_tax_enterprise layout and to its
 * LinearLayout root. inflate creates the tree from that layout and passes it to bind; bind looks
 * up each view by ID in declaration order. As soon as one lookup finds nothing, it stops and
 * throws with that view's resource name, so a binding never exists with any of its seven fields
 * unset. The fields are final, so a binding stays tied to the tree it was built from.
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

public final class ItemListTaxEnterpriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView copyOrderNo;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final TextView dutyParagraph;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvTime;

  private ItemListTaxEnterpriseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyName, @NonNull TextView copyOrderNo,
      @NonNull TextView deliveryAddress, @NonNull TextView dutyParagraph,
      @NonNull TextView tvContactName, @NonNull TextView tvContactPhone, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.copyOrderNo = copyOrderNo;
    this.deliveryAddress = deliveryAddress;
    this.dutyParagraph = dutyParagraph;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTaxEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that passes a null parent and no attach, giving a root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTaxEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; attaching is decided below so parent can lend layout
    // params either way. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_list_tax_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTaxEnterpriseBinding bind(@NonNull View rootView) {
    // id is set before each lookup and is the only state carried out of the labeled block, so the
    // error always names the first view not found. Order: company_name, copy_order_no,
    // delivery_address, duty_paragraph, tv_contact_name, tv_contact_phone, tv_time.
    int id;
    missingId: {
      id = R.id.company_name;
      // findViewById searches this view and its descendants, and its generic result is cast to
      // TextView; a view of another class under this ID throws ClassCastException instead of
      // breaking.
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.copy_order_no;
      TextView copyOrderNo = rootView.findViewById(id);
      if (copyOrderNo == null) {
        break missingId;
      }

      id = R.id.delivery_address;
      TextView deliveryAddress = rootView.findViewById(id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.duty_paragraph;
      TextView dutyParagraph = rootView.findViewById(id);
      if (dutyParagraph == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = rootView.findViewById(id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // All seven lookups succeeded if control gets here. The root must be a LinearLayout for the
      // cast.
      return new ItemListTaxEnterpriseBinding((LinearLayout) rootView, companyName, copyOrderNo,
          deliveryAddress, dutyParagraph, tvContactName, tvContactPhone, tvTime);
    }
    // Converts the failing numeric ID into its resource name so the message identifies the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
