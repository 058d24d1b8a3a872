/*
 * Binds the fragment_my_author_list layout, a LinearLayout root holding a RecyclerView and a
 * QMUITopBar, to typed fields. inflate inflates the layout, attaches it only when asked, then
 * calls bind, which looks up both views by id. bind throws a NullPointerException naming the first
 * view that is missing; otherwise it builds the binding through the private constructor.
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

public final class FragmentMyAuthorListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final QMUITopBar topbar;

    private FragmentMyAuthorListBinding(@NonNull LinearLayout rootView,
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
    public static FragmentMyAuthorListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyAuthorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent only supplies layout parameters, and
        // addView below does the attaching, which needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.fragment_my_author_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyAuthorListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // recycler_list is checked before topbar, so if both are missing only recycler_list is
        // named.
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

            // The lookups search only within this root's view tree, so ids such as topbar that
            // other layouts also use cannot pick up views outside it.
            return new FragmentMyAuthorListBinding((LinearLayout) rootView, recyclerList, topbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
