/*
 * Binds the fragment_order_complain layout to typed fields: an ImageView, a remark EditText, a
 * RadioButton with id type, the submit_pay text and the top bar. inflate builds the tree from the
 * layout and passes its root to bind. bind checks each of the five ids in turn and throws on the
 * first one it cannot find. Only a full set of views reaches the private constructor, so callers
 * can use every field without a null check, and getRoot returns the LinearLayout root.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentOrderComplainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final EditText remark;

    @NonNull
    public final TextView submitPay;

    @NonNull
    public final QMUITopBar topbar;

    /**
     * A single RadioButton found by id type, not a RadioGroup; bind's cast requires that view to
     * be a RadioButton or a subclass.
     */
    @NonNull
    public final RadioButton type;

    /**
     * Private so instances exist only after bind has checked every lookup; the parameter order
     * must stay in step with the call in bind.
     */
    private FragmentOrderComplainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
            @NonNull EditText remark, @NonNull TextView submitPay, @NonNull QMUITopBar topbar,
            @NonNull RadioButton type) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.remark = remark;
        this.submitPay = submitPay;
        this.topbar = topbar;
        this.type = type;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderComplainBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied and the caller must add
        // the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout's own root; the optional
        // attach happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_order_complain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderComplainBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            // iv_image is looked up first, so if it is missing, the exception names it even when
            // other ids are missing too.
            id = R.id.iv_image;
            ImageView ivImage = (ImageView) rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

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

            id = R.id.type;
            RadioButton type = (RadioButton) rootView.findViewById(id);
            if (type == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a LinearLayout,
            // before any field is assigned.
            return new FragmentOrderComplainBinding((LinearLayout) rootView, ivImage, remark, submitPay, topbar,
                    type);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For a tree without the type RadioButton, for example, the message ends in the full
        // resource name of R.id.type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
