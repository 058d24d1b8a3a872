/*
 * Lets the user pick a loading or unloading date and time and sends the choice back over EventBus.
 * newInstance stores the caller's tag and the "load" or "unload" kind in static fields, and the
 * kind picks the top bar title. initData sets both pickers to the current moment in 24-hour mode.
 * The "确定" button formats the pickers as "yyyy-MM-dd HH:mm", posts a DateAndTimeBean carrying tag,
 * time and kind, and goes back.
 */
package com.rennelia.app.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.bean.DateAndTimeBean;
import com.rennelia.app.databinding.FragmentDateAndTimeBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.kit.StrKit;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectDateAndTimeFragment extends BaseBackFragment {

    private static final String TAG = "SelectDateAndTimeFragment";
    DatePicker datePicker;
    TimePicker timePicker;
    private FragmentDateAndTimeBinding holder;
    private Map<String, Object> req = new HashMap<>();
    Button rightTextButton;
    /**
     * Both statics are set only by newInstance, and the last call wins; the bundle passed to the
     * fragment is empty, so these fields are the only source of the tag and the kind.
     */
    static String fromTag;
    static String fromWitch;
    String nowTime = "";


    public static SelectDateAndTimeFragment newInstance(String tag, String from) {
        fromTag = tag;
        fromWitch = from;
        Bundle bundle = new Bundle();
        SelectDateAndTimeFragment fragment = new SelectDateAndTimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, R.color.bg5, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentDateAndTimeBinding.inflate(inflater, container, false);
        LinearLayout root = holder.getRoot();
        // A kind other than "load" or "unload" leaves the title unset by this method.
        if (fromWitch.equals("load")) {
            BaseActivityKit.setTopBarBack(_mActivity, "选择装货时间", holder.topbar);
        } else if (fromWitch.equals("unload")) {
            BaseActivityKit.setTopBarBack(_mActivity, "选择卸货时间", holder.topbar);
        }
        EventBus.getDefault().register(this);

        Button leftTextButton = holder.topbar.addLeftTextButton(StrKit.getIconString(_mActivity, R.string.icon_back), 2);
        BaseActivityKit.addGrayIcon(_mActivity, leftTextButton);
        leftTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });

        // Must run before the confirm button can be tapped, because it assigns the datePicker and
        // timePicker fields that the click handler reads.
        initData();



        rightTextButton = holder.topbar.addRightTextButton("确定", 2);
        rightTextButton.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
        rightTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer sb = new StringBuffer();
                // DatePicker months count from 0, hence the +1; month index 0 with day 5 formats
                // as "01-05".
                sb.append(String.format("%d-%02d-%02d",
                        datePicker.getYear(),
                        (datePicker.getMonth() + 1),
                        datePicker.getDayOfMonth())).append(" ")
                        .append(timePicker.getCurrentHour() < 10 ? ("0" + timePicker.getCurrentHour()) : timePicker.getCurrentHour()).append(":")
                        .append(timePicker.getCurrentMinute() < 10 ? ("0" + timePicker.getCurrentMinute()) : timePicker.getCurrentMinute());
                nowTime = sb.toString();
                DateAndTimeBean bean = new DateAndTimeBean();
                bean.setTag(fromTag);
                bean.setTime(nowTime);
                bean.setFromWhich(fromWitch);
                // The event is posted before onBackPressed, so subscribers get the time while this
                // screen is still being popped.
                EventBus.getDefault().post(bean);
                _mActivity.onBackPressed();
            }
        });
        return root;
    }

    private void initData() {
        datePicker = (DatePicker) holder.datePicker;
        timePicker = (TimePicker) holder.timePicker;
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        // Calendar.MONTH is also 0-based, so it can be passed straight to DatePicker; the null
        // listener means date changes are read only when confirm is tapped.
        datePicker.init(now.get(Calendar.YEAR) /* 初始化year */, now.get(Calendar.MONTH)/* 初始化month */,
                now.get(Calendar.DAY_OF_MONTH), null);
        // In 24-hour mode getCurrentHour returns 0–23, which the formatter pads directly.
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
        // The minute starts at the current minute.
        timePicker.setCurrentMinute(now.get(Calendar.MINUTE));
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
    public void onSelectDateAndTimeEvent(DateAndTimeBean bean) {
    }
}
