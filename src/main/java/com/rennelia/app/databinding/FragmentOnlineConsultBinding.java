/*
 * Binds the fragment_online_consult layout to typed view references: the remark EditText, the
 * submit_pay TextView and the topbar. The inflate overloads build the view tree and hand its root
 * to bind, which can also be called directly with a root inflated elsewhere. bind looks up each
 * child by id and throws if any is absent. Both routes end in the private constructor, so every
 * field holds a non-null view, and getRoot returns the LinearLayout root that the caller shows.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentOnlineConsultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText remark;

    @NonNull
    public final TextView submitPay;

    @NonNull
    public final QMUITopBar topbar;

    private FragmentOnlineConsultBinding(@NonNull LinearLayout rootView, @NonNull EditText remark,
            @NonNull TextView submitPay, @NonNull QMUITopBar topbar) {
        this.rootView = rootView;
        this.remark = remark;
        this.submitPay = submitPay;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnlineConsultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not turned into layout
        // params, and the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnlineConsultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so that inflate returns
        // the layout's own root rather than the parent; the parent only supplies layout params
        // here, and attaching is done by addView below. If attachToParent is true and parent is
        // null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_online_consult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnlineConsultBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.remark;
            EditText remark = (EditText) rootView.findViewById(id);
            if (remark == null) {
                break missingId;
            }

            id = R.id.submit_pay;
            TextView submitPay = (TextView) rootView.findViewById(id);
            if (submitPay == null) {
                break missingId;
            }

            id = R.id.topbar;
            QMUITopBar topbar = (QMUITopBar) rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with ClassCastException instead of the missing-view exception.
            return new FragmentOnlineConsultBinding((LinearLayout) rootView, remark, submitPay, topbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A tree lacking submit_pay, for example, yields this message followed by the full
        // resource name that getResourceName returns for R.id.submit_pay.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
