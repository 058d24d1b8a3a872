/*
 * Shows a rating form for one order, with four star bars and a text remark, and posts the rating
 * to the server. onCreateView takes the order from the static field, or from the Bundle JSON when
 * that field is null. It picks which party is rated by comparing the session user's id with the
 * order's driver id, and seeds the shared req map with the user and order ids. It also asks the
 * server for a rating id, which is added to the same map when the reply arrives. The submit button
 * copies the remark and the four star values into req and posts it; on success a dialog closes the
 * screen with a back press.
 */
package com.rennelia.app.fragment.order;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.OrderSimpleBean;
import com.rennelia.app.databinding.FragmentOrderCommentBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderCommentFragment extends BaseBackFragment {
    private static final String TAG = "OrderCommentFragment";

    private FragmentOrderCommentBinding holder;
    /**
     * Both the id callback and the submit click write into this one map, so the request sends
     * whatever keys are present at the moment of the click.
     */
    private Map<String, Object> req = new HashMap<>();  //请求参数
     long user_id = 0;
     String order_id = "";
     /**
      * Each star value starts at 5, and only a rating-change callback replaces it, so a bar whose
      * rating never changes is submitted as 5.
      */
     int star = 5;
     int star_time = 5;
     int star_cargo = 5;
     int star_service = 5;
    String content = "";
    static String fromTag;
    static OrderSimpleBean mOrderSimpleBean;

    /**
     * The caller tag and the order are kept in static fields, so every instance sees the values
     * from the most recent newInstance call. The order is also saved as JSON in the Bundle.
     */
    public static OrderCommentFragment newInstance(String fromFragmentTag, OrderSimpleBean orderSimpleBean) {
        OrderCommentFragment.fromTag = fromFragmentTag;
        OrderCommentFragment.mOrderSimpleBean = orderSimpleBean;
        Bundle args = new Bundle();
        args.putString("order_simple_bean", JSONObject.toJSONString(orderSimpleBean));
        OrderCommentFragment fragment = new OrderCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR,true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The Bundle is only a fallback: when newInstance has set the static order, that value is
        // used even if the Bundle holds a different one.
        if (mOrderSimpleBean == null && getArguments() != null && getArguments().getString("order_simple_bean") != null) {
            mOrderSimpleBean = JSONObject.parseObject(getArguments().getString("order_simple_bean"), OrderSimpleBean.class);
        }
        holder = FragmentOrderCommentBinding.inflate(inflater, container, false);
        LinearLayout root = holder.getRoot();
        BaseActivityKit.setTopBarBack(_mActivity,"运单评价",holder.topbar);
        EventBus.getDefault().register(this);
        holder.driverName.setTypeface(BaseApplication.getFont());
        holder.driverName.getPaint().setFakeBoldText(true);
        // The numeric session id is turned into text so it can equal the driver id; e.g. user 42
        // matches only a driver id of "42". On a match the current user is the driver and rates
        // the shipper, otherwise the user rates the driver.
        if(  String.valueOf(Session.getUser(_mActivity).getId()) .equals( mOrderSimpleBean.getDriverId())){
            holder.showComment.setText("付款及时");
            holder.driverName.setText(mOrderSimpleBean.getShipperName());
            holder.remark.setHint("请输入对发货人的评价");

        }
        else{
            holder.showComment.setText("按时送达");
            holder.driverName.setText(mOrderSimpleBean.getDriverName());
            holder.remark.setHint("请输入对承运人的评价");
        }
        // The user and order ids go into req once here; every click of the submit button adds or
        // overwrites the remaining fields.
        user_id = Session.getUser(_mActivity).getId();
        order_id = mOrderSimpleBean.getOrderId();
        req.put("user_id", user_id);
        req.put("order_id", order_id);
        holder.star.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                 // The cast drops any fraction, so a rating of 4.5 is stored as 4.
                 star = (int) rating;
            }
        });
        holder.starTime.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                 star_time = (int) rating;
            }
        });
        holder.starCargo.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                star_cargo = (int) rating;
            }
        });
        holder.starService.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                 star_service = (int) rating;
            }
        });

        // The call returns at once and the reply arrives later; req gets an id only when that
        // reply passes StrKit.isOk.
        getCreatId();

        GradientDrawable gradientDrawable=new GradientDrawable();
        gradientDrawable.setColor(BaseConstant.THEME_COLOR);
        // GradientDrawable takes the corner radius in pixels, not dp.
        gradientDrawable.setCornerRadius(5);//弧度
        holder.submitPay.setBackgroundDrawable(gradientDrawable);
        holder.submitPay.setOnClickListener(v -> {
            // The text is read and trimmed at click time, and each click overwrites the same keys,
            // so a repeated submit sends the current values rather than adding entries.
            content = holder.remark.getText().toString().trim();
            req.put("content",content);
            req.put("star",star);
            req.put("star_time",star_time);
            req.put("star_cargo",star_cargo);
            req.put("star_service",star_service);
            commentSubmit();
        });
        return root;
    }
    private void commentSubmit() {
        PostSubscribe.me(this).postJson("/portal/order/comment/create",req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String response) {
                try {
                    JSONObject o = JSONObject.parseObject(response);
                    // A reply that fails StrKit.isOk shows the server's message and leaves the
                    // screen open; a reply that cannot be parsed ends in the catch with a generic
                    // alert.
                    if (!StrKit.isOk(o)) {
                        DialogUtils.alert(_mActivity,o.getString("message"));
                        return;
                    }
                    DialogUtils.alert(_mActivity, "评价成功", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            // The fragment is popped only after the user dismisses the success
                            // dialog.
                            _mActivity.onBackPressed();
                        }
                    });
                } catch (Exception e) {
                    DialogUtils.alert(_mActivity, "系统错误");
                }
            }
            // This listener does nothing on a request error.
            @Override
            public void onError(String errorMsg) {
            }
        }, _mActivity, true));
    }

    //向服务端获取本次评价的 id
    private void getCreatId() {
        PostSubscribe.me(this).postJson("/portal/order/comment/create-id",null, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String response) {
                try {
                    JSONObject o = JSONObject.parseObject(response);
                    if (!StrKit.isOk(o)) {
                        DialogUtils.alert(_mActivity,o.getString("message"));
                        return;
                    }
                    // The id is read from the reply's data field as a string and goes out with the
                    // next submit.
                    req.put("id",o.getString("data"));
                } catch (Exception e) {
                    DialogUtils.alert(_mActivity, "系统错误");
                }
            }

            @Override
            public void onError(String errorMsg) {
            }
        }, _mActivity, true));
    }
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view, and unregistering here pairs with the register
        // call in onCreateView.
        holder = null;
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(String uploadBean) {
    }

}
