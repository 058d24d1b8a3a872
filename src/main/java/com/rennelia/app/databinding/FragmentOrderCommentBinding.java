/*
 * Binds the fragment_order_comment layout to typed fields: the driver name and avatar, four
 * RatingBar controls, a remark EditText, the show_comment and submit_pay texts, and the top bar.
 * inflate builds the tree from the layout and hands its root to bind. bind looks up each of the
 * ten children in turn and builds the binding only if all are present. Callers then read the
 * rating values and the remark text from these fields, and getRoot provides the content view.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentOrderCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView driverName;

    @NonNull
    public final EditText remark;

    @NonNull
    public final TextView showComment;

    /**
     * star, starCargo, starService and starTime are four separate RatingBar views found by four
     * distinct ids; bind fills each from its own lookup.
     */
    @NonNull
    public final RatingBar star;

    @NonNull
    public final RatingBar starCargo;

    @NonNull
    public final RatingBar starService;

    @NonNull
    public final RatingBar starTime;

    @NonNull
    public final TextView submitPay;

    @NonNull
    public final QMUITopBar topbar;

    /**
     * Typed as QMUIRadiusImageView, so the user_avatar view must be that class or a subclass, or
     * bind's cast fails.
     */
    @NonNull
    public final QMUIRadiusImageView userAvatar;

    /**
     * Private so that the only way to get an instance is through bind. Four of the parameters are
     * RatingBar, so their order here must match the call in bind, or ratings would be read from
     * the wrong bar.
     */
    private FragmentOrderCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView driverName,
            @NonNull EditText remark, @NonNull TextView showComment, @NonNull RatingBar star,
            @NonNull RatingBar starCargo, @NonNull RatingBar starService, @NonNull RatingBar starTime,
            @NonNull TextView submitPay, @NonNull QMUITopBar topbar, @NonNull QMUIRadiusImageView userAvatar) {
        this.rootView = rootView;
        this.driverName = driverName;
        this.remark = remark;
        this.showComment = showComment;
        this.star = star;
        this.starCargo = starCargo;
        this.starService = starService;
        this.starTime = starTime;
        this.submitPay = submitPay;
        this.topbar = topbar;
        this.userAvatar = userAvatar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes are not applied and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout's root; the addView
        // below attaches it on request, and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.fragment_order_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderCommentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        // The checks run one at a time in field-name order, so a layout missing both star_time and
        // user_avatar reports star_time.
        missingId: {
            id = R.id.driver_name;
            TextView driverName = (TextView) rootView.findViewById(id);
            if (driverName == null) {
                break missingId;
            }

            id = R.id.remark;
            EditText remark = (EditText) rootView.findViewById(id);
            if (remark == null) {
                break missingId;
            }

            id = R.id.show_comment;
            TextView showComment = (TextView) rootView.findViewById(id);
            if (showComment == null) {
                break missingId;
            }

            id = R.id.star;
            // A view with id star that is not a RatingBar fails the cast with ClassCastException
            // rather than reaching the null check.
            RatingBar star = (RatingBar) rootView.findViewById(id);
            if (star == null) {
                break missingId;
            }

            id = R.id.star_cargo;
            RatingBar starCargo = (RatingBar) rootView.findViewById(id);
            if (starCargo == null) {
                break missingId;
            }

            id = R.id.star_service;
            RatingBar starService = (RatingBar) rootView.findViewById(id);
            if (starService == null) {
                break missingId;
            }

            id = R.id.star_time;
            RatingBar starTime = (RatingBar) rootView.findViewById(id);
            if (starTime == null) {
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

            id = R.id.user_avatar;
            QMUIRadiusImageView userAvatar = (QMUIRadiusImageView) rootView.findViewById(id);
            if (userAvatar == null) {
                break missingId;
            }

            // Reached only after all ten lookups have succeeded. The root must be a LinearLayout
            // for this cast to pass.
            return new FragmentOrderCommentBinding((LinearLayout) rootView, driverName, remark, showComment, star,
                    starCargo, starService, starTime, submitPay, topbar, userAvatar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the full resource name of the id that failed, which is appended to
        // the fixed message prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
