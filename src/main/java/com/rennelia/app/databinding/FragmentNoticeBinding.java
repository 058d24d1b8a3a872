/*
 * Binds the fragment_notice layout to typed fields: a QMUIEmptyView, a RecyclerView, a
 * QMUIPullRefreshLayout and a QMUITopBar under a LinearLayout root. inflate inflates the layout,
 * attaches it to a parent only when asked, and passes the root to bind. bind searches for the four
 * views in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find.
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

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.rennelia.app.R;

public final class FragmentNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * emptyView, recyclerList and refreshLayout are separate fields, each found by its own id
     * anywhere under the root, so the binding does not depend on how they are nested.
     */
    @NonNull
    public final QMUIEmptyView emptyView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final QMUIPullRefreshLayout refreshLayout;

    @NonNull
    public final QMUITopBar topbar;

    private FragmentNoticeBinding(@NonNull LinearLayout rootView, @NonNull QMUIEmptyView emptyView,
            @NonNull RecyclerView recyclerList, @NonNull QMUIPullRefreshLayout refreshLayout,
            @NonNull QMUITopBar topbar) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters only; attaching is left to addView, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoticeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in the order empty_view, recycler_list, refresh_layout, topbar; with
        // recycler_list and topbar both missing, the break at recycler_list means only
        // recycler_list is named.
        missingId: {
            id = R.id.empty_view;
            QMUIEmptyView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.recycler_list;
            RecyclerView recyclerList = rootView.findViewById(id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            QMUIPullRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.topbar;
            QMUITopBar topbar = rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the root cast comes last, so a
            // non-LinearLayout root fails here with a ClassCastException.
            return new FragmentNoticeBinding((LinearLayout) rootView, emptyView, recyclerList,
                    refreshLayout, topbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
