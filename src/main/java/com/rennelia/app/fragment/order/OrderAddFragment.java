/*
 * Places an order for one cargo item by chaining three server requests through the shared `req`
 * map. After the enter animation, `/portal/cargo/get` fills the cargo details, and on success
 * `/portal/cargo/add-order` returns an order id and the driver's trucks. The truck number comes
 * back from OrderTruckNoFragment as an EventBus event. Submitting asks for an information fee,
 * then a payment password, then posts everything as JSON to `/portal/order/create`. On success it
 * broadcasts OrderSuccessBean and finishes the host activity.
 */
package com.rennelia.app.fragment.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.RechargeActivity;
import com.rennelia.app.activity.WebActivity;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.CargoDetailVo;
import com.rennelia.app.bean.OrderTruckNoBean;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.databinding.FragmentOrderAddBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.GlideUtils;
import com.rennelia.app.util.IntentUtils;
import com.rennelia.app.util.SoftKeyboardUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.wxkeyboard.widget.PasswordPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc: 下单　车牌选择 页面
 */

public class OrderAddFragment extends SwipeBackFragment {
    private FragmentOrderAddBinding holder;
    static final String TAG = OrderAddFragment.class.getSimpleName();
    /**
     * Parameters gathered over the screen's life and sent with every request: id and cargo_id at
     * creation, truck_no from the event, order_id from add-order, truck_id from the picker, then
     * remark, timestamp, book_money, money and pwd at submit.
     */
    private Map<String, Object> req = new HashMap<>();
    /**
     * Stays null until `/portal/cargo/get` succeeds, so the submit and call-shipper clicks do
     * nothing before then.
     */
    private CargoDetailVo cargoData;
    /**
     * Filled by loadTruckData and indexed directly by the picker's selected position.
     */
    private ArrayList<PickerBean> trucks = new ArrayList<>();
    private OptionsPickerView truckPicker;
    /**
     * Cleared in onPause; the order-create response dismisses the popup only while this reference
     * is still set.
     */
    PasswordPopup passwordPopup;

    /**
     * The id is copied into `req` in onCreateView under both "id" and "cargo_id".
     */
    public static OrderAddFragment newInstance(Long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        OrderAddFragment fragment = new OrderAddFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView so this fragment stops receiving
        // truck-number events once its views are gone.
        EventBus.getDefault().unregister(this);
        holder = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        passwordPopup = null;
    }

    /**
     * String resource placed between the start and end area names in the route text.
     */
    public String getArrow() {
        return _mActivity.getResources().getString(R.string.icon_arrow);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentOrderAddBinding.inflate(inflater, container, false);

        // Registered here so the fragment is already subscribed before OrderTruckNoFragment posts
        // its OrderTruckNoBean.
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            req.put("id", bundle.getLong("id"));
            req.put("cargo_id", bundle.getLong("id"));
        }

        BaseActivityKit.setTopBarBack(_mActivity, "下单订货", holder.topbar);

