/*
 * Binds the fragment_cargo_information layout to typed fields, most of them EditText inputs plus a
 * few TextView, LinearLayout and top bar views. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves each required id under the given root in order and builds the
 * object through the private constructor only when all are present. Otherwise it stops at the
 * first absent id and throws a NullPointerException naming it.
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

public final class FragmentCargoInformationBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the incoming root to that class. A root of another
     * type throws ClassCastException during bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The public fields are final, set only by the private constructor that bind calls after every
     * lookup succeeded, so each is non-null for the object's lifetime.
     */
    @NonNull
    public final TextView businessType;

    @NonNull
    public final EditText cargoAmount;

    @NonNull
    public final EditText cargoHeight;

    @NonNull
    public final EditText cargoLength;

    @NonNull
    public final TextView cargoType;

    @NonNull
    public final EditText cargoVolume;

    @NonNull
    public final EditText cargoWidth;

    @NonNull
    public final EditText endIdCard;

    @NonNull
    public final TextView endLegalArea;

    @NonNull
    public final EditText endPerson;

    @NonNull
    public final EditText endPhone;

    @NonNull
    public final LinearLayout llTruckInfo;

    @NonNull
    public final LinearLayout llWeights;

    @NonNull
    public final EditText meter;

    @NonNull
    public final EditText name;

    @NonNull
    public final TextView refName;

    @NonNull
    public final EditText remark;

    @NonNull
    public final TextView startLegalArea;

    @NonNull
    public final QMUITopBar topbar;

    @NonNull
    public final EditText weight;

    @NonNull
    public final EditText weightMin;

    /**
     * Stores the root and the found views. The argument order in bind must match this parameter
     * list exactly; several parameters share a type, so a swap would still compile and silently
     * bind the wrong view.
     */
    private FragmentCargoInformationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView businessType, @NonNull EditText cargoAmount,
            @NonNull EditText cargoHeight, @NonNull EditText cargoLength,
            @NonNull TextView cargoType, @NonNull EditText cargoVolume,
            @NonNull EditText cargoWidth, @NonNull EditText endIdCard,
            @NonNull TextView endLegalArea, @NonNull EditText endPerson,
            @NonNull EditText endPhone, @NonNull LinearLayout llTruckInfo,
            @NonNull LinearLayout llWeights, @NonNull EditText meter, @NonNull EditText name,
            @NonNull TextView refName, @NonNull EditText remark, @NonNull TextView startLegalArea,
            @NonNull QMUITopBar topbar, @NonNull EditText weight, @NonNull EditText weightMin) {
        this.rootView = rootView;
        this.businessType = businessType;
        this.cargoAmount = cargoAmount;
        this.cargoHeight = cargoHeight;
        this.cargoLength = cargoLength;
        this.cargoType = cargoType;
        this.cargoVolume = cargoVolume;
        this.cargoWidth = cargoWidth;
        this.endIdCard = endIdCard;
        this.endLegalArea = endLegalArea;
        this.endPerson = endPerson;
        this.endPhone = endPhone;
        this.llTruckInfo = llTruckInfo;
        this.llWeights = llWeights;
        this.meter = meter;
        this.name = name;
        this.refName = refName;
        this.remark = remark;
        this.startLegalArea = startLegalArea;
        this.topbar = topbar;
        this.weight = weight;
        this.weightMin = weightMin;
    }

    /**
     * Returns the root given to bind, the same instance each time.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static FragmentCargoInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false makes the inflater return the layout's own root while
     * still using the parent, if any, for layout params. Attaching is done by addView only when
     * attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static FragmentCargoInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cargo_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCargoInformationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before looking it up. A failed lookup breaks out of this block with id
        // still naming the absent view, and control falls through to the throw below. For
        // instance, if cargo_length is missing, the three earlier lookups succeed and the message
        // reports cargo_length.
        missingId: {
            id = R.id.business_type;
            // The lookup is confined to rootView's tree, so ids that also appear in other layouts,
            // such as remark and topbar, do not clash. Each layout checks its own type: remark is
            // an EditText here but a TextView in the cargo detail layout.
            TextView businessType = rootView.findViewById(id);
            if (businessType == null) {
                break missingId;
            }

            id = R.id.cargo_amount;
            // The result is cast to EditText on assignment. A view with this id of an unrelated
            // class fails with ClassCastException instead of returning null.
            EditText cargoAmount = rootView.findViewById(id);
            if (cargoAmount == null) {
                break missingId;
            }

            id = R.id.cargo_height;
            EditText cargoHeight = rootView.findViewById(id);
            if (cargoHeight == null) {
                break missingId;
            }

            id = R.id.cargo_length;
            EditText cargoLength = rootView.findViewById(id);
            if (cargoLength == null) {
                break missingId;
            }

            id = R.id.cargo_type;
            TextView cargoType = rootView.findViewById(id);
            if (cargoType == null) {
                break missingId;
            }

            id = R.id.cargo_volume;
            EditText cargoVolume = rootView.findViewById(id);
            if (cargoVolume == null) {
                break missingId;
            }

            id = R.id.cargo_width;
            EditText cargoWidth = rootView.findViewById(id);
            if (cargoWidth == null) {
                break missingId;
            }

            id = R.id.end_id_card;
            EditText endIdCard = rootView.findViewById(id);
            if (endIdCard == null) {
                break missingId;
            }

            id = R.id.end_legal_area;
            TextView endLegalArea = rootView.findViewById(id);
            if (endLegalArea == null) {
                break missingId;
            }

            id = R.id.end_person;
            EditText endPerson = rootView.findViewById(id);
            if (endPerson == null) {
                break missingId;
            }

            id = R.id.end_phone;
            EditText endPhone = rootView.findViewById(id);
            if (endPhone == null) {
                break missingId;
            }

            id = R.id.ll_truck_info;
            LinearLayout llTruckInfo = rootView.findViewById(id);
            if (llTruckInfo == null) {
                break missingId;
            }

            id = R.id.ll_weights;
            LinearLayout llWeights = rootView.findViewById(id);
            if (llWeights == null) {
                break missingId;
            }

            id = R.id.meter;
            EditText meter = rootView.findViewById(id);
            if (meter == null) {
                break missingId;
            }

            id = R.id.name;
            EditText name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.ref_name;
            TextView refName = rootView.findViewById(id);
            if (refName == null) {
                break missingId;
            }

            id = R.id.remark;
            EditText remark = rootView.findViewById(id);
            if (remark == null) {
                break missingId;
            }

            id = R.id.start_legal_area;
            TextView startLegalArea = rootView.findViewById(id);
            if (startLegalArea == null) {
                break missingId;
            }

            id = R.id.topbar;
            QMUITopBar topbar = rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.weight;
            EditText weight = rootView.findViewById(id);
            if (weight == null) {
                break missingId;
            }

            id = R.id.weight_min;
            EditText weightMin = rootView.findViewById(id);
            if (weightMin == null) {
                break missingId;
            }

            // Only reached after all lookups succeeded; the root is cast to LinearLayout at this
            // point.
            return new FragmentCargoInformationBinding((LinearLayout) rootView, businessType,
                    cargoAmount, cargoHeight, cargoLength, cargoType, cargoVolume, cargoWidth,
                    endIdCard, endLegalArea, endPerson, endPhone, llTruckInfo, llWeights, meter,
                    name, refName, remark, startLegalArea, topbar, weight, weightMin);
        }
        // Converts the numeric id left by the failed step into its package:type/entry resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
