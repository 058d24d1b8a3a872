/*
 * Binds the fragment_my_setting layout to typed fields: a logout TextView, a RecyclerView, a
 * QMUITopBar and the LinearLayout root, which also serves as topbarWrap. The inflate overloads
 * inflate the layout, attach it only on request and hand it to bind. bind looks up logout, my_list
 * and topbar in that order and either builds the binding or throws a NullPointerException naming
 * the first id not found.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentMySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView logout;

    @NonNull
    public final RecyclerView myList;

    @NonNull
    public final QMUITopBar topbar;

    /**
     * Always the same object as rootView, because bind passes the root for both constructor
     * parameters.
     */
    @NonNull
    public final LinearLayout topbarWrap;

    private FragmentMySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView logout,
            @NonNull RecyclerView myList, @NonNull QMUITopBar topbar,
            @NonNull LinearLayout topbarWrap) {
        this.rootView = rootView;
        this.logout = logout;
        this.myList = myList;
        this.topbar = topbar;
        this.topbarWrap = topbarWrap;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so attachment happens only through addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMySettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // logout is checked first, so a layout missing both logout and my_list is reported as
        // missing logout.
        missingId: {
            id = R.id.logout;
            TextView logout = rootView.findViewById(id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.my_list;
            RecyclerView myList = rootView.findViewById(id);
            if (myList == null) {
                break missingId;
            }

            id = R.id.topbar;
            QMUITopBar topbar = rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }

            // The wrapping layout is the root view itself.
            LinearLayout topbarWrap = (LinearLayout) rootView;

            return new FragmentMySettingBinding(topbarWrap, logout, myList, topbar, topbarWrap);
        }
        // id still holds the lookup that failed, since the block is left right after its check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
