/*
 * Binds the fragment_my layout to typed fields: two RecyclerViews, a QMUIRadiusImageView, several
 * TextViews and two RelativeLayouts under a LinearLayout root. The inflate overloads inflate that
 * layout, attach it only when asked, and pass the root to bind, which looks up ten views by id in
 * a fixed order. bind returns a binding only if every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.rennelia.app.R;

public final class FragmentMyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView actList;

    @NonNull
    public final TextView companyName;

    @NonNull
    public final RecyclerView myList;

    /**
     * Typed as RelativeLayout, so only RelativeLayout and View methods are available through it,
     * even though its id is R.id.topbar.
     */
    @NonNull
    public final RelativeLayout topbar;

    @NonNull
    public final QMUIRadiusImageView userAvatar;

    @NonNull
    public final TextView userExpiry;

    @NonNull
    public final RelativeLayout userInfo;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView userTotal;

    @NonNull
    public final TextView userType;

    private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView actList,
            @NonNull TextView companyName, @NonNull RecyclerView myList, @NonNull RelativeLayout topbar,
            @NonNull QMUIRadiusImageView userAvatar, @NonNull TextView userExpiry,
            @NonNull RelativeLayout userInfo, @NonNull TextView userName, @NonNull TextView userTotal,
            @NonNull TextView userType) {
        this.rootView = rootView;
        this.actList = actList;
        this.companyName = companyName;
        this.myList = myList;
        this.topbar = topbar;
        this.userAvatar = userAvatar;
        this.userExpiry = userExpiry;
        this.userInfo = userInfo;
        this.userName = userName;
        this.userTotal = userTotal;
        this.userType = userType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; the parent, if any, only supplies layout parameters,
        // and a true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Ten lookups run in field order, from act_list to user_type. Each sets id before
        // searching, so a break leaves id on the failing view: if act_list through user_avatar are
        // found but user_expiry is not, the message names user_expiry and user_info onward are
        // never searched.
        missingId: {
            id = R.id.act_list;
            RecyclerView actList = rootView.findViewById(id);
            if (actList == null) {
                break missingId;
            }

            id = R.id.company_name;
            TextView companyName = rootView.findViewById(id);
            if (companyName == null) {
                break missingId;
            }

            id = R.id.my_list;
            RecyclerView myList = rootView.findViewById(id);
            if (myList == null) {
                break missingId;
            }

            id = R.id.topbar;
            // The result of findViewById is cast to the declared type on assignment, so if the
            // view with this id is not a RelativeLayout a ClassCastException is thrown before the
            // null check is reached.
            RelativeLayout topbar = rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            QMUIRadiusImageView userAvatar = rootView.findViewById(id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.user_expiry;
            TextView userExpiry = rootView.findViewById(id);
            if (userExpiry == null) {
                break missingId;
            }

            id = R.id.user_info;
            RelativeLayout userInfo = rootView.findViewById(id);
            if (userInfo == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_total;
            TextView userTotal = rootView.findViewById(id);
            if (userTotal == null) {
                break missingId;
            }

            id = R.id.user_type;
            TextView userType = rootView.findViewById(id);
            if (userType == null) {
                break missingId;
            }

            // Reached only with all ten views non-null; the root must also be a LinearLayout or
            // the cast throws.
            return new FragmentMyBinding((LinearLayout) rootView, actList, companyName, myList, topbar,
                    userAvatar, userExpiry, userInfo, userName, userTotal, userType);
        }
        // Converts the failing id to its resource name for the message; the thrown type is
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
