/*
 * Binds the fragment_cargo_money layout, exposing its text fields, text views, layouts, top bar
 * and a CheckBox as typed fields. inflate creates the view tree and calls bind, which checks each
 * required id in a fixed order and builds the object only when all are found. A missing id ends
 * the lookup with a NullPointerException carrying that id's resource name.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentCargoMoneyBinding implements ViewBinding {
    /**
     * Held as a LinearLayout because bind casts the root to that class; any other root type fails
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * All public fields are final and set only through the private constructor after bind found
     * every view, so none is null once the object exists.
     */
    @NonNull
    public final EditText billMoney;

    @NonNull
    public final TextView cashMoney;

    @NonNull
    public final EditText fuelCardMoney;

    @NonNull
    public final TextView fuelCardName;

    @NonNull
    public final EditText fuelCardNum;

    @NonNull
    public final LinearLayout llFuelName;

    @NonNull
    public final LinearLayout llShowFuel;

    @NonNull
    public final TextView refPrice;

    @NonNull
    public final TextView selectFuelCard;

    @NonNull
    public final TextView submit;

    @NonNull
    public final QMUITopBar topbar;

    @NonNull
    public final EditText totalMoney;

    @NonNull
    public final TextView tvPayInfo;

    @NonNull
    public final CheckBox walletMoney;

    /**
     * Parameter order mirrors the argument list in bind. Several adjacent parameters share a type,
     * so a mismatch would compile and bind the wrong widget.
     */
    private FragmentCargoMoneyBinding(@NonNull LinearLayout rootView, @NonNull EditText billMoney,
            @NonNull TextView cashMoney, @NonNull EditText fuelCardMoney,
            @NonNull TextView fuelCardName, @NonNull EditText fuelCardNum,
            @NonNull LinearLayout llFuelName, @NonNull LinearLayout llShowFuel,
            @NonNull TextView refPrice, @NonNull TextView selectFuelCard, @NonNull TextView submit,
            @NonNull QMUITopBar topbar, @NonNull EditText totalMoney, @NonNull TextView tvPayInfo,
            @NonNull CheckBox walletMoney) {
        this.rootView = rootView;
        this.billMoney = billMoney;
        this.cashMoney = cashMoney;
        this.fuelCardMoney = fuelCardMoney;
        this.fuelCardName = fuelCardName;
        this.fuelCardNum = fuelCardNum;
        this.llFuelName = llFuelName;
        this.llShowFuel = llShowFuel;
        this.refPrice = refPrice;
        this.selectFuelCard = selectFuelCard;
        this.submit = submit;
        this.topbar = topbar;
        this.totalMoney = totalMoney;
        this.tvPayInfo = tvPayInfo;
        this.walletMoney = walletMoney;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCargoMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the full form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCargoMoneyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's own root, with layout params
        // from the parent when one is given. The later addView needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_cargo_money, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCargoMoneyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so breaking out of this labeled block on a null result
        // leaves id naming the first absent view. For example, with bill_money and cash_money
        // present but fuel_card_money absent, the message reports fuel_card_money.
        missingId: {
            id = R.id.bill_money;
            EditText billMoney = rootView.findViewById(id);
            if (billMoney == null) {
                break missingId;
            }

            id = R.id.cash_money;
            TextView cashMoney = rootView.findViewById(id);
            if (cashMoney == null) {
                break missingId;
            }

            id = R.id.fuel_card_money;
            EditText fuelCardMoney = rootView.findViewById(id);
            if (fuelCardMoney == null) {
                break missingId;
            }

            id = R.id.fuel_card_name;
            TextView fuelCardName = rootView.findViewById(id);
            if (fuelCardName == null) {
                break missingId;
            }

            id = R.id.fuel_card_num;
            EditText fuelCardNum = rootView.findViewById(id);
            if (fuelCardNum == null) {
                break missingId;
            }

            id = R.id.ll_fuel_name;
            LinearLayout llFuelName = rootView.findViewById(id);
            if (llFuelName == null) {
                break missingId;
            }

            id = R.id.ll_show_fuel;
            LinearLayout llShowFuel = rootView.findViewById(id);
            if (llShowFuel == null) {
                break missingId;
            }

            id = R.id.ref_price;
            TextView refPrice = rootView.findViewById(id);
            if (refPrice == null) {
                break missingId;
            }

            id = R.id.select_fuel_card;
            TextView selectFuelCard = rootView.findViewById(id);
            if (selectFuelCard == null) {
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

            id = R.id.total_money;
            EditText totalMoney = rootView.findViewById(id);
            if (totalMoney == null) {
                break missingId;
            }

            id = R.id.tv_pay_info;
            TextView tvPayInfo = rootView.findViewById(id);
            if (tvPayInfo == null) {
                break missingId;
            }

            id = R.id.wallet_money;
            // The lookup result is cast to CheckBox at assignment. A view with this id but of
            // another class fails there rather than at the null check.
            CheckBox walletMoney = rootView.findViewById(id);
            if (walletMoney == null) {
                break missingId;
            }

            // Runs only when every lookup succeeded; the root cast to LinearLayout happens only
            // here.
            return new FragmentCargoMoneyBinding((LinearLayout) rootView, billMoney, cashMoney,
                    fuelCardMoney, fuelCardName, fuelCardNum, llFuelName, llShowFuel, refPrice,
                    selectFuelCard, submit, topbar, totalMoney, tvPayInfo, walletMoney);
        }
        // Turns the id left by the failed step into its package:type/entry name, so the thrown
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
