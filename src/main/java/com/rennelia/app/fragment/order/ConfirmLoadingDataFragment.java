/*
 * A form screen for a driver to confirm an order's truck plate and choose loading and unloading
 * times, then send them to the server. newInstance serializes the order into the arguments, and
 * onCreateView parses it back, shows its route, cargo and contact, and seeds the shared req map
 * with the order id and plate. The plate keyboard and the two time pickers write their results
 * into req. The submit button checks that the plate and both times are filled before driverLoading
 * posts req. EventBus registration in onCreateView is paired with unregistration in onDestroyView.
 */
package com.rennelia.app.fragment.order;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.bean.DateAndTimeBean;
import com.rennelia.app.bean.OrderSimpleBean;
import com.rennelia.app.databinding.FragmentConfirmLoadingDataBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.wheel.DateUtils;
import com.rennelia.app.fragment.wheel.JudgeDate;
import com.rennelia.app.fragment.wheel.ScreenInfo;
import com.rennelia.app.fragment.wheel.WheelWeekMain;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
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

public class ConfirmLoadingDataFragment extends BaseBackFragment {

    private static final String TAG = "ConfirmLoadingDataFragment";
    /**
     * Request body built up while the screen is open: id and truck_no from the order, truck_no
     * replaced by completed keyboard input, and start_time or end_time added by the picker's
     * confirm button.
     */
    private Map<String, Object> req = new HashMap<String, Object>();
    private FragmentConfirmLoadingDataBinding holder;
    private PopupKeyboard mPopupKeyboard;
    static String fromTag;
    private OrderSimpleBean mOrderSimpleBean;
    /**
     * Holds the picker of the most recently opened popup; that popup's confirm button reads the
     * time from this field.
     */
    private WheelWeekMain wheelWeekMainDate;
    /**
     * Raw picker string from the last confirm, whether it was for loading or unloading.
     */
    private String beginTime;

