/*
 * Binds the fragment_order_add layout to typed references for its 18 id-bearing child views, which
 * include a cargo_name InfoItemView, a CheckBox, an avatar image, an EditText and the top bar.
 * inflate turns the layout into a view tree and passes the root to bind, which finds each child by
 * id and casts it to the field's type. If any id is missing, bind throws instead of building a
 * partial object. Callers read the public fields to fill in or read back the form and use getRoot
 * as the fragment's content view.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;
import com.rennelia.app.view.InfoItemView;

/**
 * Holds the LinearLayout root plus 18 child views. None of them can be null, because instances are
 * made only after bind has checked every lookup.
 */
public final class FragmentOrderAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout callShipper;

    @NonNull
    public final InfoItemView cargoName;

    @NonNull
    public final CheckBox cbCheckFuwu;

    @NonNull
    public final TextView companyName;

    @NonNull
    public final QMUIRadiusImageView driverAvatar;

    @NonNull
    public final TextView driverTips;

    @NonNull
    public final ImageView ivXiao;

    @NonNull
    public final TextView money;

    @NonNull
    public final EditText remark;

    @NonNull
    public final TextView route;

    @NonNull
    public final TextView shipperName;

    @NonNull
    public final TextView shipperPhone;

    @NonNull
    public final TextView submit;

    @NonNull
    public final QMUITopBar topbar;

    @NonNull
    public final TextView truck;

    @NonNull
    public final TextView truckAttr;

    @NonNull
    public final TextView tvWsPaper;

    @NonNull
    public final TextView tvXiao;

    /**
     * Private so that instances come only from bind. The argument order must match the call in
     * bind; most parameters are TextView, so two swapped arguments still compile but wire fields
     * to the wrong views.
     */
    private FragmentOrderAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout callShipper,
            @NonNull InfoItemView cargoName, @NonNull CheckBox cbCheckFuwu, @NonNull TextView companyName,
            @NonNull QMUIRadiusImageView driverAvatar, @NonNull TextView driverTips, @NonNull ImageView ivXiao,
            @NonNull TextView money, @NonNull EditText remark, @NonNull TextView route, @NonNull TextView shipperName,
            @NonNull TextView shipperPhone, @NonNull TextView submit, @NonNull QMUITopBar topbar,
            @NonNull TextView truck, @NonNull TextView truckAttr, @NonNull TextView tvWsPaper,
            @NonNull TextView tvXiao) {
        this.rootView = rootView;
        this.callShipper = callShipper;
        this.cargoName = cargoName;
        this.cbCheckFuwu = cbCheckFuwu;
        this.companyName = companyName;
        this.driverAvatar = driverAvatar;
        this.driverTips = driverTips;
        this.ivXiao = ivXiao;
        this.money = money;
        this.remark = remark;
        this.route = route;
        this.shipperName = shipperName;
        this.shipperPhone = shipperPhone;
        this.submit = submit;
        this.topbar = topbar;
        this.truck = truck;
        this.truckAttr = truckAttr;
        this.tvWsPaper = tvWsPaper;
        this.tvXiao = tvXiao;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root without a parent, so the root's own layout_ attributes are not applied
        // until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the layout's own root is what gets bound; attaching,
        // when asked for, happens through addView below. A true attachToParent with a null parent
        // throws NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_order_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderAddBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        // The lookups run in field-name order. That order only decides which id is reported when
        // several are missing: with both money and route absent, the exception names money.
        missingId: {
            id = R.id.call_shipper;
            // findViewById searches rootView and its descendants, so a view nested in an inner
            // container is still found. If an id appears more than once in the tree, only one of
            // those views is kept.
            LinearLayout callShipper = (LinearLayout) rootView.findViewById(id);
            if (callShipper == null) {
                break missingId;
            }

            id = R.id.cargo_name;
            InfoItemView cargoName = (InfoItemView) rootView.findViewById(id);
            if (cargoName == null) {
                break missingId;
            }

            id = R.id.cb_check_fuwu;
            CheckBox cbCheckFuwu = (CheckBox) rootView.findViewById(id);
            if (cbCheckFuwu == null) {
                break missingId;
            }

            id = R.id.company_name;
            TextView companyName = (TextView) rootView.findViewById(id);
            if (companyName == null) {
                break missingId;
            }

            id = R.id.driver_avatar;
            QMUIRadiusImageView driverAvatar = (QMUIRadiusImageView) rootView.findViewById(id);
            if (driverAvatar == null) {
                break missingId;
            }

            id = R.id.driver_tips;
            TextView driverTips = (TextView) rootView.findViewById(id);
            if (driverTips == null) {
                break missingId;
            }

            id = R.id.iv_xiao;
            ImageView ivXiao = (ImageView) rootView.findViewById(id);
            if (ivXiao == null) {
                break missingId;
            }

            id = R.id.money;
            TextView money = (TextView) rootView.findViewById(id);
            if (money == null) {
                break missingId;
            }

            id = R.id.remark;
            EditText remark = (EditText) rootView.findViewById(id);
            if (remark == null) {
                break missingId;
            }

            id = R.id.route;
            TextView route = (TextView) rootView.findViewById(id);
            if (route == null) {
                break missingId;
            }

            id = R.id.shipper_name;
            TextView shipperName = (TextView) rootView.findViewById(id);
            if (shipperName == null) {
                break missingId;
            }

            id = R.id.shipper_phone;
            TextView shipperPhone = (TextView) rootView.findViewById(id);
            if (shipperPhone == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = (TextView) rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.topbar;
            QMUITopBar topbar = (QMUITopBar) rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.truck;
            TextView truck = (TextView) rootView.findViewById(id);
            if (truck == null) {
                break missingId;
            }

            id = R.id.truck_attr;
            TextView truckAttr = (TextView) rootView.findViewById(id);
            if (truckAttr == null) {
                break missingId;
            }

            id = R.id.tv_ws_paper;
            TextView tvWsPaper = (TextView) rootView.findViewById(id);
            if (tvWsPaper == null) {
                break missingId;
            }

            id = R.id.tv_xiao;
            TextView tvXiao = (TextView) rootView.findViewById(id);
            if (tvXiao == null) {
                break missingId;
            }

            // Reached only after all 18 lookups have returned a view. The root cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new FragmentOrderAddBinding((LinearLayout) rootView, callShipper, cargoName, cbCheckFuwu,
                    companyName, driverAvatar, driverTips, ivXiao, money, remark, route, shipperName, shipperPhone,
                    submit, topbar, truck, truckAttr, tvWsPaper, tvXiao);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the integer id into its full resource name for the message.
        // Callers see a NullPointerException, not a custom exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
