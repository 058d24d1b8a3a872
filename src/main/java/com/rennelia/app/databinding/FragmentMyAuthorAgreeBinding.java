/*
 * Binds the views of the fragment_my_author_agree layout to typed fields so callers can reach them
 * without their own lookups. The inflate overloads inflate that layout, attach it to a parent only
 * when asked, and hand the root to bind. bind finds fourteen required views by id and builds the
 * instance through the private constructor. It either returns a fully populated binding or throws
 * a NullPointerException naming the first view it could not find, and the root itself must be a
 * LinearLayout.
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

public final class FragmentMyAuthorAgreeBinding implements ViewBinding {
    /**
     * Kept private and read only through getRoot(); it is the same object that bind received and
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cargoInfo;

    @NonNull
    public final TextView cargoMoney;

    @NonNull
    public final TextView endArea;

    @NonNull
    public final LinearLayout endAreaWrap;

    /**
     * The only field here typed as EditText rather than TextView, so its text can be edited and
     * read back.
     */
    @NonNull
    public final EditText endPerson;

    @NonNull
    public final TextView handTime;

    @NonNull
    public final TextView handType;

    @NonNull
    public final LinearLayout llModeDesignating;

    @NonNull
    public final TextView namedDriver;

    @NonNull
    public final TextView startArea;

    @NonNull
    public final LinearLayout startAreaWrap;

    @NonNull
    public final TextView submit;

    @NonNull
    public final QMUITopBar topbar;

    @NonNull
    public final TextView truckAttr;

    /**
     * Private, so instances come only from bind, which passes each view only after checking it is
     * non-null; the constructor itself only stores them.
     */
    private FragmentMyAuthorAgreeBinding(@NonNull LinearLayout rootView, @NonNull TextView cargoInfo,
            @NonNull TextView cargoMoney, @NonNull TextView endArea, @NonNull LinearLayout endAreaWrap,
            @NonNull EditText endPerson, @NonNull TextView handTime, @NonNull TextView handType,
            @NonNull LinearLayout llModeDesignating, @NonNull TextView namedDriver, @NonNull TextView startArea,
            @NonNull LinearLayout startAreaWrap, @NonNull TextView submit, @NonNull QMUITopBar topbar,
            @NonNull TextView truckAttr) {
        this.rootView = rootView;
        this.cargoInfo = cargoInfo;
        this.cargoMoney = cargoMoney;
        this.endArea = endArea;
        this.endAreaWrap = endAreaWrap;
        this.endPerson = endPerson;
        this.handTime = handTime;
        this.handType = handType;
        this.llModeDesignating = llModeDesignating;
        this.namedDriver = namedDriver;
        this.startArea = startArea;
        this.startAreaWrap = startAreaWrap;
        this.submit = submit;
        this.topbar = topbar;
        this.truckAttr = truckAttr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyAuthorAgreeBinding inflate(LayoutInflater inflater) {
        // Passes no parent and false, so the inflated root gets no layout parameters from a parent
        // and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyAuthorAgreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the parent, when given, only lets the inflater build
        // layout parameters for the root, and attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_my_author_agree, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since the parent is used
            // directly.
            parent.addView(root);
        }
        // bind runs after any attaching, so if a required view is missing the exception is thrown
        // with the root already added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMyAuthorAgreeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this block past the return, so the code after the
        // block runs only on failure and lookups stop at the first missing view. For example, if
        // cargo_info is found but cargo_money is not, id still holds R.id.cargo_money at the
        // break, and that is the view named even if later views are missing too.
        missingId: {
            id = R.id.cargo_info;
            TextView cargoInfo = rootView.findViewById(id);
            if (cargoInfo == null) {
                break missingId;
            }

            id = R.id.cargo_money;
            TextView cargoMoney = rootView.findViewById(id);
            if (cargoMoney == null) {
                break missingId;
            }

            id = R.id.end_area;
            TextView endArea = rootView.findViewById(id);
            if (endArea == null) {
                break missingId;
            }

            id = R.id.end_area_wrap;
            LinearLayout endAreaWrap = rootView.findViewById(id);
            if (endAreaWrap == null) {
                break missingId;
            }

            id = R.id.end_person;
            EditText endPerson = rootView.findViewById(id);
            if (endPerson == null) {
                break missingId;
            }

            id = R.id.hand_time;
            TextView handTime = rootView.findViewById(id);
            if (handTime == null) {
                break missingId;
            }

            id = R.id.hand_type;
            TextView handType = rootView.findViewById(id);
            if (handType == null) {
                break missingId;
            }

            id = R.id.ll_mode_designating;
            LinearLayout llModeDesignating = rootView.findViewById(id);
            if (llModeDesignating == null) {
                break missingId;
            }

            id = R.id.named_driver;
            TextView namedDriver = rootView.findViewById(id);
            if (namedDriver == null) {
                break missingId;
            }

            id = R.id.start_area;
            TextView startArea = rootView.findViewById(id);
            if (startArea == null) {
                break missingId;
            }

            id = R.id.start_area_wrap;
            LinearLayout startAreaWrap = rootView.findViewById(id);
            if (startAreaWrap == null) {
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

            id = R.id.truck_attr;
            TextView truckAttr = rootView.findViewById(id);
            if (truckAttr == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed; the cast then requires the root to
            // be a LinearLayout, otherwise a ClassCastException is thrown instead of the
            // missing-view error.
            return new FragmentMyAuthorAgreeBinding((LinearLayout) rootView, cargoInfo, cargoMoney, endArea,
                    endAreaWrap, endPerson, handTime, handType, llModeDesignating, namedDriver, startArea,
                    startAreaWrap, submit, topbar, truckAttr);
        }
        // getResourceName turns the numeric id into its package:type/entry name, which is appended
        // to the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
