/*
 * Shows the carrier's unload confirmation screen for one order. The order id and truck number come
 * from the arguments Bundle, and the driver picks an unload time in a dimmed popup wheel picker.
 * Submitting posts the shared req map to the driver-finish endpoint, but only once the time field
 * is non-empty. After the enter animation ends, a check-location request decides whether this is a
 * network-freight order. For such an order, a successful submit also stops location reporting for
 * its shipping note before the activity closes.
 */
package com.rennelia.app.fragment.order;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.bean.DateAndTimeBean;
import com.rennelia.app.databinding.FragmentConfirmDriverUnloadingBinding;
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

// 车主确认卸货
public class ConfirmDriverUnLoadingFragment extends BaseBackFragment {
    private static final String TAG = ConfirmDriverUnLoadingFragment.class.getSimpleName();
    private FragmentConfirmDriverUnloadingBinding holder;
    /**
     * Request body for driver-finish: id is put in onCreateView, and gmt_unload is put each time a
     * time is confirmed, replacing the earlier choice.
     */
    private  Map<String, Object> req = new HashMap<>();
    /**
     * One-element array reused by stopLocationApi, which fills slot 0 with the current order's
     * shipping note before each stop call.
     */
    private ShippingNoteInfo[] shippingNoteInfos = new  ShippingNoteInfo[1];
    /**
     * These values belong to each instance. Like id and truck_no, they are kept in the arguments
     * Bundle and read from it in onCreateView.
     */
    long orderId;
    String orderNo;
    String startCode;
    String endCode;
    String fromTag;
    /**
     * Stays false until the check-location reply says otherwise, so a submit made before that
     * reply arrives takes the plain success path without stopping location.
     */
    boolean isWLHY = false;
    public ConfirmDriverUnLoadingFragment() {

    }
    /**
     * id is unboxed by putLong, so a null id throws NullPointerException here; all six values are
     * read back in onCreateView.
     */
    public static ConfirmDriverUnLoadingFragment newInstance(Long id, String truckNo,String orderNoData,String startCodeData,String endCodeData,String fromTagData) {
        Bundle args = new Bundle();
        args.putString("order_no", orderNoData);
        args.putString("start_code", startCodeData);
        args.putString("end_code", endCodeData);
        args.putString("from_tag", fromTagData);
        args.putLong("id", id);
        args.putString("truck_no", truckNo);
        ConfirmDriverUnLoadingFragment fragment = new ConfirmDriverUnLoadingFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time the fragment becomes visible, not only when it is created, so the status
        // bar colour is set again on every return.
        BaseActivityKit.setStatusBarColor((BaseActivity)_mActivity, R.color.bg5, true);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentConfirmDriverUnloadingBinding.inflate(inflater, container, false);
        LinearLayout root = holder.getRoot();
        BaseActivityKit.setTopBarBack(_mActivity, "确认卸货", holder.topbar);

        Button btnRight = holder.topbar.addLeftTextButton(StrKit.getIconString(_mActivity, R.string.icon_back), 2);
        BaseActivityKit.addGrayIcon(_mActivity, btnRight);
        // Paired with the unregister in onDestroyView; EventBus refuses to register a class with
        // no @Subscribe method, and onSelectDateAndTimeEvent supplies one.
        EventBus.getDefault().register(this);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _mActivity.onBackPressed();
            }
        });
        Bundle args = getArguments();
        if (args != null) {
            // Stored in req so driverSubmit sends the order id without reading the Bundle again.
            req.put("id", args.getLong("id"));
            holder.truckNo.setText(args.getString("truck_no"));
            orderId = args.getLong("id");
            orderNo = args.getString("order_no");
            startCode = args.getString("start_code");
            endCode = args.getString("end_code");
            fromTag = args.getString("from_tag");

        }
        holder.submitPay.setOnClickListener(view->{

            // In this code the field is written only by the picker's confirm handler, which also
            // puts gmt_unload, so a non-empty field means the request carries an unload time.
            if (holder.loadingTime.getText().toString().trim().equals("")) {
                ToastUtils.toast("卸货时间不能为空！");
                return;
            }
            driverSubmit();
        });
        holder.loadingTime.setOnClickListener(view->{

            showGmtTime();
        });
        return root;
    }
    /**
     * 结束物流位置
     */
    private void stopLocationApi() {

        ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
        shippingNoteInfo.setShippingNoteNumber(orderNo);
        // The serial number is fixed at 0000, and the subdivision codes are the start and end
        // codes passed to newInstance.
        shippingNoteInfo.setSerialNumber("0000");
        shippingNoteInfo.setStartCountrySubdivisionCode(startCode);
        shippingNoteInfo.setEndCountrySubdivisionCode(endCode);
        shippingNoteInfos[0] = shippingNoteInfo;
        // Success and failure both show the same alert and finish the activity, so a failed
        // location stop does not hold up the driver once the server has accepted the finish.
        LocationOpenApi.stop(_mActivity, shippingNoteInfos, new OnResultListener() {
            @Override
            public void onSuccess() {
                //成功时的处理
                Log.i("ssssssssssss====", "网络货运定位结束成功");
                DialogUtils.alert(_mActivity, "提交成功", (dialog, index) -> {
                    dialog.dismiss();
                    _mActivity.finish();
                });
            }
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                //失败时的处理逻辑
                Log.i("ssssssssssss====", "网络货运定位结束失败"+errorCode + errorMsg);
                DialogUtils.alert(_mActivity, "提交成功", (dialog, index) -> {
                    dialog.dismiss();
                    _mActivity.finish();
                });
            }
        });
    }
    WheelWeekMain wheelWeekMainDate;
    private String beginTime;// 时间返回格式
    private void showGmtTime(){
        Display display = ((WindowManager) _mActivity.getSystemService("window")).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // screenWidth sets the popup width below, which is 80 percent of it truncated to int: a
        // 1080 px screen gives an 864 px wide popup, as tall as its content.
        int screenWidth = metrics.widthPixels;
        final View pickerView = LayoutInflater.from(_mActivity).inflate(R.layout.show_week_popup_window, null);
        /*
         * @param view 显示的View
         * @param width PopupWindow的宽
         * @param height PopupWindow的高
         */
        final PopupWindow mPopupWindow = new PopupWindow(pickerView, (int) (screenWidth * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);// 创建PopupWindow实例
        //创建时间选择控件
        ScreenInfo screenInfo = new ScreenInfo(_mActivity);
         wheelWeekMainDate = new WheelWeekMain(pickerView,true);
        wheelWeekMainDate.screenheight = screenInfo.getHeight();
        String time = DateUtils.currentMonth().toString();
        // The calendar starts at the current time and takes the parsed time string only when
        // JudgeDate accepts it; a parse exception leaves the current time in place.
        Calendar calendar = Calendar.getInstance();
        if (JudgeDate.isDate(time, "yyyy-MM-DD")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //时间选择
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);
        // The wheel opens at the calendar's date and time; month is passed zero-based, as Calendar
        // returns it.
        wheelWeekMainDate.initDateTimePicker(year, month, day, hour, minute);
        mPopupWindow.setAnimationStyle(R.style.QMUI_Dialog);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());// 点击外部popueWindow消失
        mPopupWindow.showAtLocation(holder.loadingTime, Gravity.CENTER, 0, 0);
        mPopupWindow.setOnDismissListener(new poponDismissListener());
        // The window is dimmed to 60 percent while the popup is open; poponDismissListener
        // restores full opacity however the popup closes, including outside taps.
        backgroundAlpha(0.6f);
        TextView textView_00 = (TextView) pickerView.findViewById(R.id.tv_cancle);
        TextView textView_01 = (TextView) pickerView.findViewById(R.id.tv_ensure);
        TextView tvPopTitle = (TextView) pickerView.findViewById(R.id.tv_pop_title);
        tvPopTitle.setText("选择卸货时间");
        textView_00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mPopupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        textView_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                beginTime = wheelWeekMainDate.getTime().toString();
                // afterDate must be at least 22 characters long: characters 0–9 and 16–21 are
                // joined for display, and ":00" is appended as the seconds sent in gmt_unload.
                String afterDate = DateUtils.formateStringH(beginTime, "yyyy-MM-dd HH:mm");
                String subStart = afterDate.substring(0, 10);
                String subEnd = afterDate.substring(16, 22);
                holder.loadingTime.setText(subStart + subEnd);
                 req.put("gmt_unload",subStart + subEnd+":00");
                mPopupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Restores window opacity on every dismissal, covering outside taps that skip the cancel and
     * confirm handlers.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }
    /**
     * 设置屏幕透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not just this fragment's views, so it
        // must be set back to 1 when the popup closes.
        WindowManager.LayoutParams lp = _mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        _mActivity.getWindow().setAttributes(lp);
    }
    // 通知承运完成提交
    private void driverSubmit() {
        PostSubscribe.me(this).post("/portal/order/driver-finish", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                JSONObject json = JSONObject.parseObject(result);
                // After an accepted finish, a network-freight order goes through stopLocationApi,
                // which always finishes the activity. Other orders go back when fromTag is
                // OrderSearchFragment and finish the activity otherwise.
                if (StrKit.isOk(json)) {
                    if(isWLHY){
                        stopLocationApi();
                    }else {
                        DialogUtils.alert(_mActivity, "提交成功", (dialog, index) -> {
                            dialog.dismiss();
                            if("OrderSearchFragment".equals(fromTag)){
                                _mActivity.onBackPressed();
                            }else{
                                _mActivity.finish();
                            }
                        });
                    }

                } else {
                    // On a rejected submit the server's message is shown and the screen stays
                    // open, so the driver can submit again.
                    DialogUtils.alert(_mActivity, json.getString("message"));
                }

            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toast(errorMsg);
            }
        }, _mActivity, true));
    }
    // 判断是否为网络货运订单
    private void getWLHYData(){

        // Posts only order_id. A successful response marks the order as network-freight, any other
        // response clears the flag, and a parse error leaves it unchanged.
        PostSubscribe.me(this).post("/portal/order/check-location", Kv.by("order_id", orderId), new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject json = JSONObject.parseObject(result);
                    if (StrKit.isOk(json)) {
                        isWLHY = true;
                    } else {
                        isWLHY = false;
                    }

                } catch (Exception e) {
                    ToastUtils.toast("解析错误");
                }

            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toast(errorMsg);
            }
        }, _mActivity, true));

    }
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The check starts once the enter animation has finished, so the request is sent only
        // after the fragment is on screen.
        getWLHYData();

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding together with the view hierarchy it references.
        holder = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives DateAndTimeBean posts on the main thread between registration in onCreateView and
     * unregistration in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectDateAndTimeEvent(DateAndTimeBean dateAndTimeBean){

    }
}
