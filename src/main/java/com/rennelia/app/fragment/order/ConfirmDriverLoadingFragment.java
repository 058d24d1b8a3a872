/*
 * Drives a screen where a driver confirms that an order has been loaded. It collects a truck plate
 * through a popup plate keyboard and a loading time through a wheel-picker popup, then posts both,
 * with the order and payee ids, to the confirm-load endpoint. The map req is the request body:
 * argument handling, the keyboard listener and the time picker each write into it before submit
 * reads it. After the enter animation, a check-location request sets isWLHY. A successful confirm
 * then either starts LocationOpenApi with a one-entry shipping note array or shows the success
 * dialog and leaves the screen.
 */
package com.rennelia.app.fragment.order;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.bean.DateAndTimeBean;
import com.rennelia.app.databinding.FragmentConfirmDriverLoadingBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.wheel.DateUtils;
import com.rennelia.app.fragment.wheel.JudgeDate;
import com.rennelia.app.fragment.wheel.ScreenInfo;
import com.rennelia.app.fragment.wheel.WheelWeekMain;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmDriverLoadingFragment extends BaseBackFragment {

    private FragmentConfirmDriverLoadingBinding holder;
    private static final String TAG = "ConfirmDriverLoadingFragment";
    /**
     * These are per instance and are read from the arguments Bundle in onCreateView. The upload
     * and post-submit navigation read them from here.
     */
    String orderNo, startCode,endCode,fromTag;
    long orderId;
    private String beginTime;
    private WheelWeekMain wheelWeekMainDate;
    /**
     * Request body built up across the screen: id and payee_id from arguments, truck_no from
     * arguments or the keyboard, gmt_shipment from the time picker. Submit sends it as it stands
     * at that moment.
     */
    private Map<String, Object> req = new HashMap<>();
    /**
     * Single-slot array handed to LocationOpenApi.start; startLocationApi overwrites slot 0 on
     * each call.
     */
    ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[1];
    /**
     * Stays false until the check-location response arrives and reports success. A submit that
     * completes before then takes the plain success-dialog path.
     */
    boolean isWLHY = false;

    private PopupKeyboard mPopupKeyboard;

    /**
     * Packs every value into the arguments Bundle under the keys onCreateView reads back. id is a
     * boxed Long unboxed by putLong, so a null id throws NullPointerException here.
     */
    public static ConfirmDriverLoadingFragment newInstance(Long id, long payee_id,
                                                           String truck_no, String order, String startCode,String endCode,String Tag) {
        Bundle args = new Bundle();
        args.putLong("id", id);
        args.putLong("payee_id", payee_id);
        args.putString("truck_no", truck_no);
        args.putString("order_no", order);
        args.putString("start_code", startCode);
        args.putString("end_code", endCode);
        args.putString("from_tag", Tag);

        ConfirmDriverLoadingFragment fragment = new ConfirmDriverLoadingFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Runs each time the fragment becomes visible, so the status bar colour is reapplied after
     * returning from another fragment.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, R.color.bg5, true);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentConfirmDriverLoadingBinding.inflate(inflater, container, false);

        BaseActivityKit.setTopBarBack(_mActivity, "确认装货", holder.topbar);
        Button btnBack = holder.topbar.addLeftTextButton(StrKit.getIconString(_mActivity, R.string.icon_back), 2);
        BaseActivityKit.addGrayIcon(_mActivity, btnBack);
        // Paired with the unregister in onDestroyView. EventBus rejects registering a class with
        // no @Subscribe method, and this class has one at its end.
        EventBus.getDefault().register(this);
        // Hides the plate keyboard before navigating back so it does not stay attached to the
        // activity.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupKeyboard.dismiss(_mActivity);
                _mActivity.onBackPressed();
            }
        });


        // Both id and payee_id are copied into req here, so the confirm request carries them
        // without further work.
        Bundle bundle = getArguments();
        if(null != bundle){
            req.put("id", bundle.getLong("id"));
            req.put("payee_id", bundle.getLong("payee_id"));
            orderId = bundle.getLong("id");
            orderNo = bundle.getString("order_no");
            startCode = bundle.getString("start_code");
            endCode = bundle.getString("end_code");
            fromTag = bundle.getString("from_tag");
        }
        // A preset plate equal to this literal is treated as no plate: req gets no truck_no and
        // the input stays empty, so the driver must type one before submit passes.
        if(bundle.getString("truck_no")!=null){
            if(!bundle.getString("truck_no").equals("鲁B88888")){
                req.put("truck_no", bundle.getString("truck_no"));
                holder.truckNo.updateNumber(bundle.getString("truck_no"));
            }
        }



        // Validation order: plate first, then loading time. Only when both are non-empty is the
        // request sent, so an empty plate shows the plate message even if the time is also empty.
        holder.submitPay.setOnClickListener((v)->{
            if(req.get("truck_no")!=null&&!req.get("truck_no").equals("")){
                if(holder.loadingTime.getText().toString().trim().equals("")){
                    ToastUtils.toast("装货时间不能为空！");
                }else {
                    driverLoading();
                }
            }else {
                ToastUtils.toast("车牌号不能为空！");
            }
        });



        mPopupKeyboard = new PopupKeyboard(_mActivity);
        // 附着到 ParkingNumberEditText
        mPopupKeyboard.attach(holder.truckNo, _mActivity);
        // Passing false keeps the OK key visible, giving the driver a way to trigger onCompleted.
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(false);
        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(String number, boolean isCompleted) {
                // An incomplete plate removes truck_no from req, so a partly edited plate makes
                // submit fail the plate check rather than sending a stale value.
                if (isCompleted) {
                    req.put("truck_no", number);
                    mPopupKeyboard.dismiss(_mActivity);
                } else {
                    req.remove("truck_no");
                }
            }

            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                req.put("truck_no", number);
                mPopupKeyboard.dismiss(_mActivity);
            }
        });
        holder.loadingTime.setOnClickListener(v -> {
            showGmtTime();
        });


        return holder.getRoot();
    }

    /**
     * 显示装货时间选择窗口
     */
    private void showGmtTime() {
        // Builds a centred picker popup whose width is 80% of the screen width. For example, a
        // 1080 px wide display gives (int)(1080 * 0.8) = 864 px.
        WindowManager wm = (WindowManager) _mActivity.getSystemService(_mActivity.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int weith = outMetrics.widthPixels;
        View outerView = LayoutInflater.from(_mActivity).inflate(R.layout.show_week_popup_window, null);
        PopupWindow popupWindow = new PopupWindow(outerView, (int) (weith * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);

        ScreenInfo screenInfo = new ScreenInfo(_mActivity);
        wheelWeekMainDate = new WheelWeekMain(outerView, true);
        wheelWeekMainDate.screenheight = screenInfo.getHeight();
        // The calendar starts at the current time. It is moved to the DateUtils value only when
        // that string passes JudgeDate with the pattern shown and Date can parse it; a parse
        // exception is printed and the current time kept.
        String time = DateUtils.currentMonth().toString();

        Calendar calendar = Calendar.getInstance();
        if (JudgeDate.isDate(time, "yyyy-MM-DD")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Calendar.MONTH is zero-based, so January is passed as 0.
        wheelWeekMainDate.initDateTimePicker(year, month, day, hour, minute);
        //点击外面popWindow 消失
        popupWindow.setAnimationStyle(R.style.QMUI_Dialog);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A non-null background together with focusable is what lets PopupWindow close on an
        // outside touch.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(holder.loadingTime, Gravity.CENTER, 0, 0);
        //popupWindow在弹窗的时候背景半透明
        popupWindow.setOnDismissListener(new poponDismissListener());
        // Dims the activity window while the popup is open. Every dismissal path sets the alpha
        // back to 1.
        backgroundAlpha(0.6f);

        TextView btn_cancle = (TextView) outerView.findViewById(R.id.tv_cancle);
        TextView btn_ensure = (TextView) outerView.findViewById(R.id.tv_ensure);
        TextView tv_pop_title = (TextView) outerView.findViewById(R.id.tv_pop_title);
        tv_pop_title.setText("选择装货时间");
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        btn_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts the picker value with DateUtils and keeps two pieces of the formatted
                // string: characters 0 to 9 and characters 16 to 21. The formatted string must be
                // at least 22 characters long, or substring throws.
                beginTime = wheelWeekMainDate.getTime().toString();
                String strTime = DateUtils.formateStringH(beginTime, "yyyy-MM-dd HH:mm");
                holder.loadingTime.setText(strTime.substring(0, 10) + strTime.substring(16, 22));
                // The shown text and the sent value share the same pieces; the request adds ":00"
                // as a seconds field.
                req.put("gmt_shipment", strTime.substring(0, 10) + strTime.substring(16, 22) + ":00");
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
    }
    //设置屏幕透明度
    public void backgroundAlpha(float bgAlpha) {
        // Sets the activity window's alpha, where 1 is fully opaque.
        WindowManager.LayoutParams lp = _mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        _mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Restores full window opacity on any dismissal, including an outside touch that bypasses the
     * cancel and ensure buttons.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Posts req to the confirm-load endpoint. A body that StrKit.isOk accepts counts as success;
     * otherwise the body's message field is shown, and any parse or handling exception shows a
     * generic error alert.
     */
    private void driverLoading(){
        PostSubscribe.me(this).post(
                "/portal/order/confirm-load",
                req,
                new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String data) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(data);
                            if(StrKit.isOk(jsonObject)) {

                                // isWLHY is read here at response time, so the result of the
                                // earlier check-location call decides which success path runs.
                                if (isWLHY) {
                                    startLocationApi();
                                }else {
                                    DialogUtils.alert(_mActivity,"提交成功", new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            dialog.dismiss();
                                            mPopupKeyboard.dismiss(_mActivity);
                                            // fromTag is compared by calling equals on it, so it
                                            // must be non-null here. Coming from the named search
                                            // fragment pops back one level; any other tag finishes
                                            // the whole activity.
                                            if(fromTag.equals("OrderSearchFragment")) {
                                                _mActivity.onBackPressed();
                                            }else{
                                                _mActivity.finish();
                                            }
                                        }
                                    });
                                }

                            } else {
                                DialogUtils.alert(_mActivity, jsonObject.getString("message"));
                            }
                        } catch (Exception e){
                            DialogUtils.alert(_mActivity,"系统错误");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Transport errors only toast the message; the screen stays open so the
                        // driver can submit again.
                        ToastUtils.toast(msg);
                    }
                }, _mActivity, true));


    }
    /**
     * Called once after the enter animation. It asks the server whether this order needs location
     * reporting and stores the answer in isWLHY; a parse failure toasts and leaves the flag
     * unchanged.
     */
    private void getWLHYData(){
        PostSubscribe.me(this).post(
                "/portal/order/check-location",
                Kv.by("order_id",orderId),
                new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String data) {

                        try {
                            JSONObject obj = JSONObject.parseObject(data);
                            if (StrKit.isOk(obj)) {

                                isWLHY = true;
                            } else {
                                isWLHY = false;
                            }
                        } catch (Exception e) {
                            ToastUtils.toast("解析错误");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.toast(msg);
                    }
                }, _mActivity, true));
    }

    /**
     * Fills one shipping note from the order number and the start and end codes taken from the
     * arguments, then starts the location SDK with it.
     */
    private void startLocationApi() {

        ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
        shippingNoteInfo.setShippingNoteNumber(orderNo);
        shippingNoteInfo.setSerialNumber("0000");
        shippingNoteInfo.setStartCountrySubdivisionCode(startCode);
        shippingNoteInfo.setEndCountrySubdivisionCode(endCode);

        shippingNoteInfos[0] = shippingNoteInfo;
        // Both onSuccess and onFailure show the same success dialog and finish the activity,
        // because the order is already confirmed on the server when this runs. Only the log line
        // differs.
        LocationOpenApi.start(_mActivity, shippingNoteInfos, new OnResultListener() {
            @Override
            public void onSuccess() {
                Log.i("ssssssssssss====","网络货运定位启动成功");
                DialogUtils.alert(_mActivity,"提交成功", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        mPopupKeyboard.dismiss(_mActivity);
                        _mActivity.finish();
                    }
                });

            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                Log.i("ssssssssssss====","网络货运定位启动失败"+errCode+errMsg);
                DialogUtils.alert(_mActivity,"提交成功", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        mPopupKeyboard.dismiss(_mActivity);
                        _mActivity.finish();
                    }
                });
            }
        });

    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        // Starting the check here, not in onCreateView, delays the request until the transition
        // finishes.
        getWLHYData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
        // Must run for every registration made in onCreateView, or EventBus keeps a reference to
        // this fragment after its view is gone.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Receives DateAndTimeBean events on the main thread and ignores them. Its presence satisfies
     * EventBus's need for a subscriber method during register.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectDateAndTimeEvent(DateAndTimeBean event) {

    }
}
