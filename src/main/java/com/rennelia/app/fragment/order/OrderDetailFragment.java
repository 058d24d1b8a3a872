/*
 * Shows the details of one order and links to the actions that can be taken on it. The order id
 * comes in through the fragment arguments and is kept in a request map, and each load posts that
 * map and copies the returned order into the view binding. The order from the latest successful
 * load is held in a field that every click handler reads, so the buttons do nothing until the
 * first load succeeds. EventBus events tagged with this class's simple name update the insurance
 * label or trigger a reload, and the subscription lasts as long as the view.
 */
package com.rennelia.app.fragment.order;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.OrderMachineSubmitActivity;
import com.rennelia.app.activity.OrderPictureActivity;
import com.rennelia.app.activity.WebActivity;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.InsuranceBean;
import com.rennelia.app.bean.OrderBean;
import com.rennelia.app.bean.OrderFormItemsBean;
import com.rennelia.app.databinding.FragmentOrderDetailBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.util.ClipboardUtils;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.GlideUtils;
import com.rennelia.app.util.IntentUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.InfoItemView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailFragment extends BaseBackFragment {

    /**
     * Passed to child screens and matched against incoming events, so only replies sent back with
     * this exact tag are handled here.
     */
    private static final String TAG = OrderDetailFragment.class.getSimpleName();

    /**
     * Filled once in initView with the order id and posted again unchanged on every reload.
     */
    private Map<String, Object> req = new HashMap<>();
    Map<String, Object> postData = new HashMap<>();
    /**
     * Swapped for the order's own list on each load, then read by initMoneyList to build the fee
     * rows.
     */
    List<OrderFormItemsBean> moneyList = new ArrayList<>();

    private FragmentOrderDetailBinding holder;
    /**
     * Stays null until a load succeeds, which is why each click handler returns early when it is
     * null.
     */
    private OrderBean orderData;

    /**
     * The id is stored under the key "id", which initView reads back; a null orderId throws here
     * because putLong needs an unboxed long.
     */
    public static OrderDetailFragment newInstance(Long orderId) {
        Bundle args = new Bundle();
        args.putLong("id", orderId);
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the verification check fails, the fragment asks the activity to go back instead of
        // showing the order.
        if (!DialogUtils.goVerify(_mActivity)) {
            _mActivity.onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentOrderDetailBinding.inflate(inflater, container, false);
        LinearLayout view = holder.getRoot();

        // Registration happens with each new view and is undone in onDestroyView, so a view never
        // registers twice.
        EventBus.getDefault().register(this);
        initView(view);
        return view;
    }

    private void initView(View view) {
        BaseActivityKit.setTopBarBack(_mActivity, "订单详情", holder.topbar);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the bundle exists but has no "id" entry, getLong returns 0 and that value is what
            // gets requested.
            long id = bundle.getLong("id");
            req.put("id", id);
        }

        holder.uploadReceiptImage.setOnClickListener(v->{
            if (orderData == null) return;
            int isDriver = 0;
            // The user id is turned into a string because the order stores the driver id as text;
            // for example, user 42 matches driver id "42" and the screen opens in driver mode (1).
            if (String.valueOf(Session.getUser(_mActivity).getId()).equals(orderData.getDriverId())) {
                isDriver = 1;
            }
            //司机上传回单照片
            OrderPictureActivity.start(_mActivity, TAG, isDriver, "回单", "RECEIPT", Long.valueOf(Long.parseLong(orderData.getOrderId())));
        });


        holder.copyOrderNo.setTextColor(BaseConstant.THEME_COLOR);
        holder.orderPaper.setTextColor(BaseConstant.THEME_COLOR);
        holder.uploadReceiptImage.setTextColor(BaseConstant.THEME_COLOR);
        holder.tvComplaint.setTextColor(BaseConstant.THEME_COLOR);
        holder.tvInsurance.setTextColor(BaseConstant.THEME_COLOR);
        holder.tvSourceInfo.setTextColor(BaseConstant.THEME_COLOR);

        holder.copyOrderNo.setOnClickListener(v->{
            if (orderData == null) return;
            ClipboardUtils.copyToClipboard(_mActivity, orderData.getOrderNo());
            ToastUtils.toast("复制订单号成功");
        });



        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(5);
        gd.setStroke(1, BaseConstant.THEME_COLOR); //设置外框的宽度
        holder.llPhone.setBackgroundDrawable(gd);

        holder.ivPhone.setColorFilter(BaseConstant.THEME_COLOR);
        holder.phone.setTextColor(BaseConstant.THEME_COLOR);

        holder.llPhone.setOnClickListener(v->{
            if (orderData == null) return;
            //拨打电话
            IntentUtils.gotoCall(_mActivity, this.orderData.getDriverPhone());
        });

        holder.receiptPerson.setOnClickListener(v->{
            if (orderData == null) return;
            //拨打收货人电话
            IntentUtils.gotoCall(_mActivity, this.orderData.getConsigneePhone());
        });

        holder.orderPaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //运输合同
                if (orderData != null && orderData.getLoadTime() != null) {
                    //有开船时间，才能看运输合同
                    Intent i = new Intent(_mActivity, WebActivity.class);
                    // Cargo, driver and truck values are joined into the query string exactly as
                    // returned, with no encoding.
                    String url = "https://portal.example/portal/about/order/contract.html?" +
                            "cargo_id=" + orderData.getCargoId() +
                            "&driver_id=" + orderData.getDriverId() +
                            "&truck_no=" + orderData.getTruckNo();
                    i.putExtra("url", url);
                    startActivity(i);
                }
            }
        });

        holder.tvComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderData == null) return;
                // Each child screen gets TAG so its results can be sent back here and picked out
                // by tag.
                start(OrderComplainFragment.newInstance(TAG, Long.parseLong(orderData.getOrderId())));
            }
        });

        holder.tvInsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderData == null) return;
                start(SelectInsuranceFragment.newInstance(TAG, Long.parseLong(orderData.getOrderId())));
            }
        });

        holder.tvSourceInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderData == null) return;
                start(OrderSourceFragment.newInstance(TAG, Long.parseLong(orderData.getOrderId())));
            }
        });

        holder.submit.setOnClickListener(v->{
            //跳转到流程
            if (orderData == null) return;
            // Both null and an empty flow id stop the jump with a toast, because the submit screen
            // needs a flow to run.
            if (orderData.getFlowId() == null || orderData.getFlowId().equals("")) {
                ToastUtils.toast("flow_id为空！");
                return;
            }

            Intent intent = new Intent(_mActivity, OrderMachineSubmitActivity.class);

            intent.putExtra("flow_id", orderData.getFlowId());
            intent.putExtra("fromTag", TAG);

            startActivity(intent);
        });
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        // Loading starts only after the enter animation ends, so the request does not compete with
        // the transition.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The binding is dropped along with the view; anything that touches holder after this
        // point needs a view again.
        holder = null;
    }


    //接收保险的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectInsuranceListEvent(InsuranceBean event) {
        // Insurance events from other screens carry different tags and are ignored, so only a
        // selection started here changes the label.
        if (event.getTag().equals(TAG)) {
            holder.tvInsurance.setText(event.getName());
        }
    }

    //接收上传回单照片的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(String event) {
        // A String event equal to TAG means a receipt upload for this screen finished, so the
        // order is fetched again to show the new state.
        if (event.equals(TAG)) {
            loadData();
        }
    }




    /*
    功能：修改毛费账单
     */
    private void updateBill(String key, String value) {
        // The body always holds the order id plus the one field being changed, so each call
        // updates a single bill entry.
        Map<String, Object> json = new HashMap<>();
        json.put("id", orderData.getOrderId());
        json.put(key, value);

        PostSubscribe.me(this).postJson("/portal/order/update-bill", json, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                // This local json hides the request map of the same name; from here on it means
                // the parsed reply.
                JSONObject json = JSONObject.parseObject(result);
                if (StrKit.isOk(json)) {
                    ToastUtils.toast(json.getString("message"));
                }else {
                    // When the reply is not OK, only its numeric code is shown, appended to the
                    // error prefix.
                    ToastUtils.toast("错误" + json.getInteger("code"));
                }
            }
            @Override
            public void onError(String errorMsg) {
                ToastUtils.toast(errorMsg);
            }
        }, _mActivity, true));
    }

    private void loadData() {
        PostSubscribe.me(this).post("/portal/order/get", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject data = JSONObject.parseObject(result);
                    // A reply that parses but is not OK shows the server message in a dialog and
                    // leaves the previous orderData in place.
                    if (!StrKit.isOk(data)) {
                        DialogUtils.alert(_mActivity, data.getString("message"));
                        return;
                    }
                    // The order is replaced only after the status check passes, so the click
                    // handlers keep using the last good order if a reload fails.
                    orderData = data.getJSONObject("data").toJavaObject(OrderBean.class);
                    holder.orderNo.setText(orderData.getOrderNo());
                    holder.cargoName.setContent(orderData.getCargoText());
                    holder.orderStatus.setContent(orderData.getStatusText());


                    SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = null;
                    try {
                        // The create time must match the year-month-day hour:minute:second
                        // pattern; if parsing fails, date stays null and that null goes to
                        // friendlyTime.
                        date = bartDateFormat.parse(orderData.getCreateTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    holder.time.setContent(StrKit.friendlyTime(date));

                    String route = orderData.getStartArea() + getArrow() + orderData.getEndArea();
                    holder.route.setText(route);
                    holder.route.setTypeface(BaseApplication.getFont());
                    // Fake bold thickens the glyphs through the paint, which also works for the
                    // custom font set just above.
                    holder.route.getPaint().setFakeBoldText(true); //是否加粗

                    holder.driverName.setText(orderData.getDriverName());
                    holder.driverPhone.setText(orderData.getDriverPhone());
                    holder.truckNo.setText(orderData.getTruckNo());

                    GlideUtils.loadImage(_mActivity, "http://files.example/" + orderData.getDriverAvatar(), holder.driverAvatar);

                    moneyList = orderData.getMoneyList();
                    // The money rows are built when the list has entries and cleared when it is
                    // empty. A null list throws and lands in the outer catch.
                    if (moneyList.size() > 0) {
                        initMoneyList();
                    } else {
                        holder.paidList.removeAllViews();
                    }

                    holder.remark.setContent(orderData.getRemark());
                    // A null consignee name leaves the row as it was; with only a name the row
                    // shows the name, and with both it shows name, a space, then phone, such as
                    // "Li 13800000000".
                    if (orderData.getConsigneeName() != null) {
                        if (orderData.getConsigneePhone() == null) {
                            holder.receiptPerson.setContent(orderData.getConsigneeName());
                        } else {
                            holder.receiptPerson.setContent(orderData.getConsigneeName() + " " + orderData.getConsigneePhone());
                        }
                    }

                    holder.tvReplace.setText(orderData.getPayeeText());

                    GradientDrawable gd = new GradientDrawable();
                    gd.setColor(BaseConstant.THEME_COLOR);
                    gd.setCornerRadius(5);
                    holder.submit.setBackgroundDrawable(gd);

                    // The submit button appears only when the order has a flow title and uses that
                    // title as its label, so the label always names the next step.
                    if (orderData.getFlowTitle() == null) {
                        holder.submit.setVisibility(View.GONE);
                    } else {
                        holder.submit.setVisibility(View.VISIBLE);
                        holder.submit.setText(orderData.getFlowTitle());
                    }

                    //如果是司机访问这个页面，则隐藏那些没有必要显示的字段
                    if (String.valueOf(Session.getUser(_mActivity).getId()).equals(orderData.getDriverId())){
                        holder.shipmentTime.setVisibility(View.GONE);
                        holder.unloadTime.setVisibility(View.GONE);
                        holder.llShowOthers.setVisibility(View.GONE);
                    }else{
                        holder.shipmentTime.setVisibility(View.VISIBLE);
                        holder.unloadTime.setVisibility(View.VISIBLE);

                        // A null or empty load time shows the placeholder text instead of a blank
                        // row; the unload time below follows the same rule.
                        if (orderData.getLoadTime() != null && orderData.getLoadTime().length() > 0) {
                            holder.shipmentTime.setContent(orderData.getLoadTime());
                        } else {
                            holder.shipmentTime.setContent("暂无");
                        }
                        if (orderData.getUnloadTime() != null && orderData.getUnloadTime().length() > 0) {
                            holder.unloadTime.setContent(orderData.getUnloadTime());
                        } else {
                            holder.unloadTime.setContent("暂无");
                        }
                    }

                } catch (Exception ex) {
                    DialogUtils.alert(_mActivity, "数据解析错误");
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toast(errorMsg);
            }
        }, _mActivity, true));
    }

    private void initMoneyList() {
        // Old rows are cleared first so that each reload replaces the fee list rather than adding
        // to it.
        holder.paidList.removeAllViews();
        for (OrderFormItemsBean obj  : moneyList) {
            addNormalListView(obj);
        }
    }

    private void addNormalListView(OrderFormItemsBean obj) {
        InfoItemView infoItemView = new InfoItemView(_mActivity);
        infoItemView.setTitle(obj.getTitle());
        infoItemView.setContent(obj.getValue());
        // Each row fills the list's width and is only as tall as its content, so the rows stack
        // evenly.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.paidList.addView(infoItemView, layoutParams);
    }

}
