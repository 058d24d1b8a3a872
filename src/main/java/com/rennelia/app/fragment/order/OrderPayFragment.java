/*
 * Runs an order payment screen: it loads one order by id, then asks for a payment password and
 * posts the payment. The order id from the arguments goes into two holders: req, the form sent to
 * load the order, and orderPayPO, the JSON body sent to pay. A password reaches submit() in one of
 * two ways: the PasswordPopup callback, or a KeyboardBean event on the EventBus whose tag matches
 * this class. After a successful payment it broadcasts an OrderSuccessBean and then either goes
 * back or closes the activity, depending on the static fromTag. The EventBus registration is tied
 * to the view's lifetime: it starts in onCreateView and ends in onDestroyView.
 */
package com.rennelia.app.fragment.order;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.bean.OrderBean;
import com.rennelia.app.bean.OrderPayPO;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.databinding.FragmentOrderPayBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.SoftKeyboardUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.InfoItemView;
import com.rennelia.app.view.wxkeyboard.KeyboardBean;
import com.rennelia.app.view.wxkeyboard.widget.PasswordPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayFragment extends BaseBackFragment {
    /**
     * Simple class name; onPasswordSubscribe acts only on KeyboardBean events carrying exactly
     * this tag.
     */
    private static final String TAG = OrderPayFragment.class.getSimpleName();

    private OptionsPickerView orderPaySelects;

    private int colorGray, colorPrimary;

    /**
     * Body that submit() posts as JSON; it gets the id from the arguments and the pwd from
     * whichever password path fires.
     */
    OrderPayPO orderPayPO = new OrderPayPO();
    /**
     * Static, so every instance shares it and the latest newInstance call decides it; after a
     * successful payment it picks between onBackPressed and finish.
     */
    static String fromTag;
    /**
     * Form parameters for the order load; pwd is also written here, but only loadData posts this
     * map.
     */
    private Map<String, Object> req = new HashMap<>();
    private PasswordPopup passwordPopup;
    private FragmentOrderPayBinding holder;
    private OrderBean orderData;
    /**
     * Filled by getPickerData, which appends without clearing, so each call adds three more
     * entries.
     */
    private ArrayList<PickerBean> orderPays = new ArrayList<>();
    /**
     * The Long id is unboxed by putLong, so a null id throws NullPointerException here.
     */
    public static OrderPayFragment newInstance(Long id, String tag) {
        OrderPayFragment.fromTag = tag;
        Bundle args = new Bundle();
        args.putLong("id",id);
        OrderPayFragment fragment = new OrderPayFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, R.color.bg5, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentOrderPayBinding.inflate(inflater,container,false);
        LinearLayout layout = holder.getRoot();
        // Must stay paired with the unregister in onDestroyView; registering twice without it
        // makes EventBus throw.
        EventBus.getDefault().register(this);

        colorGray = ContextCompat.getColor(_mActivity, R.color.gray);
        colorPrimary = ContextCompat.getColor(_mActivity, R.color.colorPrimary);

        Bundle args = getArguments();
        // Without arguments neither req nor orderPayPO gets an id, so both the load and the pay
        // requests go out without one.
        if (args != null) {
            req.put("id",args.getLong("id"));
            orderPayPO.setId(args.getLong("id"));
        }
        holder.submitPay.setOnClickListener(v -> payNormal());
        return layout;
    }


    /**
     * Hides the soft keyboard, then shows a new password popup anchored at the bottom of the
     * submit button's window; each call replaces the stored popup, and the one kept is the one
     * submit() later dismisses.
     */
    private void payNormal() {
        SoftKeyboardUtils.hideKeyboard(_mActivity);
        passwordPopup = new PasswordPopup(_mActivity, new PasswordPopup.OnFinish() {
            @Override
            public void onFinish(String password) {
                req.put("pwd",password);
                orderPayPO.setPwd(password);
                submit();
            }
        });
        passwordPopup.showAtLocation(holder.submitPay, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    private void getPickerData() {
        orderPays.add(new PickerBean("线上支付剩余运费并确认到货","线上支付剩余运费并确认到货"));
        orderPays.add(new PickerBean("运费线下付清并确认到货","运费线下付清并确认到货"));
        orderPays.add(new PickerBean("供应链金融支付并确认到货","供应链金融支付并确认到货"));
    }
    /**
     * Appends one full-width, wrap-height InfoItemView row with the given title and content to
     * paidList.
     */
    private void addPaidListView(String title, String msg){
        InfoItemView itemView = new InfoItemView(_mActivity);
        itemView.setTitle(title);
        itemView.setContent(msg);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.paidList.addView(itemView,layoutParams);
    }
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        BaseActivityKit.setTopBarBack(_mActivity,"订单支付",holder.topbar);
        // Picker options are filled before initPicker runs, and the order load starts only after
        // the enter animation has finished.
        getPickerData();
        initPicker();
        loadData();
    }

    private void loadData() {
        OnHttpListener listener = new OnHttpListener() {
            @Override
            public void onComplete(String json) {
                JSONObject object;
                try {
                    object = JSONObject.parseObject(json);
                    // When StrKit.isOk rejects the response, the server message is shown and
                    // orderData keeps its earlier value.
                    if(!StrKit.isOk(object)){
                        DialogUtils.alert(_mActivity,object.getString("message"));
                        return;
                    }
                    orderData = object.getJSONObject("data").toJavaObject(OrderBean.class);
                } catch (Exception e) {
                    DialogUtils.alert(_mActivity,"数据解析错误");
                }
            }

            @Override
            public void onError(String msg) {

            }
        };

        PostSubscribe.me(this).post("/portal/order/get",req,new OnHttpSubscribe(listener,_mActivity,true));
    }

    private void initPicker() {
    }
    /**
     * EventBus delivers this on the main thread, so submit() and the dialogs it opens run on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPasswordSubscribe(KeyboardBean keyboardBean) {
        if (TAG.equals(keyboardBean.getTag())) {
            req.put("pwd",keyboardBean.getPassword());
            orderPayPO.setPwd(keyboardBean.getPassword());
            submit();
        }
    }

    private void submit() {
        OnHttpListener listener = new OnHttpListener() {
            @Override
            public void onComplete(String json) {
                JSONObject object;
                try {
                    object = JSONObject.parseObject(json);
                    if(!StrKit.isOk(object)){
                        DialogUtils.alert(_mActivity,object.getString("message"));
                        // On a failed payment, the popup or picker matching the payment type is
                        // closed, and the screen stays open.
                        if (orderPayPO.getType().equals("CASH") || orderPayPO.getType().equals("SPDBANK")) {
                            passwordPopup.dismiss();
                        }else if(orderPayPO.getType().equals("ONLINE")){
                            if(orderPaySelects.isShowing())
                                orderPaySelects.dismiss();
                        }
                        return;
                    }
                    // Cleanup and navigation wait until the user taps the success dialog; that
                    // click runs later, outside this try block.
                    DialogUtils.alert(_mActivity,"支付成功", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            if (orderPayPO.getType().equals("CASH") || orderPayPO.getType().equals("SPDBANK")) {
                                passwordPopup.dismiss();
                            }else if(orderPayPO.getType().equals("ONLINE")){
                                if(orderPaySelects.isShowing())
                                    orderPaySelects.dismiss();
                            }
                            // Tells subscribers that an order changed; the argument is the list
                            // filter label they receive.
                            EventBus.getDefault().post(new OrderSuccessBean("全部"));
                            dialog.dismiss();
                            // Only the exact string "OrderSearchFragment" pops this fragment; any
                            // other tag, or null, closes the whole activity.
                            if("OrderSearchFragment".equals(OrderPayFragment.fromTag))
                                _mActivity.onBackPressed();
                            else
                                _mActivity.finish();
                        }
                    });
                } catch (Exception e) {
                    // Covers parse errors and exceptions thrown in the failure branch.
                    DialogUtils.alert(_mActivity,"系统错误");
                }
            }

            @Override
            public void onError(String msg) {

            }
        };
        PostSubscribe.me(this).postJson("/portal/order/pay",orderPayPO, new OnHttpSubscribe(listener,_mActivity,true));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Drops the binding so the destroyed view hierarchy is no longer referenced.
        holder = null;
    }

}
