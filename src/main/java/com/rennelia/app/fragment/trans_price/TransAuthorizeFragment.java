/*
 * Runs a screen that turns a quoted route into a transport order by building one request map,
 * `req`, and posting it to /portal/route-order/add. `newInstance` stores the route as JSON in the
 * arguments. `onCreateView` reads it back and copies its route, price and contact fields into
 * `req`. `onEnterAnimationEnd` then fills the day, time and handling lists and builds the two
 * pickers, whose callbacks add `hand_date`, `hand_time` and `hand_type`. Truck attributes come
 * back as an EventBus event from the attribute screen opened with this class's tag. The submit
 * button calls `fillData` first, which validates the form and adds the cargo and truck fields, and
 * only then calls `submit`.
 */
package com.rennelia.app.fragment.trans_price;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.AttributeBean;
import com.rennelia.app.bean.CargoPO;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.bean.RouteInqueryPo;
import com.rennelia.app.databinding.FragmentTransAuthorizeBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.labels.AttributeFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransAuthorizeFragment extends SwipeBackFragment {
    private static final String TAG = TransAuthorizeFragment.class.getSimpleName();
    private FragmentTransAuthorizeBinding holder;
    /**
     * Request body shared by initData, the picker callbacks and fillData; each writes its own
     * keys, and submit sends whatever has accumulated.
     */
    private Map<String, Object> req = new HashMap<>();
    private OptionsPickerView pvHandTime, pvHandType;

    private int colorGray, colorPrimary;
    private String nowClickTag;
    /**
     * Picker rows: handDays and handTimes feed the two columns of the loading-time picker, and
     * handTypes feeds the single-column handling picker; all three are filled in getPickerData.
     */
    private ArrayList<PickerBean> handDays = new ArrayList<>();
    private ArrayList<PickerBean> handTimes = new ArrayList<>();
    private ArrayList<PickerBean> handTypes = new ArrayList<>();
    /**
     * Holds the attribute lists received in onAttributeEvent; fillData reads truck load, length
     * and type from it.
     */
    private CargoPO cargoData = new CargoPO();
    static RouteInqueryPo routeData;

    public TransAuthorizeFragment() {
    }

    public static TransAuthorizeFragment newInstance(String param, RouteInqueryPo param1) {
        // The route is also kept in the arguments Bundle, so each instance reads its own route,
        // including after being restored.
        TransAuthorizeFragment.routeData = param1;
        Bundle args = new Bundle();
        // A null route is stored as a null string, so onCreateView finds no JSON and skips
        // initData, leaving the route keys out of req.
        args.putString("routeData", param1 == null ? null : JSONObject.toJSONString(param1));
        TransAuthorizeFragment fragment = new TransAuthorizeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time the fragment becomes visible again, so the white status bar is restored
        // after returning from a child screen such as the attribute picker.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    private void initClick() {
        holder.startAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.endAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.handType.setOnClickListener(v -> pvHandType.show());
        holder.handTime.setOnClickListener(v -> pvHandTime.show());
        // Passing TAG lets onAttributeEvent recognise the result event meant for this fragment;
        // cargoData's current attrs are handed over so earlier choices are shown.
        holder.truckAttr.setOnClickListener(v -> start(AttributeFragment.newInstance(cargoData.getAttrs(), TAG, true)));
        // Validation must pass before posting, because fillData is also what puts cargo_name and
        // the truck fields into req.
        holder.submit.setOnClickListener(v -> {
            if (!fillData()) return;
            submit();
        });
    }

    public void submit() {
        PostSubscribe.me(this).postJson("/portal/route-order/add", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String res) {
                JSONObject object = JSONObject.parseObject(res);
                // The response is parsed as JSON, and StrKit.isOk decides success; on failure the
                // server's "message" field is shown as the alert text.
                if (!StrKit.isOk(object)) {
                    DialogUtils.alert(_mActivity, object.getString("message"));
                } else {
                    DialogUtils.alert(_mActivity, "委托成功", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Going back closes this screen once the order is accepted; the dialog
                            // is dismissed afterwards.
                            _mActivity.onBackPressed();
                            dialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.toast(error);
            }
        }, _mActivity, true));
    }

    /**
     * 验证填入数据的完整性和合理性
     */
    private boolean fillData() {
        // truckAttr only gets text from onAttributeEvent, as the attribute values joined with "|",
        // so text shorter than 5 characters is taken to mean no vehicle length or type has been
        // chosen yet.
        if (holder.truckAttr.getText().length() < 5) {
            DialogUtils.alert(_mActivity, "请选择车长车型");
            return false;
        }
        // Checks run in order and stop at the first failure, each showing its own alert, so the
        // user fixes one field at a time and nothing is put into req until every check passes.
        if (holder.cargoName.getText().toString().trim().equals("")) {
            DialogUtils.alert(_mActivity, "请填写货物名称");
            return false;
        }
        // For a whole-truck choice the metre and cargo dimension values are blanked on cargoData;
        // this happens before the loading-time check, so it takes effect even if a later check
        // fails.
        if (holder.truckAttr.getText().toString().trim().contains("整车")) {
            cargoData.setMeter("");
            cargoData.setCargoLength("");
            cargoData.setCargoWidth("");
            cargoData.setCargoHeight("");
        }
        if (holder.handTime.getText().toString().trim().equals("")) {
            DialogUtils.alert(_mActivity, "装车时间不能为空");
            return false;
        }
        if (holder.handType.getText().toString().trim().equals("")) {
            DialogUtils.alert(_mActivity, "装卸方式不能为空");
            return false;
        }

        req.put("cargo_name", holder.cargoName.getText().toString().trim());
        req.put("truck_load", cargoData.getTruckLoad());

        // Up to three length entries are joined with commas, for example ["A","B"] becomes "A,B";
        // a single entry is sent as it is.
        if (cargoData.getTruckLength().size() < 2) {
            req.put("truck_length", cargoData.getTruckLength().get(0));
        } else if (cargoData.getTruckLength().size() < 3) {
            req.put("truck_length", cargoData.getTruckLength().get(0) + "," + cargoData.getTruckLength().get(1));
        } else if (cargoData.getTruckLength().size() < 4) {
            req.put("truck_length", cargoData.getTruckLength().get(0) + "," + cargoData.getTruckLength().get(1) + "," + cargoData.getTruckLength().get(2));
        }
        // Truck types follow the same rule as lengths: one to three entries, comma-joined.
        if (cargoData.getTruckType().size() < 2) {
            req.put("truck_type", cargoData.getTruckType().get(0));
        } else if (cargoData.getTruckType().size() < 3) {
            req.put("truck_type", cargoData.getTruckType().get(0) + "," + cargoData.getTruckType().get(1));
        } else if (cargoData.getTruckType().size() < 4) {
            req.put("truck_type", cargoData.getTruckType().get(0) + "," + cargoData.getTruckType().get(1) + "," + cargoData.getTruckType().get(2));
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentTransAuthorizeBinding.inflate(inflater, container, false);
        LinearLayout root = holder.getRoot();
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//Activity的主窗口总是会被调整大小，从而保证这个软键盘显示空间。
        BaseActivityKit.setTopBarBack(_mActivity, "委托运输", holder.topbar);

        // setCompoundDrawables uses the drawable's own bounds, so each icon is given an explicit
        // 20dp square first.
        Drawable search = ContextCompat.getDrawable(_mActivity, R.drawable.x_search_gray);
        int padding = QMUIDisplayHelper.dpToPx(20);
        search.setBounds(0, 0, padding, padding);
        Drawable radio = ContextCompat.getDrawable(_mActivity, R.drawable.radio_selector);
        radio.setBounds(0, 0, padding, padding);
        colorGray = ContextCompat.getColor(_mActivity, R.color.gray);
        colorPrimary = ContextCompat.getColor(_mActivity, R.color.colorPrimary);
        // Registration is paired with the unregister call in onDestroyView; it lets
        // onAttributeEvent receive results while the view exists.
        EventBus.getDefault().register(this);

        holder.selectStartArea.setCompoundDrawables(search, null, null, null);
        holder.selectEndArea.setCompoundDrawables(search, null, null, null);

        GradientDrawable gDrawable = new GradientDrawable();
        gDrawable.setColor(BaseConstant.THEME_COLOR);
        gDrawable.setCornerRadius(5);
        holder.submit.setBackgroundDrawable(gDrawable);

        initClick();
        String routeJson = getArguments() == null ? null : getArguments().getString("routeData");
        // The static field is overwritten from this instance's own arguments, so initData reads
        // the route that belongs to this fragment.
        routeData = routeJson == null ? null : JSONObject.parseObject(routeJson, RouteInqueryPo.class);
        if (routeData != null) {
            initData();
        }
        return root;
    }

    /**
     * Builds eight day rows (today, tomorrow, then six more days), five time-slot rows and five
     * handling rows. Day labels use "M月d日" plus the week name, and day values use "yyyy-MM-dd",
     * which is what goes into the request.
     */
    private void getPickerData() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        SimpleDateFormat formatter = new SimpleDateFormat("M月d日", Locale.CHINESE);
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        handDays.add(new PickerBean("今天" + StrKit.getWeekName(i), format.format(calendar.getTime())));
        // The same Calendar is moved forward one day per row, so each label and value pair is read
        // after its own advance.
        calendar.add(Calendar.DAY_OF_MONTH, +1);
        int j = calendar.get(Calendar.DAY_OF_WEEK);
        handDays.add(new PickerBean("明天" + StrKit.getWeekName(j), format.format(calendar.getTime())));
        for (int k = 0; k < 6; k++) {
            calendar.add(Calendar.DAY_OF_MONTH, +1);
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            handDays.add(new PickerBean(formatter.format(calendar.getTime()) + StrKit.getWeekName(week), format.format(calendar.getTime())));
        }
        // Each time row has a display label with its hour range, while the value is only the short
        // period name that is sent as hand_time.
        handTimes.add(new PickerBean("全天(00:00-24:00)", "全天"));
        handTimes.add(new PickerBean("凌晨(00:00-06:00)", "凌晨"));
        handTimes.add(new PickerBean("上午(08:00-12:00)", "上午"));
        handTimes.add(new PickerBean("下午(12:00-18:00)", "下午"));
        handTimes.add(new PickerBean("晚上(18:00-24:00)", "晚上"));
        handTypes.add(new PickerBean("一装一卸", "一装一卸"));
        handTypes.add(new PickerBean("一装两卸", "一装两卸"));
        handTypes.add(new PickerBean("一装多卸", "一装多卸"));
        handTypes.add(new PickerBean("两装一卸", "两装一卸"));
        handTypes.add(new PickerBean("多装多卸", "多装多卸"));
    }

    private void initPicker() {
        // Selecting options1=1 and option2=2 shows "明天<week name> 上午", sets hand_date to
        // tomorrow's yyyy-MM-dd and sets hand_time to "上午".
        pvHandTime = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                PickerBean first = handDays.get(options1);
                PickerBean second = handTimes.get(option2);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
                holder.handTime.setText(first.getName() + " " + second.getValue());
                req.put("hand_date", first.getValue());
                req.put("hand_time", second.getValue());
            }
        }).setTitleText("选择装车时间")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary).build();
        // The two lists are independent columns, so any day can be combined with any time slot;
        // passing null leaves out a third column.
        pvHandTime.setNPicker(handDays, handTimes, null);
        // Preselects the first row of each column: today and the all-day slot.
        pvHandTime.setSelectOptions(0, 0, 0);

        // The label and the value are the same for every handling type, so the text shown and the
        // value in req match.
        pvHandType = new OptionsPickerBuilder(_mActivity, (options1, option2, options3, v) -> {
            PickerBean sel = handTypes.get(options1);
            holder.handType.setText(sel.getName());
            req.put("hand_type", sel.getValue());
        }).setTitleText("选择装卸方式")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary).build();
        pvHandType.setNPicker(handTypes, null, null);
        pvHandType.setSelectOptions(0, 0, 0);
    }

    private void initData() {
        holder.startArea.setText(routeData.getStartAreaName());
        holder.endArea.setText(routeData.getEndAreaName());
        // The price is displayed and also sent unchanged below as "price", alongside price_intro
        // from the same route.
        holder.cargoMoney.setText(routeData.getPrice());
        holder.cargoDriver.setText(routeData.getCompanyName());
        holder.cargoInfo.setText("货物重量：" + routeData.getCargoWeight() + "吨，体积：" + routeData.getCargoSize() + "方");

        req.put("start_area_name", routeData.getStartAreaName());
        req.put("start_area_code", routeData.getStartAreaCode());
        req.put("start_latitude", routeData.getStartLatitude());
        req.put("start_longitude", routeData.getStartLongitude());
        req.put("end_area_name", routeData.getEndAreaName());
        req.put("end_area_code", routeData.getEndAreaCode());
        req.put("end_latitude", routeData.getEndLatitude());
        req.put("end_longitude", routeData.getEndLongitude());
        req.put("cargo_volume", routeData.getCargoSize());
        req.put("cargo_weight", routeData.getCargoWeight());
        req.put("price_intro", routeData.getPriceIntro());
        req.put("price", routeData.getPrice());
        req.put("user_phone", routeData.getUserPhone());
        req.put("user_name", routeData.getUserName());
        // The route's user id is sent as company_user_id, identifying the carrier the order is
        // placed with.
        req.put("company_user_id", routeData.getUserId());
        req.put("company_name", routeData.getCompanyName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the window back to pan mode for the screen underneath, undoing the resize mode
        // applied while this fragment was shown.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        hideSoftInput();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//Activity的主窗口总是会被调整大小，从而保证这个软键盘显示空间。
        // The lists are filled before initPicker, because setNPicker binds the lists as they are
        // at that moment.
        getPickerData();
        initPicker();
    }

    /**
     * Flattens the nested lists into one "|"-separated string and drops the final separator; for
     * example [["a","b"],["c"]] gives "a|b|c|", which is returned as "a|b|c". An empty list gives
     * "".
     */
    private String attr2String(List<List<String>> attrs) {
        StringBuilder s = new StringBuilder();
        for (List<String> attr : attrs) {
            for (String a : attr) {
                s.append(a).append("|");
            }
        }
        if (s.length() > 1) {
            return s.substring(0, s.length() - 1);
        } else {
            return s.toString();
        }
    }

    /**
     * Delivered on the main thread so the view can be updated directly; events carrying another
     * tag are ignored, so results addressed to other screens do not change this form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttributeEvent(AttributeBean e) {
        if (e.getTag().equals(TAG)) {
            holder.truckAttr.setText(attr2String(e.getAttrs()));
            cargoData.setAttrs(e.getAttrs());
        }
    }
}
