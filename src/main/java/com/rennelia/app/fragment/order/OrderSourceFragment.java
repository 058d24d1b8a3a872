/*
 * Lets the user view and edit upstream details for one order: a customer, an outside trade number
 * and an amount. onCreateView builds the form, puts the order id from the arguments into the
 * shared req map, and calls loadData, which fills the three fields from the response's data
 * object. A submit tap rebuilds the optional entries of req from the fields that are not blank and
 * calls complainSubmit. On success, that call shows a dialog whose button leaves the screen. req
 * carries order_id into both requests, and the same map is reused on every tap.
 */
package com.rennelia.app.fragment.order;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.databinding.FragmentOrderSourceBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.DecimalDigitsInputFilterUtil;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSourceFragment extends BaseBackFragment {

    private static final String TAG = "OrderSourceFragment";
    static long orderId;
    static String fromTag;
    /**
     * Request parameters shared by loadData and complainSubmit; order_id stays in it for the
     * fragment's life, while the three optional keys are replaced on each submit.
     */
    private Map<String, Object> req = new HashMap<>();
    /**
     * View binding, assigned in onCreateView and set to null in onDestroyView, so it can only be
     * used between those two calls.
     */
    private FragmentOrderSourceBinding holder;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }


    /**
     * The order id and tag go into static fields, so every instance sees the values from the most
     * recent call. The order id is also put in the bundle, and the requests read it from there.
     */
    public static OrderSourceFragment newInstance(String tag, long order_id) {
        orderId = order_id;
        fromTag = tag;
        Bundle bundle = new Bundle();
        bundle.putLong("order_id", order_id);
        OrderSourceFragment fragment = new OrderSourceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentOrderSourceBinding.inflate(inflater, container, false);
        LinearLayout root = holder.getRoot();
        BaseActivityKit.setTopBarBack(_mActivity, "输入上游信息", holder.topbar);
        // Paired with the unregister in onDestroyView; EventBus rejects registering a class that
        // has no @Subscribe method, which is why onUploadEvent exists.
        EventBus.getDefault().register(this);
        // The LengthFilter caps the amount text at 10 characters; the decimal filter is given 2.
        holder.sourceMoney.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(2),new InputFilter.LengthFilter(10)});
        // Read from the arguments, not the static field, and put before loadData runs so the first
        // fetch already carries the order id.
        req.put("order_id",getArguments().getLong("order_id"));
        // A rounded background in the theme colour with a 5 px corner radius, built in code and
        // applied to the submit button.
        GradientDrawable shap = new GradientDrawable();
        shap.setColor(BaseConstant.THEME_COLOR);
        shap.setCornerRadius(5);
        holder.submitPay.setBackgroundDrawable(shap);
        holder.submitPay.setOnClickListener(view -> {
            // Each field is trimmed, so text made only of spaces counts as blank; the toast asks
            // for at least one field, and nothing is sent while all three are blank.
            if (holder.sourceCustomer.getText().toString().trim().equals("") && holder.outTradeNo.getText().toString().trim().equals("") && holder.sourceMoney.getText().toString().trim().equals("")) {
                ToastUtils.toast("请至少填写一个信息");
            } else {
                // Blank fields are left out rather than sent empty. Values put by an earlier tap
                // are removed first, so only the current field contents are sent.
                req.remove("source_customer");
                req.remove("out_trade_no");
                req.remove("source_money");
                if(!holder.sourceCustomer.getText().toString().trim().equals("")){
                    req.put("source_customer", holder.sourceCustomer.getText().toString().trim());
                }
                if(!holder.outTradeNo.getText().toString().trim().equals("")){
                    req.put("out_trade_no", holder.outTradeNo.getText().toString().trim());
                }
                if(!holder.sourceMoney.getText().toString().trim().equals("")){
                    // Example: a tap with only the amount "12.5" filled sends {order_id,
                    // source_money: "12.5"}, even if an earlier tap had also sent a customer.
                    req.put("source_money", holder.sourceMoney.getText().toString().trim());
                }
                complainSubmit();
            }

        });

        // Runs after order_id is in req; on a first creation req holds only that key, so the fetch
        // asks for the order's saved values.
        loadData();
        return root;
    }

    private void loadData() {
        PostSubscribe.me(this).post("/portal/order/select-plus-info ", req,
                new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String result) {
                        try {
                            JSONObject json = JSONObject.parseObject(result);
                            // Fields are filled only when the response passes StrKit.isOk;
                            // otherwise the server's message is shown.
                            if (StrKit.isOk(json)) {
                                // Each field is set only when its key is present in data, so an
                                // absent key leaves that field as the user left it. If data itself
                                // is absent, the lookup throws and the catch below shows the
                                // generic error alert.
                                if(json.getJSONObject("data").getString("source_money")!=null){
                                    holder.sourceMoney.setText(json.getJSONObject("data").getString("source_money"));
                                }
                                if(json.getJSONObject("data").getString("out_trade_no")!=null){
                                    holder.outTradeNo.setText(json.getJSONObject("data").getString("out_trade_no"));
                                }
                                if(json.getJSONObject("data").getString("source_customer")!=null){
                                    holder.sourceCustomer.setText(json.getJSONObject("data").getString("source_customer"));
                                }
                            } else {
                                DialogUtils.alert(_mActivity, json.getString("message"));
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or reading the response ends here,
                            // including a response that is not JSON.
                            DialogUtils.alert(_mActivity, "系统错误");
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }
                }, _mActivity, true));
    }

    private void complainSubmit() {
        // Sends the same req map that the click handler just rebuilt.
        PostSubscribe.me(this).postJson("/portal/order/save-plus-info", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject json = JSONObject.parseObject(result);
                    if (StrKit.isOk(json)) {
                        DialogUtils.alert(_mActivity, "提交成功", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Dismissing first and then calling onBackPressed closes the
                                // dialog and pops this screen in one tap.
                                dialog.dismiss();
                                _mActivity.onBackPressed();
                            }
                        });
                    } else {
                        DialogUtils.alert(_mActivity, json.getString("message"));
                    }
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
        holder = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(String bean) {
    }
}
