/*
 * Binds the fragment_my_bargin_add layout to typed fields: two EditText inputs, barginMessage and
 * barginPrice, a submit TextView and a QMUITopBar under a LinearLayout root. The inflate overloads
 * inflate the layout, attach it to a parent only on request, and pass the root to bind. bind finds
 * the four views in a fixed order and either builds the binding through the private constructor or
 * throws a NullPointerException naming the first id it could not find.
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

public final class FragmentMyBarginAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText barginMessage;

    @NonNull
    public final EditText barginPrice;

    @NonNull
    public final TextView submit;

    @NonNull
    public final QMUITopBar topbar;

    /**
     * Private; reached only from bind once all four views are known to be non-null.
     */
    private FragmentMyBarginAddBinding(@NonNull LinearLayout rootView,
            @NonNull EditText barginMessage, @NonNull EditText barginPrice, @NonNull TextView submit,
            @NonNull QMUITopBar topbar) {
        this.rootView = rootView;
        this.barginMessage = barginMessage;
        this.barginPrice = barginPrice;
        this.submit = submit;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyBarginAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyBarginAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters only; attaching happens through addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_bargin_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyBarginAddBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in the order bargin_message, bargin_price, submit, topbar; if submit and
        // topbar are both missing, the break at submit leaves id on R.id.submit and only that view
        // is reported.
        missingId: {
            id = R.id.bargin_message;
            EditText barginMessage = rootView.findViewById(id);
            if (barginMessage == null) {
                break missingId;
            }

            id = R.id.bargin_price;
            EditText barginPrice = rootView.findViewById(id);
            if (barginPrice == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.topbar;
            QMUITopBar topbar = rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }

            return new FragmentMyBarginAddBinding((LinearLayout) rootView, barginMessage, barginPrice,
                    submit, topbar);
        }
        // Reached only through a break, with id on the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