    /**
     * Empty until onCreateView loads the arrow icon string, which is placed between the start and
     * end areas in the title.
     */
    private String arrow="";
    /**
     * The tag is kept in a static field, so a later call replaces it for every instance. The order
     * goes into the arguments bundle, and onCreateView reads this instance's own order from there.
     */
    public static ConfirmLoadingDataFragment newInstance(String tag, OrderSimpleBean orderSimpleBean) {
        fromTag = tag;
        Bundle args = new Bundle();
        args.putString("order", JSONObject.toJSONString(orderSimpleBean));
        ConfirmLoadingDataFragment fragment = new ConfirmLoadingDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time this fragment becomes visible again, such as on return from another
        // screen, so the status bar color is reapplied.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, R.color.bg5, true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentConfirmLoadingDataBinding.inflate(inflater, container, false);
        holder.getRoot();
        // getArguments must hold the "order" entry, so the fragment has to be created through
        // newInstance.
        mOrderSimpleBean = JSONObject.parseObject(getArguments().getString("order"), OrderSimpleBean.class);

        arrow = _mActivity.getResources().getString(R.string.icon_arrow);
        BaseActivityKit.setTopBarBack(this._mActivity, "上传信息", holder.topbar);
        // Must be balanced by the unregister in onDestroyView; registering an object that is
        // already registered makes EventBus throw.
        EventBus.getDefault().register(this);

        Button btnLeft = holder.topbar.addLeftTextButton(StrKit.getIconString(_mActivity, R.string.icon_back), 2);
        BaseActivityKit.addGrayIcon(_mActivity, btnLeft);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the plate keyboard popup before leaving, so it does not stay on screen
                // over the previous page.
                mPopupKeyboard.dismiss(_mActivity);
                _mActivity.onBackPressed();
            }
        });

        // Seeds truck_no with the order's plate, so submitting works even if the driver never
        // edits it.
        req.put("id", mOrderSimpleBean.getOrderId());
        req.put("truck_no", mOrderSimpleBean.getTruckNo());
        holder.truckNo.updateNumber(mOrderSimpleBean.getTruckNo());

        holder.tvName.setTypeface(BaseApplication.getFont());
        holder.tvName.getPaint().setFakeBoldText(true);

        holder.tvName.setText(mOrderSimpleBean.getStartArea() + arrow + mOrderSimpleBean.getEndArea());
        holder.tvMsg.setText(mOrderSimpleBean.getCargoText());
        holder.tvUserInfo.setText(mOrderSimpleBean.getUserName() + " / " + mOrderSimpleBean.getUserPhone());


        holder.submitPay.setOnClickListener(v -> {
            // Checks the plate held in req rather than any view text, so it sees the last
            // completed keyboard entry or the order's original plate.
            if (req.get("truck_no").equals("")){
                ToastUtils.toast("车牌号不能为空！");
                return;
            }
            // Both time fields get text only from the picker's confirm button, which writes
            // start_time or end_time into req at the same moment.
            if (holder.loadingTime.getText().toString().trim().equals("")){
                ToastUtils.toast("装货时间不能为空！");
                return;
            }
            if (holder.unLoadingTime.getText().toString().trim().equals("")){
                ToastUtils.toast("卸货时间不能为空！");
                return;
            }
            driverLoading();
        });

        // The back and submit listeners use mPopupKeyboard, but they can only run after
        // onCreateView returns, by which point this field is set.
        mPopupKeyboard = new PopupKeyboard(_mActivity);
        // 附加到Activity
        mPopupKeyboard.attach(holder.truckNo, _mActivity);
        // 不隐藏确定键
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(false);
        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(String number, boolean isCompleted) {
                // Partial input is ignored, so req keeps the previous plate until the keyboard
                // reports the number as complete.
                if (isCompleted) {
                    req.put("truck_no", number);
                    mPopupKeyboard.dismiss(_mActivity);
                }
            }

            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                // Pressing the OK key, which setHideOKKey(false) keeps visible, stores the number
                // and closes the keyboard.
                req.put("truck_no", number);
                mPopupKeyboard.dismiss(_mActivity);
            }
        });

        // Both the time field and its label open the same picker; the tag chooses the title and
        // which req key gets the result.
        holder.loadingTime.setOnClickListener(v -> showGmtTime("load"));

        holder.tvStartTime.setOnClickListener(v -> showGmtTime("load"));

        holder.unLoadingTime.setOnClickListener(v -> showGmtTime("unload"));

        holder.tvEndTime.setOnClickListener(v -> showGmtTime("unload"));
        return holder.getRoot();
    }

    /**
     * Opens a centered date-time wheel popup. Its width is 80% of the screen, so a 1080 px screen
     * gives 864 px. The wheel starts at the current time and the window behind it is dimmed.
     * Confirm writes the chosen time to the view and to req for the given tag.
     */
    private void showGmtTime(String tag){
        WindowManager manager = (WindowManager) _mActivity.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();

        // 获取屏幕的宽和高
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.show_week_popup_window, null);

        final PopupWindow popupWindow = new PopupWindow(view, (int) (screenWidth * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);

        ScreenInfo screenInfo = new ScreenInfo(_mActivity);
        wheelWeekMainDate = new WheelWeekMain(view, true);
        wheelWeekMainDate.screenheight = screenInfo.getHeight();
        String time = DateUtils.currentMonth().toString();
        Calendar calendar = Calendar.getInstance();
        // The string is parsed with the Date(String) constructor only when JudgeDate accepts it.
        // If it is rejected, or parsing throws, the calendar keeps the current time from
        // getInstance.
        if (JudgeDate.isDate(time, "yyyy-MM-DD")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0) and is passed to initDateTimePicker without
        // adjustment.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);
        wheelWeekMainDate.initDateTimePicker(year, month, day, h, m);
        // 设置popWindow的显示和消失动画
        popupWindow.setAnimationStyle(R.style.QMUI_Dialog);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Setting a background, together with focusable, lets an outside touch or the back key
        // close the popup, which fires poponDismissListener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 居中显示
        popupWindow.showAtLocation(holder.loadingTime, Gravity.CENTER, 0, 0);
        // 设置背景颜色变暗
        popupWindow.setOnDismissListener(new poponDismissListener());
        // Dims the whole window to 60% opacity; cancel, confirm and the dismiss listener each set
        // it back to 1.
        backgroundAlpha(0.6f);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        TextView tv_ensure = view.findViewById(R.id.tv_ensure);
        TextView tv_pop_title = view.findViewById(R.id.tv_pop_title);

        if (tag.equals("load")){
            tv_pop_title.setText("选择装货时间");
        }else if (tag.equals("unload")){
            tv_pop_title.setText("选择卸货时间");
        }
        // 取消按钮
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 销毁弹出框
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        //确定按钮
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beginTime = wheelWeekMainDate.getTime().toString();
                String info = DateUtils.formateStringH(beginTime, "yyyy-MM-dd HH:mm");
                if (tag.equals("load")){
                    // The shown text is characters 0–9 plus 16–21 of the formatted string. req
                    // gets the same text with ":00" added, so info must be at least 22 characters
                    // long or substring throws.
                    holder.loadingTime.setText(info.substring(0,10)+info.substring(16, 22));
                    req.put("start_time",info.substring(0,10)+info.substring(16, 22) + ":00");
                    holder.tvStartTime.setVisibility(View.VISIBLE);
                }else if (tag.equals("unload")){
                    holder.unLoadingTime.setText(info.substring(0,10)+info.substring(16, 22));
                    req.put("end_time",info.substring(0,10)+info.substring(16, 22) + ":00");
                    holder.tvEndTime.setVisibility(View.VISIBLE);
                }
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not just this fragment's view; 1f is
        // fully opaque.
        WindowManager.LayoutParams lp = _mActivity.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        _mActivity.getWindow().setAttributes(lp);
    }


    /**
     * Posts req to the upload endpoint. A reply that StrKit.isOk rejects shows the server's
     * message. An accepted reply shows a success dialog whose button closes the keyboard and
     * navigates back. A reply that cannot be parsed shows a generic error, and a failed request
     * shows a retry message.
     */
    private void driverLoading() {
        PostSubscribe.me(this).post("/portal/order/szwl-upload", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String data) {
                try {
                    JSONObject ret = JSONObject.parseObject(data);
                    if (!StrKit.isOk(ret)) {
                        DialogUtils.alert(_mActivity, ret.getString("message"));
                    }else {
                        DialogUtils.alert(_mActivity, "提交成功", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                mPopupKeyboard.dismiss(_mActivity);
                                _mActivity.onBackPressed();
                            }
                        });
                    }
                } catch (Exception ex) {
                    DialogUtils.alert(_mActivity, "系统错误");
                }
            }

            @Override
            public void onError(String data) {
                DialogUtils.alert(_mActivity, "提交失败，请稍后重试");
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
        // Drops the binding so the destroyed view tree is not kept alive by this fragment, then
        // stops event delivery.
        holder = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectDateAndTimeEvent(DateAndTimeBean entity) {

    }

    /**
     * Restores full window opacity however the popup closes, including an outside touch where
     * neither button is pressed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
