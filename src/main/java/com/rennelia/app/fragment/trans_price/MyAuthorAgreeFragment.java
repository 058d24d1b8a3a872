/*
 * Shows a commission passed in as JSON and submits a request that assigns it. The request body is
 * built up step by step in one shared map. When the enter animation ends, loadData asks the server
 * for an id, and initData has already copied the commission's fields into the same map. On submit,
 * the user chooses how the freight is paid and one money entry is added before create-assign is
 * posted. A server step of "Y" ends the flow: a success dialog appears, the screen goes back and
 * fromTag is posted. A step of "PAY" shows a password popup, pays through getPayInfo, then
 * resubmits create-assign with the payment id and step "PAY".
 */
package com.rennelia.app.fragment.trans_price;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.AttributeBean;
import com.rennelia.app.bean.MoneyBean;
import com.rennelia.app.bean.MyAuthorListBean;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.databinding.FragmentMyAuthorAgreeBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.wxkeyboard.widget.PasswordPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAuthorAgreeFragment extends BaseBackFragment {
    private static final String TAG = MyAuthorAgreeFragment.class.getSimpleName();
    static String fromTag;
    /**
     * Rebuilt from the Bundle's "bean" JSON in each onCreateView.
     */
    private MyAuthorListBean mMyAuthorListBean;
    private FragmentMyAuthorAgreeBinding holder;
    /**
     * Shared create-assign body. initData, loadData ("id"), the submit click and getPayInfo
     * ("pay_id", "step") all write to it, and each getPayData posts whatever it holds at that
     * moment.
     */
    private Map<String, Object> req = new HashMap<>();
    private PasswordPopup passwordPopup;
    private OptionsPickerView pvPayType;
    private ArrayList<PickerBean> payTypes = new ArrayList<>();
    private int colorGray;
    private int colorPrimary;
    /**
     * Set by the pay-type picker to the code of the chosen option.
     */
    String payType = "";
    /**
     * Body for the pay request: money, content and type come from the "PAY" answer, and pwd and id
     * are added when the password is entered.
     */
    private Map<String, Object> cargoPayReq = new HashMap<>();

    /**
     * The tag goes into a static field, so every instance shares the tag from the latest call. The
     * commission goes into the Bundle, so each instance keeps its own.
     */
    public static MyAuthorAgreeFragment newInstance(String tag, MyAuthorListBean myAuthorListBean) {
        fromTag = tag;
        Bundle args = new Bundle();
        args.putString("bean", JSONObject.toJSONString(myAuthorListBean));
        MyAuthorAgreeFragment fragment = new MyAuthorAgreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentMyAuthorAgreeBinding.inflate(inflater, container, false);
        LinearLayout linearLayout = holder.getRoot();
        // newInstance always stores "bean", which is what this line depends on.
        mMyAuthorListBean = JSONObject.parseObject(getArguments().getString("bean"), MyAuthorListBean.class);
        colorGray = ContextCompat.getColor(_mActivity, R.color.gray);
        colorPrimary = ContextCompat.getColor(_mActivity, R.color.colorPrimary);
        BaseActivityKit.setTopBarBack(_mActivity, "同意委托", holder.topbar);
        Button button = holder.topbar.addLeftTextButton(StrKit.getIconString(_mActivity, R.string.icon_back), 2);
        BaseActivityKit.addGrayIcon(_mActivity, button);
        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        // Must run after the bean is parsed and holder is inflated, because initData reads both.
        initData();
        //设置按钮相关代码
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(BaseConstant.THEME_COLOR);
        gradientDrawable.setCornerRadius(5F);
        holder.submit.setBackgroundDrawable(gradientDrawable);
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // end_person is only set when non-blank, otherwise any earlier value is removed
                // from req.
                if (!holder.endPerson.getText().toString().trim().equals("")) {
                    req.put("end_person", holder.endPerson.getText().toString().trim());
                } else {
                    req.remove("end_person");
                }
                // Refreshed on every click, so a resubmission carries a new timestamp.
                req.put("timestamp", System.currentTimeMillis());
                // Each click resets the step to "A"; only getPayInfo switches it to "PAY".
                req.put("step", "A");
                // A fresh list per click means money_list holds exactly one entry per submission
                // instead of growing across clicks.
                List<MoneyBean> list = new ArrayList();
                // The first listener records a CASH entry and the second a WALLET entry. Both use
                // the commission price as the amount and then post create-assign.
                DialogUtils.isPayConfirm(_mActivity, "系统提示", "运费是否需要支付到平台？", (dialog, index) -> {
                    MoneyBean moneyBean = new MoneyBean();
                    moneyBean.setPayType("CASH");
                    moneyBean.setPayName("运费");
                    moneyBean.setMessage("这是运费备注");
                    moneyBean.setPayMoney(mMyAuthorListBean.getPrice());
                    list.add(moneyBean);
                    req.put("money_list", list);
                    getPayData();
                    dialog.dismiss();
                }, ((dialog, index) -> {
                    MoneyBean moneyBean = new MoneyBean();
                    moneyBean.setPayType("WALLET");
                    moneyBean.setPayName("运费");
                    moneyBean.setMessage("这是运费备注");
                    moneyBean.setPayMoney(mMyAuthorListBean.getPrice());
                    list.add(moneyBean);
                    req.put("money_list", list);
                    getPayData();
                    dialog.dismiss();
                }));
            }
        });
        return linearLayout;
    }

    private void getPayData() {
        // Sent as a JSON body, unlike the form posts used elsewhere.
        PostSubscribe.me(this).postJson("/portal/cargo/create-assign", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject jo = JSONObject.parseObject(result);
                    if (!StrKit.isOk(jo)) {
                        DialogUtils.alert(_mActivity, jo.getString("message"));
                        return;
                    } else {
                        // A missing "data" object throws and ends in the "系统错误" alert. A step
                        // other than "Y" or "PAY" does nothing.
                        String step = jo.getJSONObject("data").getString("step");
                        if (step.equals("Y")) {
                            DialogUtils.alert(_mActivity, "委托成功，已形成运单", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    // Goes back, closes the dialog, then tells fromTag's
                                    // subscribers the assignment now exists.
                                    _mActivity.onBackPressed();
                                    dialog.dismiss();
                                    EventBus.getDefault().post(fromTag);
                                }
                            });
                        } else if (step.equals("PAY")) {
                            //执行支付操作
                            cargoPayReq.put("money", jo.getJSONObject("data").getString("pay_money"));
                            // The content string joins the start and end area names with a hyphen,
                            // for example start A and end B gives "委托运单A-B".
                            cargoPayReq.put("content", "委托运单" + mMyAuthorListBean.getStartAreaName() + "-" + mMyAuthorListBean.getEndAreaName());
                            cargoPayReq.put("type", "WALLET");
                            passwordPopup = new PasswordPopup(_mActivity, new PasswordPopup.OnFinish() {
                                @Override
                                public void onFinish(String str) {
                                    cargoPayReq.put("pwd", str);
                                    // The id is the one loadData stored in req from the server's
                                    // edit response.
                                    cargoPayReq.put("id", req.get("id"));
                                    getPayInfo();
                                }
                            });
                            // The popup is anchored to the submit button and shown bottom-centre.
                            passwordPopup.showAtLocation(holder.submit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                } catch (Exception e) {
                    DialogUtils.alert(_mActivity, "系统错误");
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toast(errorMsg);
            }
        }, _mActivity, true));
    }

    /**
     * Posts cargoPayReq to the pay endpoint. On success it stores the returned payment id in req,
     * sets the step to "PAY" and calls getPayData again. The flow finishes when create-assign
     * answers with a step of "Y".
     */
    private void getPayInfo() {
        PostSubscribe.me(this).post("/portal/cargo/pay", cargoPayReq, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject jo = JSONObject.parseObject(result);
                    // The popup is closed before the result is checked, so a failed payment also
                    // closes it and then shows the server message.
                    passwordPopup.dismiss();
                    if (!StrKit.isOk(jo)) {
                        DialogUtils.alert(_mActivity, jo.getString("message"));
                    } else {
                        req.put("pay_id", jo.getJSONObject("data").getLong("id"));
                        req.put("step", "PAY");
                        getPayData();
                    }
                } catch (Exception e) {
                    DialogUtils.alert(_mActivity, "系统错误");
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toast(errorMsg);
            }
        }, _mActivity, true));
    }

    /**
     * Copies each commission field into both a view and req under the server's snake_case keys.
     * The price is shown but is sent only inside money_list.
     */
    private void initData() {
        holder.startArea.setText(mMyAuthorListBean.getStartAreaName());
        req.put("start_area_code", mMyAuthorListBean.getStartAreaCode());
        req.put("start_lat", mMyAuthorListBean.getStartLatitude());
        req.put("start_lon", mMyAuthorListBean.getStartLongitude());
        holder.endArea.setText(mMyAuthorListBean.getEndAreaName());
        req.put("end_area_code", mMyAuthorListBean.getEndAreaCode());
        req.put("end_lat", mMyAuthorListBean.getEndLatitude());
        req.put("end_lon", mMyAuthorListBean.getEndLongitude());
        // Values are joined with no separator, for example load 10, length 9.6 and type X display
        // as "109.6X".
        holder.truckAttr.setText(mMyAuthorListBean.getTruckLoad() + mMyAuthorListBean.getTruckLength() + mMyAuthorListBean.getTruckType());
        req.put("truck_load", mMyAuthorListBean.getTruckLoad());
        req.put("truck_length", mMyAuthorListBean.getTruckLength());
        req.put("truck_type", mMyAuthorListBean.getTruckType());
        holder.cargoInfo.setText(mMyAuthorListBean.getCargoName() + mMyAuthorListBean.getCargoWeight() + "吨" + mMyAuthorListBean.getCargoSize() + "方");
        req.put("cargo_name", mMyAuthorListBean.getCargoName());
        // The same weight is sent twice joined by a comma, for example a weight of 12 is sent as
        // "12,12".
        req.put("cargo_weight", mMyAuthorListBean.getCargoWeight() + "," + mMyAuthorListBean.getCargoWeight());
        req.put("cargo_volume", mMyAuthorListBean.getCargoSize());
        holder.handTime.setText(mMyAuthorListBean.getHandDate() + mMyAuthorListBean.getHandTime());
        req.put("hand_date", mMyAuthorListBean.getHandDate());
        req.put("hand_time", mMyAuthorListBean.getHandTime());
        holder.handType.setText(mMyAuthorListBean.getHandType());
        req.put("hand_type", mMyAuthorListBean.getHandType());
        holder.cargoMoney.setText(mMyAuthorListBean.getPrice() + "元");
        holder.namedDriver.setText(mMyAuthorListBean.getCompanyName());
        req.put("driver_name", mMyAuthorListBean.getCompanyName());
        req.put("driver_id", mMyAuthorListBean.getCompanyUserId());
        req.put("entrust_id", mMyAuthorListBean.getId());
        //默认
        req.put("meter", "1");
        req.put("cargo_width", "1");
        req.put("cargo_length", "1");
        req.put("cargo_height", "1");
    }

    private void loadData() {
        //首先获取id
        PostSubscribe.me(this).post("/portal/cargo/edit", Kv.by("id", 0L), new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                JSONObject jo = JSONObject.parseObject(result);
                // When the answer fails or has no "data", an alert is shown and req gets no "id".
                if (!StrKit.isOk(jo) || jo.getJSONObject("data") == null) {
                    DialogUtils.alert(_mActivity, jo.getString("message"));
                    return;
                }
                req.put("id", jo.getJSONObject("data").getString("id"));
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toast(errorMsg);
            }
        }, _mActivity, true));
    }

    private void getPickerData() {
        // Each option pairs a display label with the code that ends up as the money entry's pay
        // type.
        payTypes.add(new PickerBean("四方通宝", ("WALLET")));
        payTypes.add(new PickerBean("网商银行", ("MYBANK")));
        payTypes.add(new PickerBean("信用流转", ("CREDIT_ANT")));
    }

    private void initPicker() {
        // On confirm, the chosen option's code becomes the only money entry, with the full price
        // as its amount. That list replaces money_list and create-assign is posted.
        pvPayType = new OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
            payType = payTypes.get(options1).getValue();
            List<MoneyBean> payments = new ArrayList<>();
            MoneyBean moneyBean = new MoneyBean();
            moneyBean.setPayType(payType);
            moneyBean.setPayName("wallet_money");
            moneyBean.setPayMoney(mMyAuthorListBean.getPrice());
            moneyBean.setMessage("wallet_money");
            payments.add(moneyBean);
            req.put("money_list", payments);
            getPayData();
        })
                .setTitleText("选择支付方式")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary)
                .build();
        // Shows a single column of options and preselects the first.
        pvPayType.setNPicker(payTypes, null, null);
        pvPayType.setSelectOptions(0, 0, 0);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        loadData();
        // getPickerData must fill payTypes before initPicker hands the list to setNPicker.
        getPickerData();
        initPicker();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so it is not held after the view is gone.
        holder = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttributeEvent(AttributeBean rdBean) {
    }
}
