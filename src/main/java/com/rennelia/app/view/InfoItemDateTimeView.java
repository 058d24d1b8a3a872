/*
 * A form row where the user picks a date and time for an order form field. Tapping the content
 * text, or calling focus(), opens a centered popup with a wheel picker set to the current time.
 * The activity window is dimmed while the popup is open. Confirming writes the picked value into
 * the row and, when a form bean was supplied, reports it to the submit activity under the bean's
 * name. isEmpty() and message() work as a pair: isEmpty() records the warning text that message()
 * later returns.
 */
package com.rennelia.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rennelia.app.R;
import com.rennelia.app.activity.OrderMachineSubmitActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.OrderFormItemsBean;
import com.rennelia.app.fragment.wheel.DateUtils;
import com.rennelia.app.fragment.wheel.JudgeDate;
import com.rennelia.app.fragment.wheel.ScreenInfo;
import com.rennelia.app.fragment.wheel.WheelWeekMain;

import java.util.Calendar;
import java.util.Date;

/**
 * 选择日期时间的组件
 */

public class InfoItemDateTimeView extends InfoItemBaseView {
    private TextView mTitle;
    private TextView mContent;
    private LinearLayout mButton;

    /**
     * Stays null until isEmpty() first finds the row empty, and message() returns it as is, so
     * callers should run isEmpty() before message().
     */
    private String msgTitle = null;
    /**
     * Prefix of the empty warning. Only setTitle() fills it, so without that call the warning is
     * just the suffix.
     */
    String baseTitle = "";

    /**
     * Replaced on every showDataAndTime() call, so the confirm handler reads the picker of the
     * popup opened last.
     */
    private WheelWeekMain wheelWeekMainDate;
    private OrderMachineSubmitActivity mContext;
    /**
     * Set only by the bean constructor. When it is null, the popup keeps its layout title and
     * confirming reports nothing to the activity.
     */
    OrderFormItemsBean formBean;