        // 提交按钮
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(BaseConstant.THEME_COLOR);
        bg.setCornerRadius(5.0F);
        holder.submit.setBackgroundDrawable(bg);
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (cargoData == null) {
                    return;
                }
                // Only a valid status of exactly "Y" submits; any other value shows the server's
                // validText in an alert instead.
                if (cargoData.getValidStatus().equals("Y")) {
                    submit();
                } else {
                    DialogUtils.alert(_mActivity, cargoData.getValidText());
                }
            }
        });

        // 运输合同
        holder.tvWsPaper.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The contract page needs a chosen truck number, so it is not opened while that
                // field is blank. The URL carries the cargo id, the logged-in user's id and the
                // trimmed truck number.
                if (holder.truck.getText().toString().trim().equals("")) {
                    ToastUtils.toast("请先选择车牌号");
                } else if (cargoData != null) {
                    Intent i = new Intent(_mActivity, WebActivity.class);
                    i.putExtra("url", "https://portal.example/portal/about/order/contract.html?cargo_id=" + cargoData.getId() + "&driver_id=" + Session.getUser(_mActivity).getId() + "&truck_no=" + holder.truck.getText().toString().trim());
                    startActivity(i);
                }
            }
        });

        // 呼叫货主
        GradientDrawable bg2 = new GradientDrawable();
        bg2.setCornerRadius(5.0F);
        bg2.setStroke(1, BaseConstant.THEME_COLOR);
        holder.callShipper.setBackgroundDrawable(bg2);
        holder.ivXiao.setColorFilter(BaseConstant.THEME_COLOR);
        holder.tvXiao.setTextColor(BaseConstant.THEME_COLOR);

        // 呼叫货主
        holder.callShipper.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (cargoData == null) {
                    return;
                }
                IntentUtils.gotoCall(_mActivity, cargoData.getUserPhone());
            }
        });

        // 选择车辆
        holder.truck.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The selection screen opens only while the field is empty; once a number is set,
                // tapping does nothing. The number comes back through onOrderTruckNoFragmentEvent
                // tagged with TAG.
                if (holder.truck.getText().toString().trim().equals("")) {
                    start(OrderTruckNoFragment.newInstance(TAG));
                }
            }
        });
        return holder.getRoot();
    }

    // car no
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderTruckNoFragmentEvent(OrderTruckNoBean bean) {
        // The tag check ignores events meant for other screens; a matching event sets both the
        // visible text and `req` "truck_no".
        if (bean.getTag().equals(TAG)) {
            holder.truck.setText(bean.getTruckNo());
            req.put("truck_no", bean.getTruckNo());
        }
    }

    /**
     * 加载车辆信息 数据
     **/
    private void loadTruckData() {
        // Runs only after the cargo details load. It stores "order_id" from the response data.
        // Each truck entry becomes a PickerBean with the number as name and the id as value, e.g.
        // {"id":"7","no":"A123"} becomes name "A123" and value "7". A failed result shows the
        // server message.
        PostSubscribe.me(this).post("/portal/cargo/add-order", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                if (StrKit.isOk(JSONObject.parseObject(result))) {
                    JSONObject treeNodes = JSONObject.parseObject(result).getJSONObject("data");
                    req.put("order_id", treeNodes.getLong("order_id"));
                    JSONArray arr = treeNodes.getJSONArray("truck");
                    for (int i = 0; i < arr.size(); i++) {
                        TruckBean bean = new TruckBean(arr.getJSONObject(i).getString("id"), arr.getJSONObject(i).getString("no"));
                        trucks.add(new PickerBean(bean.getNo(), bean.getId()));
                    }

                    initPicker();
                } else {
                    DialogUtils.alert(_mActivity, JSONObject.parseObject(result).getString("message"));
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        }, _mActivity));
    }

    @Override public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Loading waits until the enter animation ends, so the request starts after the
        // transition.
        loadData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    /**
     * 加载数据
     **/
    private void loadData() {
        // Fills every cargo field and then starts loadTruckData. Any exception while parsing or
        // binding, including a bad colour value, ends in the "数据解析错误" alert and skips the truck
        // request.
        PostSubscribe.me(this).post("/portal/cargo/get", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override public void onComplete(String result) {
                try {
                    JSONObject treeNodes = JSONObject.parseObject(result);
                    if (StrKit.isOk(treeNodes)) {
                        cargoData = treeNodes.getJSONObject("data").toJavaObject(CargoDetailVo.class);
                        holder.route.setText(cargoData.getStartAreaName() + getArrow() + cargoData.getEndAreaName());
                        holder.route.setTypeface(BaseApplication.getFont());
                        holder.route.getPaint().setFakeBoldText(true);
                        holder.truckAttr.setText(cargoData.getAttr());
                        holder.money.setText(cargoData.getMoney());
                        holder.shipperName.setText(cargoData.getUserName());
                        holder.companyName.setText(cargoData.getEnterpriseName());
                        holder.shipperPhone.setText(cargoData.getUserPhone());
                        holder.driverTips.setText(cargoData.getValidText());
                        // The server sends the colour without its hash, e.g. "FF0000" becomes
                        // "#FF0000"; an unparseable value throws and lands in the catch below.
                        holder.driverTips.setTextColor(Color.parseColor("#" + cargoData.getValidColor()));
                        GlideUtils.loadImage(_mActivity, cargoData.getUserAvatar(), holder.driverAvatar);
                        loadTruckData();
                    } else {
                        DialogUtils.alert(_mActivity, treeNodes.getString("message"));
                    }
                } catch (Exception e) {
                    DialogUtils.alert(_mActivity, "数据解析错误");
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        }, _mActivity, true));
    }

    /**
     * 初始化车牌 选择框
     **/
    private void initPicker() {
        int color = ContextCompat.getColor(_mActivity, R.color.gray);
        int color2 = ContextCompat.getColor(_mActivity, R.color.colorPrimary);

        // Selecting index options1 takes that entry from trucks, stores its value as "truck_id"
        // and shows its name in the truck field.
        truckPicker = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                PickerBean item = trucks.get(options1);
                req.put("truck_id", item.getValue());
                holder.truck.setText(item.getName());
            }
        })
                .setTitleText("选择车辆")
                .setTitleColor(color)
                .setCancelColor(color)
                .setSubmitColor(color2)
                .build();
        // Null second and third lists leave a single truck column, and setSelectOptions(0, 0, 0)
        // preselects the first truck.
        truckPicker.setNPicker(trucks, null, null);
        truckPicker.setSelectOptions(0, 0, 0);
    }

    /**
     * 提交数据
     **/
    private void submit() {
        // Remark and timestamp are read when submit is tapped, before the fee dialog opens.
        req.put("remark", holder.remark.getText().toString());
        req.put("timestamp", System.currentTimeMillis());

        // 显示信息费对话框
        DialogUtils.editNumberDialog(_mActivity, "输入信息费", "填写信息费金额", "", new DialogUtils.EditStringListener() {
            @Override public void callback(String text) {
                // The entered fee text is stored under both "book_money" and "money".
                req.put("book_money", text);
                req.put("money", text);
                SoftKeyboardUtils.showKeyboard(_mActivity);
                // 填写支付密码小窗口
                passwordPopup = new PasswordPopup(_mActivity, new PasswordPopup.EditStringListener() {
                    @Override
                    public void callback(String text) {
                        req.put("pwd", text);
                        PostSubscribe.me().postJson("/portal/order/create", req, new OnHttpSubscribe(new OnHttpListener() {
                            @Override public void onComplete(String result) {
                                if (passwordPopup != null) {
                                    passwordPopup.dismiss();
                                }
                                JSONObject treeNodes = JSONObject.parseObject(result);
                                // On failure the server message is shown; if the response also has
                                // a "recharge" key, the recharge screen opens with this fragment's
                                // tag.
                                if (!StrKit.isOk(treeNodes)) {
                                    DialogUtils.alert(_mActivity, treeNodes.getString("message"));
                                    if (treeNodes.get("recharge") != null) {
                                        RechargeActivity.start(_mActivity, TAG);
                                    }
                                } else {
                                    // Only after the success dialog is tapped does it broadcast
                                    // OrderSuccessBean("全部") and finish the hosting activity.
                                    DialogUtils.alert(_mActivity, "下单成功", new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            EventBus.getDefault().post(new OrderSuccessBean("全部"));
                                            _mActivity.finish();
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {

                            }
                        }, _mActivity, true));
                    }
                });
                // The popup is anchored to the submit button, shown at the bottom centre of the
                // window.
                passwordPopup.showAtLocation(holder.submit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }


    /**
     * Holds one truck entry parsed from the add-order response; the JSONField names match the
     * response keys "id" and "no".
     */
    static class TruckBean {
        public TruckBean(String id, String no) {
            this.id = id;
            this.no = no;
        }

        @JSONField(name = "id")
        private String id;

        @JSONField(name = "no")
        private String no;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }
    }
}
