/*
 * Builds a cargo posting in a single CargoPO, which the form's handlers fill and submit posts to
 * /portal/cargo/create. onCreateView reads the arguments, picks one of three CargoAddPolicy
 * implementations, registers on EventBus and wires the clicks; only after the enter animation does
 * loadData fill the form, with zero defaults for id 0 or the server copy from /portal/cargo/view,
 * before the pickers are built. Child screens and RegionActivity send results back as EventBus
 * events checked against TAG, and each handler copies them into the views and cargoData. The
 * submit button passes cargoData to the policy, which holds submit as its callback and also
 * receives the saved data for the redirect when no payment is needed.
 */
package com.rennelia.app.fragment.cargo;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.RegionActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.AttributeBean;
import com.rennelia.app.bean.CargoDriverBean;
import com.rennelia.app.bean.CargoInfoBean;
import com.rennelia.app.bean.CargoMoneyBean;
import com.rennelia.app.bean.CargoPO;
import com.rennelia.app.bean.CargoSubmitSubscribeBean;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.bean.RefPricePO;
import com.rennelia.app.databinding.FragmentCargoAddBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.service.cargo.CargoAddInvoicePolicy;
import com.rennelia.app.service.cargo.CargoAddPolicy;
import com.rennelia.app.service.cargo.CargoAddRemotePolicy;
import com.rennelia.app.service.cargo.CargoAddTransPolicy;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.util.rxtools.RxSPTool;
import com.rennelia.app.view.labels.AttributeFragment;
import com.rennelia.app.view.region.Area;
import com.rennelia.app.view.region.AreaDataService;
import com.rennelia.app.view.region.AreaParentLevel;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.feezu.liuli.timeselector.TimeSelector;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CargoAddFragment extends SwipeBackFragment {

    private static final String TAG = CargoAddFragment.class.getSimpleName();

    private FragmentCargoAddBinding holder;
    /**
     * Chosen once in onCreateView from isMain and returnTag and not replaced afterwards.
     */
    private CargoAddPolicy policy;

    /**
     * Request body for /portal/cargo/view; only the id key is put, in onCreateView.
     */
    private Map<String, Object> req = new HashMap<>();
    /**
     * 0 when the argument is absent; loadData treats 0 as a new posting and makes no request.
     */
    private long id;
    private boolean isCopy = false;
    private String returnTag;
    /**
     * Written to cargoData only when isMain is set, next to isMain itself.
     */
    private long parentOrderId;
    /**
     * A non-null value selects the transfer policy and is copied onto the loaded cargo together
     * with parentOrderId.
     */
    private String isMain;

    private int colorPrimary, colorGray;
    private OptionsPickerView pvHandTime, pvHandType;
    /**
     * Filled once by getPickerData; list index equals picker wheel index, so the picker callbacks
     * index these lists with options1 and options2 directly.
     */
    private ArrayList<PickerBean> handDays = new ArrayList<>();
    private ArrayList<PickerBean> handTimes = new ArrayList<>();
    private ArrayList<PickerBean> handTypes = new ArrayList<>();
    private AreaDataService areaService;
    /**
     * Records which side opened RegionActivity, "start_code" or "end_code", because the returned
     * Area event carries only TAG and not the side.
     */
    private String nowClickTag;

    /**
     * The object that the handlers write into and submit posts; loadData replaces it with the
     * server copy when id is not 0, so earlier writes to the old object are lost.
     */
    CargoPO cargoData = new CargoPO();

    /**
     * Stores the five values as arguments so they survive re-creation; onCreateView reads them
     * back, and absent keys give 0, false or null.
     */
    public static CargoAddFragment newInstance(long id, boolean copy, String tag, long parent_order_id, String isMain) {
        Bundle args = new Bundle();
        args.putLong("id", id);
        args.putBoolean("copy", copy);
        args.putString("tag", tag);
        args.putLong("parent_order_id", parent_order_id);
        args.putString("isMain", isMain);
        CargoAddFragment fragment = new CargoAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return of this fragment to the top, so the white status bar is set again
        // each time.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getLong("id");
            isCopy = bundle.getBoolean("copy");
            returnTag = bundle.getString("tag");
            parentOrderId = bundle.getLong("parent_order_id");
            isMain = bundle.getString("isMain");
        }
        // The id key is put even when it is 0, but req is only sent by loadData for other ids.
        req.put("id", id);
        areaService = new AreaDataService(_mActivity);
        holder = FragmentCargoAddBinding.inflate(inflater, container, false);
        View view = holder.getRoot();
        // Resize mode lets the form shrink above the soft keyboard; onEnterAnimationEnd sets it
        // again.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers below
        // receive events only while the view exists.
        EventBus.getDefault().register(this);

        colorGray = ContextCompat.getColor(_mActivity, R.color.gray);
        colorPrimary = ContextCompat.getColor(_mActivity, R.color.colorPrimary);

        // setCompoundDrawables draws with the bounds already on each drawable, so both are given
        // 20dp square bounds first, unlike the WithIntrinsicBounds variant.
        int size = QMUIDisplayHelper.dpToPx(20);
        Drawable drawableLeftSearch = ContextCompat.getDrawable(_mActivity, R.drawable.x_search_gray);
        drawableLeftSearch.setBounds(0, 0, size, size);
        Drawable rightSearch = ContextCompat.getDrawable(_mActivity, R.drawable.radio_selector);
        rightSearch.setBounds(0, 0, size, size);
        holder.statusFav.setCompoundDrawables(null, null, rightSearch, null);
        holder.selectStartArea.setCompoundDrawables(drawableLeftSearch, null, null, null);
        holder.selectEndArea.setCompoundDrawables(drawableLeftSearch, null, null, null);

        // 转运入口带 isMain，税票入口补录运单，其余为发布货源
        if (isMain != null) {
            // isMain is tested before returnTag, so an isMain argument selects this policy even
            // when the tag names the tax screen.
            policy = new CargoAddTransPolicy(_mActivity, holder);
        } else if ("CargoTransTaxFragment".equals(returnTag)) {
            policy = new CargoAddInvoicePolicy(_mActivity, holder);
        } else {
            policy = new CargoAddRemotePolicy(_mActivity, holder);
        }
        // The policy keeps submit as its callback; the submit button goes through policy.submit
        // instead of calling submit directly.
        policy.setSubmit(this::submit);

        Button refPrice = holder.topbar.addRightTextButton("参考价", 2);
        refPrice.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
        // Each tap opens RefPriceFragment with a fresh RefPricePO carrying only a title.
        refPrice.setOnClickListener(v -> {
            RefPricePO po = new RefPricePO();
            po.setTitle("参考价格");
            start(RefPriceFragment.newInstance(po));
        });

        // Order matters: initEvent runs after initClick, so any listener the policy sets on the
        // same view replaces the one set here.
        initClick();
        policy.initEvent();
        // Matches the bidding and driver rows to the radio button checked in the layout before any
        // data is loaded.
        showMode();
        return view;
    }

    /**
     * Builds eight day rows from today on, each with a display label plus StrKit's weekday name
     * and a yyyy-MM-dd value, then five time slots and five loading types. Example: if today is
     * the 3rd, the rows run from the 3rd to the 10th; the first two labels use the today and
     * tomorrow prefixes, the other six use the M月d日 format.
     */
    private void getPickerData() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        SimpleDateFormat chineseDateFormat = new SimpleDateFormat("M月d日", Locale.CHINESE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        handDays.add(new PickerBean("今天" + StrKit.getWeekName(calendar.get(Calendar.DAY_OF_WEEK)), simpleDateFormat.format(calendar.getTime())));
        calendar.add(Calendar.DATE, 1);
        handDays.add(new PickerBean("明天" + StrKit.getWeekName(calendar.get(Calendar.DAY_OF_WEEK)), simpleDateFormat.format(calendar.getTime())));
        // calendar already stands on tomorrow, so each pass first moves one day on; six passes
        // cover days two to seven after today.
        for (int i = 0; i < 6; i++) {
            calendar.add(Calendar.DATE, 1);
            Date date = calendar.getTime();
            handDays.add(new PickerBean(chineseDateFormat.format(date) + StrKit.getWeekName(calendar.get(Calendar.DAY_OF_WEEK)), simpleDateFormat.format(date)));
        }

        // The name is the label with its hours for the wheel; the value is the short slot word
        // that ends up in cargoData.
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

    /**
     * getPickerData runs just before this in onEnterAnimationEnd, so the lists are full when given
     * to setNPicker. In the time picker options1 indexes handDays and options2 handTimes; the text
     * shows the day label plus slot, while cargoData gets the yyyy-MM-dd date and the slot
     * separately.
     */
    private void initPicker() {
        pvHandTime = new OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
            PickerBean day = handDays.get(options1);
            PickerBean time = handTimes.get(options2);
            holder.handTime.setText(day.getName() + " " + time.getValue());
            cargoData.setHandDate(day.getValue());
            cargoData.setHandTime(time.getValue());
        })
                .setTitleText("选择装货时间")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary)
                .build();
        pvHandTime.setNPicker(handDays, handTimes, null);
        // Both wheels start on their first rows: today and the whole-day slot.
        pvHandTime.setSelectOptions(0, 0, 0);

        pvHandType = new OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
            PickerBean type = handTypes.get(options1);
            holder.handType.setText(type.getName());
            cargoData.setHandType(type.getValue());
        })
                .setTitleText("选择装卸方式")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary)
                .build();
        // A single wheel, so only options1 is used in the callback above.
        pvHandType.setNPicker(handTypes, null, null);
        pvHandType.setSelectOptions(0, 0, 0);
    }

    private void initClick() {
        // The area label and its search button open the same region screen; the tag stored by
        // selectArea tells onRegionEvent which side to fill.
        holder.startArea.setOnClickListener(v -> selectArea("start_code", cargoData.getStartAreaCode()));
        holder.selectStartArea.setOnClickListener(v -> selectArea("start_code", cargoData.getStartAreaCode()));
        holder.endArea.setOnClickListener(v -> selectArea("end_code", cargoData.getEndAreaCode()));
        holder.selectEndArea.setOnClickListener(v -> selectArea("end_code", cargoData.getEndAreaCode()));

        // The chosen attributes come back as an AttributeBean with TAG and are handled in
        // onAttributeEvent.
        holder.truckAttr.setOnClickListener(v -> start(AttributeFragment.newInstance(cargoData.getAttrs(), TAG, true)));

        holder.cargoInfo.setOnClickListener(v -> {
            // The info screen mode is read from the truck attribute text, checking 零担 before 整车;
            // text with neither only shows an alert, so truck attributes must be picked first.
            if (holder.truckAttr.getText().toString().trim().contains("零担")) {
                start(CargoInfomationFragment.newInstance("零担", TAG, cargoData));
            } else if (holder.truckAttr.getText().toString().trim().contains("整车")) {
                start(CargoInfomationFragment.newInstance("整车", TAG, cargoData));
            } else {
                DialogUtils.alert(_mActivity, "请先选择车长车型");
            }
        });

        // 补录和转运的策略在 initEvent 里改为输入运费
        holder.cargoMoney.setOnClickListener(v -> start(CargoMoneyFragment.newInstance(TAG, cargoData)));

        // Both pickers exist only after onEnterAnimationEnd has run initPicker.
        holder.handTime.setOnClickListener(v -> pvHandTime.show());
        holder.handType.setOnClickListener(v -> pvHandType.show());
        holder.gmtExpectedUnload.setOnClickListener(v -> selectTime(time -> {
            holder.gmtExpectedUnload.setText(time);
            // ":00" is appended to the picked time before storing, so a picked 08:30 is stored as
            // 08:30:00; initCargo later shows only its first 16 characters.
            cargoData.setGmtExpectedUnload(time + ":00");
        }));

        // Any mode other than designating clears the chosen driver, using 0 and an empty name, so
        // a driver picked earlier does not stay on the posting.
        holder.rgCargoMode.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId != R.id.mode_designating) {
                cargoData.setDriverId(0L);
                cargoData.setDriverName("");
                holder.namedDriver.setText("");
            }
            showMode();
        });
        holder.namedDriver.setOnClickListener(v -> start(CargoSelectDriverFragment.newInstance(TAG, holder.startArea.getText().toString(), holder.endArea.getText().toString())));
        // Choice 0 sets an empty bidder list for open bidding; any other choice opens the bidder
        // picker, whose ids return through onSelectBiddingEvent.
        holder.namedBidding.setOnClickListener(v -> DialogUtils.showSingleChoiceDialog(_mActivity, (dialog, which) -> {
            dialog.dismiss();
            if (which == 0) {
                cargoData.setBidUsers(new ArrayList<>());
                holder.namedBidding.setText("全体承运人公开竞标");
            } else {
                start(CargoSelectBiddingFragment.newInstance(TAG, holder.startArea.getText().toString(), holder.endArea.getText().toString()));
            }
        }));
        holder.timeBidding.setOnClickListener(v -> selectTime(time -> {
            holder.timeBidding.setText(time);
            cargoData.setGmtBid(time + ":00");
        }));

        holder.submit.setOnClickListener(v -> policy.submit(cargoData));
    }

    private void selectArea(String clickTag, List<String> codes) {
        // Must be set before the region screen opens, since the returned Area carries only TAG.
        nowClickTag = clickTag;
        RegionActivity.start(_mActivity, StrKit.getLastStr(codes), TAG);
    }

    private void selectTime(TimeSelector.ResultHandler handler) {
        // Offers times from the current minute up to 30 days ahead at any hour of the day, with
        // wheel looping turned off.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
        Calendar calendar = Calendar.getInstance();
        String now = format.format(calendar.getTime());
        calendar.add(Calendar.DATE, 30);
        TimeSelector timeSelector = new TimeSelector(_mActivity, handler, now, format.format(calendar.getTime()), "00:00", "23:59");
        timeSelector.setIsLoop(false);
        timeSelector.show();
    }

    /**
     * 竞标模式显示竞标候选人与截止时间，未选平台或竞标时需要指定承运人。
     */
    private void showMode() {
        boolean bidding = holder.modeBidding.isChecked();
        // cargoBid is rebuilt from the radio state on each call, so loadData checks the bidding
        // button before calling this, otherwise a loaded Y would be reset to N.
        cargoData.setCargoBid(bidding ? "Y" : "N");
        holder.llModeBidding.setVisibility(bidding ? View.VISIBLE : View.GONE);
        // Bidding hides the driver row, platform mode also hides it, so only the remaining mode
        // shows it.
        holder.llModeDesignating.setVisibility(bidding || holder.modePlatform.isChecked() ? View.GONE : View.VISIBLE);
    }

    /**
     * Posts the current cargoData as a bean. On an ok reply it broadcasts
     * CargoSubmitSubscribeBean(0), then either hands the parsed save result to CargoPayFragment
     * when pay is Y or lets the policy redirect with its data.
     */
    final void submit() {
        PostSubscribe.me(this).postBean("/portal/cargo/create", cargoData, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject jo = JSONObject.parseObject(result);
                    // A reply that fails StrKit.isOk shows the server's message field and stops,
                    // so no event is broadcast.
                    if (!StrKit.isOk(jo)) {
                        DialogUtils.alert(_mActivity, jo.getString("message"));
                        return;
                    }
                    CargoBase.CargoSavePO savePO = CargoBase.parseJson(result);
                    EventBus.getDefault().post(new CargoSubmitSubscribeBean(0));
                    if ("Y".equals(savePO.getPay())) {
                        // Posted sticky so that CargoPayFragment, started on the next line, still
                        // receives the save result after it registers.
                        EventBus.getDefault().postSticky(savePO);
                        start(CargoPayFragment.newInstance());
                    } else {
                        policy.redirect(savePO.getData());
                    }
                } catch (Exception e) {
                    // Any parse or null failure while handling the reply ends in this generic
                    // alert instead of a crash.
                    DialogUtils.alert(_mActivity, "系统错误");
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toast(errorMsg);
            }
        }, _mActivity, true));
    }

    private void loadData() {
        // A new posting starts with every money field at zero and driverId 0, then initCargo fills
        // the start from the stored location; no request is made.
        if (id == 0) {
            cargoData.setCashMoney(BigDecimal.ZERO);
            cargoData.setWalletMoney(BigDecimal.ZERO);
            cargoData.setBillMoney(BigDecimal.ZERO);
            cargoData.setFuelCardMoney(BigDecimal.ZERO);
            cargoData.setMoney(BigDecimal.ZERO);
            cargoData.setDriverId(0L);
            initCargo();
            return;
        }
        PostSubscribe.me(this).post("/portal/cargo/view", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                JSONObject jsonObject = JSONObject.parseObject(result);
                if (!StrKit.isOk(jsonObject)) {
                    DialogUtils.alert(_mActivity, jsonObject.getString("message"));
                    return;
                }
                try {
                    // The server copy replaces the cargoData object, so values set on the old
                    // object before the reply are dropped.
                    cargoData = jsonObject.getJSONObject("data").toJavaObject(CargoPO.class);
                    // 复制和转运都发布新货源
                    if (isCopy || isMain != null) {
                        cargoData.setId(null);
                    }
                    if (isMain != null) {
                        cargoData.setIsMain(isMain);
                        cargoData.setParentOrderId(parentOrderId);
                    }
                    initCargo();
                    // initCargo runs first, so the policy sees empty strings instead of null meter
                    // and dimensions.
                    policy.loadData(cargoData);
                    // The freight label changes only for a positive total; null or zero leaves its
                    // default text.
                    if (cargoData.getMoney() != null && cargoData.getMoney().compareTo(BigDecimal.ZERO) > 0) {
                        holder.cargoMoney.setText("运费总计：" + cargoData.getMoney() + "元");
                    }
                    if ("Y".equals(cargoData.getCargoBid())) {
                        // Checked before showMode below so that showMode keeps cargoBid at Y and
                        // shows the bidding row.
                        holder.modeBidding.setChecked(true);
                        if (cargoData.getBidUsers() != null && cargoData.getBidUsers().size() > 0) {
                            holder.namedBidding.setText("选定" + cargoData.getBidUsers().size() + "名竞标人");
                        } else {
                            holder.namedBidding.setText("全体承运人公开竞标");
                        }
                        if (cargoData.getGmtBid() != null) {
                            // Keeps the first 16 characters, yyyy-MM-dd HH:mm, dropping the
                            // seconds that the time handlers add.
                            holder.timeBidding.setText(cargoData.getGmtBid().substring(0, 16));
                        }
                    }
                    showMode();
                } catch (Exception e) {
                    ToastUtils.toast("系统错误");
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toast(errorMsg);
            }
        }, _mActivity, true));
    }

    /**
     * 提交前策略会直接比较米数与长宽高，这里先补空值；没有起点时用定位信息。
     */
    private void initCargo() {
        if (cargoData.getMeter() == null) cargoData.setMeter("");
        if (cargoData.getCargoLength() == null) cargoData.setCargoLength("");
        if (cargoData.getCargoWidth() == null) cargoData.setCargoWidth("");
        if (cargoData.getCargoHeight() == null) cargoData.setCargoHeight("");
        // showMode later overwrites cargoBid from the radio state in any case; this only avoids a
        // null until then.
        if (cargoData.getCargoBid() == null) cargoData.setCargoBid("N");

        if (cargoData.getStartAreaCode() == null) {
            // Without a start code the start comes from the location JSON saved under the locate
            // key, and the method returns without filling any other view.
            String locateResult = RxSPTool.getString(_mActivity, "locate");
            try {
                Area locateArea = JSONObject.parseObject(locateResult, Area.class);
                if (locateArea != null) {
                    setStart(locateArea);
                }
            } catch (Exception ex) {
                // A missing or unreadable stored location is only logged, leaving the start empty.
                ex.printStackTrace();
            }
            return;
        }
        if (cargoData.getDistance() != null) {
            holder.distanceTips.setText(String.format("距离大约是：%s公里", cargoData.getDistance()));
        }
        holder.startArea.setText(cargoData.getStartAreaTitle());
        holder.startAddress.setText(cargoData.getStartAddress());
        holder.endArea.setText(cargoData.getEndAreaTitle());
        holder.endAddress.setText(cargoData.getEndAddress());
        // attr2String needs a non-null attribute list here.
        holder.truckAttr.setText(attr2String(cargoData.getAttrs()));
        holder.handType.setText(cargoData.getHandType());
        holder.handTime.setText(cargoData.getHandDate() + " " + cargoData.getHandTime());
        if (cargoData.getGmtExpectedUnload() != null) {
            holder.gmtExpectedUnload.setText(cargoData.getGmtExpectedUnload().substring(0, 16));
        }
        // The first two weight entries form the shown range: name plus 5 and 10 gives "name
        // 5-10吨"; cargoWeight must hold at least two entries.
        holder.cargoInfo.setText(cargoData.getCargoName() + " " + cargoData.getCargoWeight().get(0) + "-" + cargoData.getCargoWeight().get(1) + "吨");
        holder.statusFav.setChecked("Y".equals(cargoData.getStatusFav()));
    }

    private String attr2String(List<List<String>> attrs) {
        // Joins every value of every inner list with "|" and then drops the trailing bar:
        // [["A","B"],["C"]] gives "A|B|C", and an empty list gives an empty string.
        StringBuilder str = new StringBuilder();
        for (List<String> attr : attrs) {
            for (String val : attr) {
                str.append(val);
                str.append("|");
            }
        }
        if (str.length() > 1) {
            return str.substring(0, str.length() - 1);
        }
        return str.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttributeEvent(AttributeBean event) {
        // Events whose tag is not this class's simple name are skipped, so beans posted for other
        // screens do not change this form.
        if (!TAG.equals(event.getTag())) {
            return;
        }
        holder.truckAttr.setText(attr2String(event.getAttrs()));
        cargoData.setAttrs(event.getAttrs());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCargoInfomationEvent(CargoInfoBean event) {
        if (!TAG.equals(event.getTag())) {
            return;
        }
        holder.cargoInfo.setText(event.getCargoName() + " " + event.getCargoWeight().get(0) + "-" + event.getCargoWeight().get(1) + "吨");
        // Copies the returned cargo details field by field; fields not named here keep their
        // previous values.
        cargoData.setCargoWeight(event.getCargoWeight());
        cargoData.setMeter(event.getMeter());
        cargoData.setCargoName(event.getCargoName());
        cargoData.setCargoHeight(event.getCargoHeight());
        cargoData.setCargoLength(event.getCargoLength());
        cargoData.setCargoWidth(event.getCargoWidth());
        cargoData.setEndPerson(event.getEndPerson());
        cargoData.setEndPhone(event.getEndPhone());
        cargoData.setEndIdCard(event.getEndIdCard());
        cargoData.setRemark(event.getRemark());
        cargoData.setCargoVolume(event.getCargoVolume());
        cargoData.setCargoAmount(event.getCargoAmount());
        cargoData.setBusinessType(event.getBusinessType());
        cargoData.setCargoType(event.getCargoType());
        cargoData.setStartLegalAreaCode(event.getStartLegalAreaCode());
        cargoData.setEndLegalAreaCode(event.getEndLegalAreaCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCargoMoneyEvent(CargoMoneyBean event) {
        if (!TAG.equals(event.getTag())) {
            return;
        }
        // The label shows the total while cargoData also keeps the split into cash, wallet, bill
        // and fuel-card parts.
        holder.cargoMoney.setText("运费总计：" + event.getMoney() + "元");
        cargoData.setCashMoney(event.getCashMoney());
        cargoData.setWalletMoney(event.getWalletMoney());
        cargoData.setBillMoney(event.getBillMoney());
        cargoData.setFuelCardMoney(event.getFuelCardMoney());
        cargoData.setFuelCardName(event.getFuelCardName());
        cargoData.setFuelCardNo(event.getFuelCardNo());
        cargoData.setMoney(event.getMoney());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCargoSelectDriverEvent(CargoDriverBean event) {
        if (!TAG.equals(event.getTag())) {
            return;
        }
        holder.namedDriver.setText(event.getName());
        cargoData.setDriverId(event.getId());
        cargoData.setDriverName(event.getName());
    }

    /**
     * CargoSelectBiddingFragment 直接发出所选承运人 id 列表，不带标识。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectBiddingEvent(List<Long> ids) {
        // A new list is built, so later changes to the posted list do not reach cargoData.
        cargoData.setBidUsers(new ArrayList<>(ids));
        holder.namedBidding.setText("选定" + ids.size() + "名竞标人");
    }

    // 两点间大约距离（公里，取整数部分）
    private String getDistance(double lat_a, double lng_a, double lat_b, double lng_b) {
        // Converts degrees to radians and applies the spherical law of cosines: t1 + t2 equals
        // cos(lat_a)·cos(lat_b)·cos(lng_a − lng_b), and t3 adds sin(lat_a)·sin(lat_b).
        double pk = 180 / Math.PI;
        double a1 = lat_a / pk;
        double a2 = lng_a / pk;
        double b1 = lat_b / pk;
        double b2 = lng_b / pk;
        double t1 = Math.cos(a1) * Math.cos(a2) * Math.cos(b1) * Math.cos(b2);
        double t2 = Math.cos(a1) * Math.sin(a2) * Math.cos(b1) * Math.sin(b2);
        double t3 = Math.sin(a1) * Math.sin(b1);
        // Rounding can push the sum slightly above 1 for identical points, where acos would return
        // NaN; the cap keeps the angle at 0.
        double tt = Math.acos(Math.min(1.0, t1 + t2 + t3));
        // Angle times 6371000 metres times 0.001 gives kilometres, and the text is cut at the
        // decimal point: an angle of 0.01 gives 63.71 and returns "63".
        return String.valueOf(6371000 * tt * 0.001).split("\\.")[0];
    }

    private List<Area> getAreas(Area level_3) {
        // Builds the sorted area list stored as start or end from the chosen area, using
        // AreaParentLevel with the shared areaService.
        return new AreaParentLevel(level_3, areaService).getSortedAreas();
    }

    private void setStart(Area area) {
        // Shared by the stored-location path in initCargo and by onRegionEvent, so both fill the
        // same start fields; coordinates are stored as strings and parsed again in onRegionEvent.
        holder.startArea.setText(area.getFullName());
        cargoData.setStart(getAreas(area));
        cargoData.setStartGeoHash(area.getHash());
        cargoData.setStartAreaTitle(area.getFullName());
        cargoData.setStartLatitude(String.valueOf(area.getLat()));
        cargoData.setStartLongitude(String.valueOf(area.getLng()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegionEvent(Area event) {
        if (!TAG.equals(event.getTag())) {
            return;
        }
        // Both branches compare nowClickTag from the last selectArea call; if neither matches, no
        // side changes but the distance check below still runs.
        if ("start_code".equals(nowClickTag)) {
            setStart(event);
        }
        if ("end_code".equals(nowClickTag)) {
            holder.endArea.setText(event.getFullName());
            cargoData.setEnd(getAreas(event));
            cargoData.setEndGeoHash(event.getHash());
            cargoData.setEndAreaTitle(event.getFullName());
            cargoData.setEndLatitude(String.valueOf(event.getLat()));
            cargoData.setEndLongitude(String.valueOf(event.getLng()));
        }
        // Recomputed after either side changes, once both latitudes are set and the end label is
        // not empty; setStart and the end branch write latitude and longitude together, so both
        // longitudes are present as well.
        if (cargoData.getStartLatitude() != null && cargoData.getEndLatitude() != null && !holder.endArea.getText().toString().equals("")) {
            String distance = getDistance(Double.parseDouble(cargoData.getStartLatitude()), Double.parseDouble(cargoData.getStartLongitude()),
                    Double.parseDouble(cargoData.getEndLatitude()), Double.parseDouble(cargoData.getEndLongitude()));
            cargoData.setDistance(distance);
            holder.distanceTips.setText(String.format("距离大约是：%s公里", distance));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The subscriber is unregistered just before the binding is cleared, so no EventBus
        // handler reaches the null binding afterwards.
        holder = null;
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The form is filled and the pickers are built only after the enter animation ends, not in
        // onCreateView.
        loadData();
        getPickerData();
        initPicker();
    }
}
