/*
 * Binds the fragment_my_info layout to typed fields: a RecyclerView, a QMUITopBar and the
 * LinearLayout root, which is exposed both through getRoot() and as topbarWrap. inflate inflates
 * the layout, attaches it only when asked and calls bind. bind finds the two child views by id and
 * throws a NullPointerException naming the first one missing.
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

public final class FragmentMyInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView myList;

    @NonNull
    public final QMUITopBar topbar;

    /**
     * Holds the same object as rootView, so changes made through either field affect one view.
     */
    @NonNull
    public final LinearLayout topbarWrap;

    private FragmentMyInfoBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView myList, @NonNull QMUITopBar topbar,
            @NonNull LinearLayout topbarWrap) {
        this.rootView = rootView;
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
    public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only layout parameters come from the parent; when attachToParent is true, addView below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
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

            // The root is passed twice, as the root and as topbarWrap; the cast above means a root
            // that is not a LinearLayout fails with a ClassCastException.
            return new FragmentMyInfoBinding(topbarWrap, myList, topbar, topbarWrap);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
