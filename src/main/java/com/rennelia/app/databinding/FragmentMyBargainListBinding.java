/*
 * Binds the fragment_my_bargain_list layout to typed fields: its LinearLayout root, a RecyclerView
 * and a QMUITopBar. Callers either inflate the layout through the inflate overloads, which end in
 * bind, or call bind on a view they already have. bind fails with a NullPointerException naming
 * the missing id, or with a ClassCastException if the root is not a LinearLayout.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentMyBargainListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final QMUITopBar topbar;

    private FragmentMyBargainListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerList, @NonNull QMUITopBar topbar) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyBargainListBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is inflated without parent layout parameters, and nothing
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyBargainListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; when attachToParent is true the parent must be
        // non-null for addView below.
        View root = inflater.inflate(R.layout.fragment_my_bargain_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyBargainListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.recycler_list;
            RecyclerView recyclerList = rootView.findViewById(id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.topbar;
            QMUITopBar topbar = rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }

            // Both lookups have succeeded by this point; the root cast happens last, after the
            // views were found.
            return new FragmentMyBargainListBinding((LinearLayout) rootView, recyclerList, topbar);
        }
        // id is the one whose lookup failed, since each assignment comes right before its check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
