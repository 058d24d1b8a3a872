/*
 * Binds the fragment_order_child_list layout, a LinearLayout root holding a RecyclerView and a top
 * bar, to typed fields. inflate builds the tree from the layout and passes it to bind. bind
 * requires both children to be present before it calls the private constructor. The RecyclerView
 * arrives with no adapter or layout manager set here, so the owning fragment has to attach those
 * itself.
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

public final class FragmentOrderChildListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final QMUITopBar topbar;

    private FragmentOrderChildListBinding(@NonNull LinearLayout rootView,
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
    public static FragmentOrderChildListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderChildListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the root's layout params; the root is attached through
        // addView below, and only when attachToParent is true, which also requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_order_child_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderChildListBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.recycler_list;
            // The cast fails with ClassCastException if the view with id recycler_list is not a
            // RecyclerView or a subclass of it.
            RecyclerView recyclerList = (RecyclerView) rootView.findViewById(id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.topbar;
            QMUITopBar topbar = (QMUITopBar) rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }

            // Only two lookups guard this call: a layout missing either recycler_list or topbar
            // never yields a binding.
            return new FragmentOrderChildListBinding((LinearLayout) rootView, recyclerList, topbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Names the first missing id in lookup order, so with both views absent the message names
        // recycler_list.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