    /**
     * 读取R.styleable.InfoItemView下的属性
     */
    public InfoItemDateTimeView(OrderMachineSubmitActivity context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        // Index 1 is read as the title and index 0 as the content. With null attrs no values are
        // defined, so both texts are set to null and show empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InfoItemView);
        String title = a.getString(1);
        String content =a.getString(0);
        a.recycle();
        mTitle.setText(title);
        mContent.setText(content);
    }
    public InfoItemDateTimeView(OrderMachineSubmitActivity context, OrderFormItemsBean formBean) {
        // Delegates with null attributes, then keeps the bean that ties this row to a named field
        // in the activity.
        this(context, (AttributeSet) null, 0);
        this.mContext = context;
        this.formBean = formBean;
    }
    public InfoItemDateTimeView(OrderMachineSubmitActivity context, String title, String content) {
        this(context, (AttributeSet) null, 0);
        mTitle.setText(title);
        // Sets a hint, not text, so the row still counts as empty for isEmpty().
        mContent.setHint(content);
    }
    public InfoItemDateTimeView(OrderMachineSubmitActivity context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setTitle(String title) {
        baseTitle = title;
        mTitle.setText(title);
    }

    public void setContent(String content) {
        mContent.setHint(content);
    }
    public void setContentTextColor(int color) {
        // color is a color resource id, resolved through this view's context before use.
        mContent.setTextColor(ContextCompat.getColor(getContext(),color));
    }

    private void init(OrderMachineSubmitActivity context) {
        mContext = context;
        // Inflates with attachToRoot true, so the layout's children become children of this view
        // and the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_info_clickable, this, true);

        mTitle = findViewById(R.id.tv_title);
        mContent = findViewById(R.id.tv_content);
        mContent.setTextColor(BaseConstant.THEME_COLOR);
        mContent.setHintTextColor(BaseConstant.THEME_COLOR);

        mContent.setOnClickListener(v-> showDataAndTime());
    }

    @Override
    public String message() {
        return msgTitle;
    }

    @Override
    public void focus() {
        showDataAndTime();
    }

    @Override
    public boolean isEmpty() {
        // Trims before measuring, so text of only spaces counts as empty; a hint is not text and
        // never counts as filled.
        if (mContent.getText().toString().trim().length() == 0) {
            this.msgTitle = baseTitle + "不能为空";
            return true;
        }
        return false;
    }

    public LinearLayout getButton() {
        return mButton;
    }


    public void showDataAndTime() {

        Display display = ((WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int screnWidth = dm.widthPixels;
        View popupInfoWeek = LayoutInflater.from(mContext).inflate(
                R.layout.show_week_popup_window, null);
        // The popup width is 80% of the screen width, truncated to int; for example, 1080 px wide
        // gives 864 px.
        PopupWindow mPopupWindow = new PopupWindow(popupInfoWeek, (int) (screnWidth * 0.80),
                ViewGroup.LayoutParams.WRAP_CONTENT);


        final OrderMachineSubmitActivity mMainActivity = mContext;
        ScreenInfo screenInfoDate = new ScreenInfo(mMainActivity);
        wheelWeekMainDate = new WheelWeekMain(popupInfoWeek, true);
        wheelWeekMainDate.screenheight = screenInfoDate.getHeight();
        String time = DateUtils.currentMonth().toString();
        Calendar calendar = Calendar.getInstance();
        // The calendar starts at the current time and moves to the parsed string only when
        // JudgeDate accepts it. If parsing throws, the stack trace is printed and the current time
        // stays.
        if (JudgeDate.isDate(time, "yyyy-MM-DD")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based (January is 0), and the value is passed to the picker
        // unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        //初始化时间选择
        wheelWeekMainDate.initDateTimePicker(year, month, day, hour, minute);

        mPopupWindow.setAnimationStyle(R.style.QMUI_Dialog);

        mPopupWindow.setTouchable(true);
        // Being focusable lets the popup take the back key, which dismisses it without going
        // through either button.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mPopupWindow.showAtLocation(mContent, Gravity.CENTER, 0, 0);
        // The dismiss listener restores full window opacity for dismissals that bypass the cancel
        // and confirm buttons.
        mPopupWindow.setOnDismissListener(new poponDismissListener());
        // Dims the whole activity window to 60% opacity while the popup is shown.
        backgroundAlpha(0.6f);
        TextView tv_cancle = popupInfoWeek.findViewById(R.id.tv_cancle);
        TextView tv_ensure = popupInfoWeek.findViewById(R.id.tv_ensure);
        TextView tvPopTitle = popupInfoWeek.findViewById(R.id.tv_pop_title);

        if (formBean != null) {
            // Uses the field's placeholder as the popup title.
            tvPopTitle.setText(formBean.getPlaceholder());
        }

        tv_cancle.setOnClickListener(new OnClickListener() {//取消事件

            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });

        tv_ensure.setOnClickListener(new OnClickListener() {//确认事件
            @Override
            public void onClick(View v) {
                // This local shadows the outer time and holds the wheel's current selection.
                String time = wheelWeekMainDate.getTime().toString();
                String sysdate = DateUtils.formateStringH(time, "yyyy-MM-dd HH:mm");
                // Shows characters 0–9 and 16–21 of the formatted string. The value sent to the
                // activity is the same text with ":00" appended.
                mContent.setText(sysdate.substring(0, 10) + sysdate.substring(16, 22));
                mPopupWindow.dismiss();
                backgroundAlpha(1f);
                if (formBean != null) {
                    mContext.putDateTime(formBean.getName(),sysdate.substring(0, 10)+sysdate.substring(16, 22)+":00");
                }
            }
        });
    }
    /**
     * 设置添加屏幕的背景透明度0.0-1.0
     *
     * @param bgAlpha
     */

    public void backgroundAlpha(float bgAlpha)
    {
        // Changes the alpha of the activity's window attributes, not of this view; 1f restores
        // full opacity.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }
    /**
     * Attached to each popup so that any dismissal resets the dimming.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

}
