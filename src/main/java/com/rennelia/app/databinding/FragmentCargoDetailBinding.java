/*
 * Wraps the inflated fragment_cargo_detail layout and hands out typed references to its views, so
 * callers read fields instead of searching the tree themselves. Either inflate overload inflates
 * the layout and passes the resulting root to bind. bind looks up each required view by its R.id
 * value in a fixed order and builds the object only if every one is found. The first view that
 * cannot be found stops the lookup and ends in a NullPointerException naming that view's resource.
 * Once built, the object keeps its references unchanged, and getRoot exposes the LinearLayout at
 * the top of the layout.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;

public final class FragmentCargoDetailBinding implements ViewBinding {
    /**
     * The root is kept as a LinearLayout because bind casts the view it receives to that type. A
     * layout whose top element is of another class fails there with a ClassCastException before
     * any binding object exists.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field below is final and set once by the private constructor. Only bind calls
     * that constructor, and only after all lookups have succeeded, so no field is null on a built
     * object.
     */
    @NonNull
    public final TextView buy;

    @NonNull
    public final ImageView cargoImage;

    @NonNull
    public final TextView chat;

    @NonNull
    public final TextView companyName;

    @NonNull
    public final TextView distance;

    @NonNull
    public final TextView handDate;

    @NonNull
    public final TextView intro;

    @NonNull
    public final ImageView ivBuy;

    @NonNull
    public final ImageView ivChat;

    @NonNull
    public final ImageView ivPhone;

    @NonNull
    public final LinearLayout llBidTime;

    @NonNull
    public final LinearLayout llBuy;

    @NonNull
    public final LinearLayout llChat;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final LinearLayout map;

    @NonNull
    public final TextView payInfo;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView pin;

    @NonNull
    public final TextView remark;

    @NonNull
    public final TextView showLine;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout topInfo;

    @NonNull
    public final QMUITopBar topbar;

    @NonNull
    public final TextView tvBidTime;

    @NonNull
    public final QMUIRadiusImageView userAvatar;

    @NonNull
    public final TextView userInfo;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView viewProfile;

    /**
     * Stores the root and the views bind found. The parameter order matches both the field order
     * and the argument order in bind, so a view added to the layout has to be added in all three
     * places in step.
     */
    private FragmentCargoDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView buy,
            @NonNull ImageView cargoImage, @NonNull TextView chat, @NonNull TextView companyName,
            @NonNull TextView distance, @NonNull TextView handDate, @NonNull TextView intro,
            @NonNull ImageView ivBuy, @NonNull ImageView ivChat, @NonNull ImageView ivPhone,
            @NonNull LinearLayout llBidTime, @NonNull LinearLayout llBuy, @NonNull LinearLayout llChat,
            @NonNull LinearLayout llPhone, @NonNull LinearLayout map, @NonNull TextView payInfo,
            @NonNull TextView phone, @NonNull TextView pin, @NonNull TextView remark,
            @NonNull TextView showLine, @NonNull TextView time, @NonNull TextView title,
            @NonNull LinearLayout topInfo, @NonNull QMUITopBar topbar, @NonNull TextView tvBidTime,
            @NonNull QMUIRadiusImageView userAvatar, @NonNull TextView userInfo, @NonNull TextView userName,
            @NonNull TextView viewProfile) {
        this.rootView = rootView;
        this.buy = buy;
        this.cargoImage = cargoImage;
        this.chat = chat;
        this.companyName = companyName;
        this.distance = distance;
        this.handDate = handDate;
        this.intro = intro;
        this.ivBuy = ivBuy;
        this.ivChat = ivChat;
        this.ivPhone = ivPhone;
        this.llBidTime = llBidTime;
        this.llBuy = llBuy;
        this.llChat = llChat;
        this.llPhone = llPhone;
        this.map = map;
        this.payInfo = payInfo;
        this.phone = phone;
        this.pin = pin;
        this.remark = remark;
        this.showLine = showLine;
        this.time = time;
        this.title = title;
        this.topInfo = topInfo;
        this.topbar = topbar;
        this.tvBidTime = tvBidTime;
        this.userAvatar = userAvatar;
        this.userInfo = userInfo;
        this.userName = userName;
        this.viewProfile = viewProfile;
    }

    /**
     * Returns the same root instance on every call: the view that bind was given, held in the
     * field.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * unattached.
     */
    @NonNull
    public static FragmentCargoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is optional, but a true attachToParent requires a non-null parent, because
     * addView is then called on it. With a null parent the flag must be false.
     */
    @NonNull
    public static FragmentCargoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so LayoutInflater returns the layout's own top view, which bind
        // expects to be a LinearLayout; with true it would return the parent instead. Passing the
        // parent still lets the inflater generate layout params suited to it, and the explicit
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_cargo_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also be called directly on a view inflated elsewhere from the same layout. The view must
     * be the layout's LinearLayout root, not a child or a container holding it.
     */
    @NonNull
    public static FragmentCargoDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is written before each lookup, so when a lookup fails and break leaves this labeled
        // block, id still holds the value that was not found. For example, if buy and cargo_image
        // resolve but chat does not, the block exits with id equal to R.id.chat and the message
        // names chat's resource. Checks run in the listed order, so only the first absent view is
        // reported even when several are missing.
        missingId: {
            id = R.id.buy;
            // findViewById searches rootView and its descendants. Its generic result is cast to
            // the declared type at this assignment, so a view with this id but of an unrelated
            // class throws ClassCastException instead of reaching the null check.
            TextView buy = rootView.findViewById(id);
            if (buy == null) {
                break missingId;
            }

            id = R.id.cargo_image;
            ImageView cargoImage = rootView.findViewById(id);
            if (cargoImage == null) {
                break missingId;
            }

            id = R.id.chat;
            TextView chat = rootView.findViewById(id);
            if (chat == null) {
                break missingId;
            }

            id = R.id.company_name;
            TextView companyName = rootView.findViewById(id);
            if (companyName == null) {
                break missingId;
            }

            id = R.id.distance;
            TextView distance = rootView.findViewById(id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.hand_date;
            TextView handDate = rootView.findViewById(id);
            if (handDate == null) {
                break missingId;
            }

            id = R.id.intro;
            TextView intro = rootView.findViewById(id);
            if (intro == null) {
                break missingId;
            }

            id = R.id.iv_buy;
            ImageView ivBuy = rootView.findViewById(id);
            if (ivBuy == null) {
                break missingId;
            }

            id = R.id.iv_chat;
            ImageView ivChat = rootView.findViewById(id);
            if (ivChat == null) {
                break missingId;
            }

            id = R.id.iv_phone;
            ImageView ivPhone = rootView.findViewById(id);
            if (ivPhone == null) {
                break missingId;
            }

            id = R.id.ll_bid_time;
            LinearLayout llBidTime = rootView.findViewById(id);
            if (llBidTime == null) {
                break missingId;
            }

            id = R.id.ll_buy;
            LinearLayout llBuy = rootView.findViewById(id);
            if (llBuy == null) {
                break missingId;
            }

            id = R.id.ll_chat;
            LinearLayout llChat = rootView.findViewById(id);
            if (llChat == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayout llPhone = rootView.findViewById(id);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.map;
            LinearLayout map = rootView.findViewById(id);
            if (map == null) {
                break missingId;
            }

            id = R.id.pay_info;
            TextView payInfo = rootView.findViewById(id);
            if (payInfo == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = rootView.findViewById(id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.pin;
            TextView pin = rootView.findViewById(id);
            if (pin == null) {
                break missingId;
            }

            id = R.id.remark;
            TextView remark = rootView.findViewById(id);
            if (remark == null) {
                break missingId;
            }

            id = R.id.show_line;
            TextView showLine = rootView.findViewById(id);
            if (showLine == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_info;
            LinearLayout topInfo = rootView.findViewById(id);
            if (topInfo == null) {
                break missingId;
            }

            id = R.id.topbar;
            QMUITopBar topbar = rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.tv_bid_time;
            TextView tvBidTime = rootView.findViewById(id);
            if (tvBidTime == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            QMUIRadiusImageView userAvatar = rootView.findViewById(id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.user_info;
            TextView userInfo = rootView.findViewById(id);
            if (userInfo == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.view_profile;
            TextView viewProfile = rootView.findViewById(id);
            if (viewProfile == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view. The root cast happens here,
            // after the lookups, so a root that is not a LinearLayout is detected only once every
            // child id has matched.
            return new FragmentCargoDetailBinding((LinearLayout) rootView, buy, cargoImage, chat,
                    companyName, distance, handDate, intro, ivBuy, ivChat, ivPhone, llBidTime,
                    llBuy, llChat, llPhone, map, payInfo, phone, pin, remark, showLine, time,
                    title, topInfo, topbar, tvBidTime, userAvatar, userInfo, userName, viewProfile);
        }
        // getResourceName turns the integer id into its full name in package:type/entry form, so
        // the message shows a readable resource name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Reaching this line means a required view was absent from the inflated tree. The message
        // names it, so the layout file can be checked for that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
