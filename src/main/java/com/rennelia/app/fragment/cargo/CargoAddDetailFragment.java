/*
 * Shows a cargo posting fetched by id, lets the user change its route, truck attributes, cargo
 * details, fees and loading schedule, and then posts the whole record as a new cargo. onCreateView
 * reads the arguments into req and registers for EventBus. onEnterAnimationEnd starts the load and
 * builds the picker lists and pickers. Each EventBus handler ignores events whose tag is not TAG;
 * a matching event writes both a visible label and the shared cargoData. Submit runs fillData
 * first, asks for a payment password only when wallet or bill money is positive, and then posts
 * cargoData.
 */
package com.rennelia.app.fragment.cargo;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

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
import com.rennelia.app.bean.CargoDriverBean;
import com.rennelia.app.bean.CargoInfoBean;
import com.rennelia.app.bean.CargoMoneyBean;
import com.rennelia.app.bean.CargoPO;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.bean.RefPricePO;
import com.rennelia.app.bean.UserBean;
import com.rennelia.app.databinding.FragmentCargoAddDetailBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.SoftKeyboardUtils;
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
import com.rennelia.app.view.wxkeyboard.widget.PasswordPopup;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CargoAddDetailFragment extends SwipeBackFragment {

    /**
     * View binding; it is valid from onCreateView until onDestroyView sets it back to null.
     */
    private FragmentCargoAddDetailBinding holder;

    /**
     * Request body for /portal/cargo/view. It holds only the "id" taken from the arguments.
     */
    private Map<String, Object> req = new HashMap<>();

    private int colorPrimary;//选择器主色调
    private OptionsPickerView pvHandTime, pvHandType;//选择器
    /**
     * Day options: today, tomorrow and the six days after, eight entries in all. Each label is
     * shown in the picker, and its value is the yyyy-MM-dd date stored as handDate.
     */
    private ArrayList<PickerBean> handDays = new ArrayList<>();//装卸货时间
    private ArrayList<PickerBean> handTimes = new ArrayList<>();//装卸货时间
    private ArrayList<PickerBean> handTypes = new ArrayList<>();//装卸类型（一装多卸等）
    /**
     * Set by region events or by the location fallback in loadData. The distance is computed only
     * once both are non-null.
     */
    private Area startArea, endArea;//定位信息
    private AreaDataService areaService;//城市工具类

    private BigDecimal yueMoney;
    private PasswordPopup passwordPopup;

    private boolean isCopy = false;
    private String returnTag;//回调标识

    private int colorGray;

    private static final String TAG = CargoAddDetailFragment.class.getSimpleName();

    /**
     * The one record that every handler writes into and that submit posts. loadData replaces it
     * wholesale with the server copy, so any field written before the load returns is dropped.
     */
    CargoPO cargoData = new CargoPO();//装货对象属性

    private RefPricePO refPricePO = new RefPricePO();

    /**
     * Either "start_code" or "end_code", set by the area click listeners. It decides which end
     * onRegionEvent fills; while it is null, region events change neither end.
     */
    private String nowClickTag;//点击标识号
    private UserBean userBean;

    /**
     * id must be non-null, because putLong takes a primitive and unboxing a null throws.
     */
    public static CargoAddDetailFragment newInstance(Long id,boolean isCopy,String returnTag) {
        Bundle args = new Bundle();
        args.putLong("id", id);
        args.putBoolean("copy", isCopy);
        args.putString("tag", returnTag);

        CargoAddDetailFragment fragment = new CargoAddDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time the fragment becomes visible again, for example after a child screen is
        // popped, so the status bar is reset to white every time.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    /**
     * Appends to the three lists rather than replacing them, so it must run only once. Otherwise
     * the picker options would be duplicated.
     */
    private void getPickerData() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        SimpleDateFormat chineseDateFormat = new SimpleDateFormat("M月d日", Locale.CHINESE);
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int week_of_day = calendar.get(Calendar.DAY_OF_WEEK);
        String weekName = StrKit.getWeekName(week_of_day);
        handDays.add(new PickerBean("今天" + weekName, simpleDateFormat.format(calendar.getTime())));
        calendar.add(Calendar.DATE, 1);
        int week_of_day1 = calendar.get(Calendar.DAY_OF_WEEK);
        String weekName1 = StrKit.getWeekName(week_of_day1);
        handDays.add(new PickerBean("明天" + weekName1, simpleDateFormat.format(calendar.getTime())));

        // Six more steps of one day each give days +2 through +7. Those labels use the M月d日 form
        // instead of 今天/明天.
        for (int i = 0; i < 6; i++) {
            calendar.add(Calendar.DATE, 1);// 把日期往后增加一天,整数  往后推,负数往前移动
            int week_of_day2 = calendar.get(Calendar.DAY_OF_WEEK);
            String weekName2 = StrKit.getWeekName(week_of_day2);
            date = calendar.getTime();
            String chineseDate = chineseDateFormat.format(date);
            String value = simpleDateFormat.format(date);
            handDays.add(new PickerBean(chineseDate + weekName2, value));
        }

        // The label shows the hour range, while the value is the short word saved as handTime.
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
     * Needs getPickerData to have filled the lists and onCreateView to have set the colors,
     * because setNPicker and the builder read them here.
     */
    private void initPicker() {
        pvHandTime = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes handDays and options2 indexes handTimes. Picking the second day
                // and the third time shows tomorrow's label plus "上午" and stores tomorrow's
                // yyyy-MM-dd as handDate and "上午" as handTime.
                PickerBean pickerBean = (PickerBean) (handDays.get(options1));
                PickerBean time = (PickerBean) (handTimes.get(options2));
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
                holder.handTime.setText(pickerBean.getName()+ " "+ time.getValue());
                cargoData.setHandDate(pickerBean.getValue());
                cargoData.setHandTime(time.getValue());
            }
        })
                .setTitleText("选择装货时间")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary)
                .build();
        // setNPicker makes the columns independent, so any day can be paired with any time range.
        pvHandTime.setNPicker(handDays, handTimes, null);// 添加数据,2个参数的数据源
        pvHandTime.setSelectOptions(0, 0, 0);// 初始化显示的数据,以位置为序号

        pvHandType = new OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
            PickerBean Type = handTypes.get(options1);
            holder.handType.setText(Type.getName());
            cargoData.setHandType(Type.getValue());
        })
                .setTitleText("选择装卸方式")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary)
                .build();
        pvHandType.setNPicker(handTypes, null, null);// 添加数据,1个参数的数据源
        pvHandType.setSelectOptions(0, 0, 0);// 初始化显示的数据,以位置为序号
    }

    private void initClick() {
        //常用地址
        holder.startArea.setOnClickListener(v -> {
            nowClickTag = "start_code";
        });
        //所在位置
        holder.selectStartArea.setOnClickListener(v -> {
            nowClickTag = "start_code";
        });
        //目的地-定位
        holder.endArea.setOnClickListener(v -> {
            nowClickTag = "end_code";
        });
        //目的地-选择
        holder.selectEndArea.setOnClickListener(v -> {
            nowClickTag = "end_code";
        });

        //车长车型
        holder.truckAttr.setOnClickListener(v -> start(AttributeFragment.newInstance(cargoData.getAttrs(),TAG,true)));

        //类型规格等
        holder.cargoInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cargo mode is taken from the attribute label text. "零担" is tested first, so
                // a label that holds both words opens the 零担 form.
                if(holder.truckAttr.getText().toString().trim().contains("零担")){
                    start(CargoInfomationFragment.newInstance("零担",TAG,cargoData));
                }else if(holder.truckAttr.getText().toString().trim().contains("整车")){
                    start(CargoInfomationFragment.newInstance("整车",TAG,cargoData));
                }else{
                    DialogUtils.alert(_mActivity,"请先选择车长车型");
                    return;
                }

            }
        });

        //费用信息
        holder.cargoMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The fee screen gets the shared record. Its result comes back through
                // onCargoMoneyEvent.
                start(CargoMoneyFragment.newInstance(TAG,cargoData));
            }
        });
        //装货信息
        holder.tvAddressStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //货源信息-指定司机
        holder.namedDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //监听提交
        holder.submit.setOnClickListener(v -> {
            // fillData shows its own alert, so a failed check just stops here.
            if(!fillData()){
                return;
            }
            // Both amounts must be non-null here. With wallet 0 and bill 50 the password popup
            // opens; with both at 0 the record is submitted directly.
            if(cargoData.getWalletMoney().compareTo(BigDecimal.ZERO) > 0 || cargoData.getBillMoney().compareTo(BigDecimal.ZERO) > 0){
                SoftKeyboardUtils.hideKeyboard(_mActivity);
                passwordPopup = new PasswordPopup(_mActivity, new PasswordPopup.OnFinish() {
                    @Override
                    public void onFinish(String pwd) {
                        // The password travels inside cargoData, so it is posted along with the
                        // rest of the record.
                        cargoData.setPwd(pwd);
                        submit();
                    }
                });
                passwordPopup.showAtLocation(holder.submit, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
            }else{
                submit();
            }
        });
    }

    /**
     * Posts the whole cargoData. A reply that is not ok shows the server message, and a parse
     * failure shows a generic error.
     */
    final void submit() {
        PostSubscribe.me(this).postBean("/portal/cargo/create", cargoData, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {

                try {
                    JSONObject jo = JSONObject.parseObject(result);
                    if(!StrKit.isOk(jo)){
                        DialogUtils.alert(_mActivity,jo.getString("message"));
                    }else {
                        CargoPO data = jo.toJavaObject(CargoPO.class);
                        DialogUtils.alert(_mActivity, "发布成功", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // On success this finishes the whole host activity, not only this
                                // fragment.
                                _mActivity.finish();
                                dialog.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {
                    DialogUtils.alert(_mActivity,"系统错误");
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toast(errorMsg);
            }
        },_mActivity, true));
    }

    /**
     * The checks run in a fixed order: destination, truck attributes, cargo info, load time,
     * handling type. The first one that fails shows an alert and returns false. The start area is
     * not checked.
     */
    private boolean fillData() {
        if(holder.endArea.getText().toString().equals("")){
            DialogUtils.alert(_mActivity, "请选择目的地");
            return false;
        }

        // A label shorter than five characters counts as not chosen, which rejects the empty
        // initial text.
        if(holder.truckAttr.getText().length() < 5){
            DialogUtils.alert(_mActivity, "请选择车长车型");
            return false;
        }
        if(holder.cargoInfo.getText().toString().trim().equals("")){
            DialogUtils.alert(_mActivity, "请填写货物信息");
            return false;
        }
        // The step is set before the time and type checks, so it stays "A" even when one of those
        // checks fails.
        cargoData.setStep("A");

        if(holder.handTime.getText().toString().equals("")){
            DialogUtils.alert(_mActivity, "请选择装车时间");
            return false;
        }
        if(holder.handType.getText().toString().equals("")){
            DialogUtils.alert(_mActivity, "请选择装卸方式");
            return false;
        }
        // The addresses and the favourite flag are copied only after every check has passed.
        cargoData.setStartAddress(holder.startAddress.getText().toString());
        cargoData.setEndAddress(holder.endAddress.getText().toString());
        cargoData.setStatusFav(holder.statusFav.isChecked()?"Y":"N");

        return true;
    }

    private void loadData() {
        PostSubscribe.me(this).post("/portal/cargo/view", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                // The reply is parsed again inside the try. A reply that is not ok shows the
                // server message instead.
                if(StrKit.isOk(JSONObject.parseObject(result))){
                    try{
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        cargoData =  jsonObject.getJSONObject("data").toJavaObject(CargoPO.class);
                        // A record with no start area code falls back to the location cached under
                        // "locate". If that cache cannot be parsed, the stack trace is printed and
                        // the start stays empty.
                        if(cargoData.getStartAreaCode() == null){
                            //使用定位信息作为起点
                            String locateResult = RxSPTool.getString(_mActivity, "locate");
                            try{
                                Area locateArea = JSONObject.parseObject(locateResult,Area.class);
                                holder.startArea.setText(locateArea.getFullName());
                                cargoData.setStart(getAreas(locateArea));
                                cargoData.setStartAreaTitle(locateArea.getFullName());
                                cargoData.setStartGeoHash(locateArea.getHash());
                                startArea = locateArea;
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }else{
                            // In this branch startArea and endArea stay null, so the server
                            // distance is shown until both ends are picked again.
                            holder.distanceTips.setText(String.format("距离大约是：%s公里",cargoData.getDistance()));
                            holder.startArea.setText(cargoData.getStartAreaTitle());
                            holder.startAddress.setText(cargoData.getStartAddress());

                            holder.endArea.setText(cargoData.getEndAreaTitle());
                            holder.endAddress.setText(cargoData.getEndAddress());
                            holder.truckAttr.setText(attr2String(cargoData.getAttrs()));
                            cargoData.setAttrs(cargoData.getAttrs());
                            holder.handType.setText(cargoData.getHandType());
                            holder.handTime.setText(cargoData.getHandDate()+" "+cargoData.getHandTime());
                            // cargoWeight needs at least two entries. For example, name 钢材 with
                            // weights [10, 20] shows "钢材 10-20吨". Any exception in this block
                            // shows 系统错误 and leaves the later labels unfilled.
                            holder.cargoInfo.setText(cargoData.getCargoName()+" "+cargoData.getCargoWeight().get(0)+"-"+cargoData.getCargoWeight().get(1)+"吨");

                            if(cargoData.getDriverId() > 0 && cargoData.getDriverName() != null && cargoData.getDriverName().length() > 0){
                                holder.namedDriver.setText(cargoData.getDriverName());
                            }
                            if(cargoData.getMoney().compareTo(BigDecimal.ZERO) > 0){
                                holder.cargoMoney.setText("运费总计："+cargoData.getMoney()+"元");
                            }

                            // The mode starts as public. A driver name switches it to designated,
                            // and a bid flag of "Y" is applied last, so bidding wins when both are
                            // set.
                            holder.tvCargoMode.setText("公开模式");

                            if(cargoData.getDriverName() != null && cargoData.getDriverName().length() > 0){
                                holder.tvCargoMode.setText("指定模式");
                                holder.llModeDesignating.setVisibility(View.VISIBLE);
                                holder.namedDriver.setText(cargoData.getDriverName());
                            }

                            if(cargoData.getCargoBid()!= null && cargoData.getCargoBid().equals("Y")){
                                holder.tvCargoMode.setText("竞标模式");
                                holder.llModeBidding.setVisibility(View.VISIBLE);
                                if( cargoData.getBidUsers().size() > 0){
                                    holder.namedBidding.setText("选定"+cargoData.getBidUsers().size()+"名竞标人");
                                }else {
                                    holder.namedBidding.setText("全体承运人公开竞标");
                                }
                                // Shows the first 16 characters of the bid time, for example
                                // "yyyy-MM-dd HH:mm" from a full timestamp. A shorter string
                                // throws and is caught below.
                                holder.timeBidding.setText(cargoData.getGmtBid().substring(0,16));
                            }
                        }

                    }catch (Exception e){
                        ToastUtils.toast("系统错误");
                    }
                } else {
                    DialogUtils.alert(_mActivity, JSONObject.parseObject(result).getString("message"));
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toast(errorMsg);
            }
        }, _mActivity, true));
    }

    /**
     * Flattens the nested lists into one "|"-joined string and drops the trailing separator.
     * [["整车"],["4.2米","高栏"]] becomes "整车|4.2米|高栏", and an empty list gives "".
     */
    private String attr2String(List<List<String>> attrs) {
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
        // Events are filtered by TAG, so results meant for other screens are ignored.
        if(!event.getTag().equals(TAG)){
            return;
        }
        holder.truckAttr.setText(attr2String(event.getAttrs()));
        cargoData.setAttrs(event.getAttrs());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCargoInfomationEvent(CargoInfoBean event) {
        if(!event.getTag().equals(TAG)){
            return;
        }
        // Uses the same label format as loadData, so a reloaded record and an edited one look the
        // same.
        holder.cargoInfo.setText(event.getCargoName()+" "+event.getCargoWeight().get(0)+"-"+event.getCargoWeight().get(1)+"吨");
        cargoData.setCargoWeight(event.getCargoWeight());
        cargoData.setMeter(event.getMeter());
        cargoData.setCargoName(event.getCargoName());
        cargoData.setCargoHeight(event.getCargoHeight());
        cargoData.setCargoLength(event.getCargoLength());
        cargoData.setCargoWidth(event.getCargoWidth());
        cargoData.setEndPerson(event.getEndPerson());
        cargoData.setEndPhone(event.getEndPhone());
        cargoData.setRemark(event.getRemark());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCargoMoneyEvent(CargoMoneyBean event) {
        if(!event.getTag().equals(TAG)){
            return;
        }
        holder.cargoMoney.setText("运费总计："+event.getMoney()+"元");
        // The component amounts are stored one by one. walletMoney and billMoney set here decide
        // whether submit asks for a password.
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
        if(!event.getTag().equals(TAG)){
            return;
        }
        // Only the driver id goes into cargoData; the name is shown on screen only.
        holder.namedDriver.setText(event.getName());
        cargoData.setDriverId(event.getId());
    }

    /**
     * 根据两点间经纬度坐标（double值），计算两点间距离，
     * @param lat_a 纬度
     * @param lng_a 经度
     * @param lat_b 纬度
     * @param lng_b 经度
     * @return 距离：单位为公里（取整数部分）
     */
    private String getDistance(double lat_a, double lng_a, double lat_b, double lng_b) {
        // Uses the spherical law of cosines. t1 and t2 together equal
        // cos(lat_a)·cos(lat_b)·cos(lng_a−lng_b), and t3 adds sin(lat_a)·sin(lat_b).
        double pk = 180 / Math.PI;
        double a1 = lat_a / pk;
        double a2 = lng_a / pk;
        double b1 = lat_b / pk;
        double b2 = lng_b / pk;
        double t1 = Math.cos(a1) * Math.cos(a2) * Math.cos(b1) * Math.cos(b2);
        double t2 = Math.cos(a1) * Math.sin(a2) * Math.cos(b1) * Math.sin(b2);
        double t3 = Math.sin(a1) * Math.sin(b1);
        // Capping at 1.0 keeps rounding error from pushing acos out of its domain, which would
        // give NaN. Two identical points therefore give "0".
        double tt = Math.acos(Math.min(1.0, t1 + t2 + t3));
        double distance = 6371000 * tt;
        // The metres are converted to kilometres and the fraction is cut off as text. 12345.6 m
        // becomes 12.3456, which returns "12".
        return String.valueOf(distance * 0.001).split("\\.")[0];
    }

    private List<Area> getAreas(Area level_3) {
        // Builds the sorted list of an area and its parent levels. It needs areaService from
        // onCreateView.
        return new AreaParentLevel(level_3, areaService).getSortedAreas();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegionEvent(Area event) {
        if(!event.getTag().equals(TAG)){
            return;
        }
        // The end is chosen by the last area field tapped. Both ends keep their Area so the
        // distance can be recomputed.
        if ("start_code".equals(nowClickTag)) {
            holder.startArea.setText(event.getFullName());
            cargoData.setStart(getAreas(event));
            cargoData.setStartGeoHash(event.getHash());
            cargoData.setStartAreaTitle(event.getFullName());
            startArea = event;
        }
        if ("end_code".equals(nowClickTag)) {
            holder.endArea.setText(event.getFullName());
            cargoData.setEnd(getAreas(event));
            cargoData.setEndGeoHash(event.getHash());
            cargoData.setEndAreaTitle(event.getFullName());
            endArea = event;
        }
        // The distance is refreshed whenever both ends are known. This includes a start that came
        // from the location fallback.
        if (startArea != null && endArea != null) {
            String distance = getDistance(startArea.getLat(),startArea.getLng(),endArea.getLat(),endArea.getLng());
            cargoData.setDistance(distance);
            holder.distanceTips.setText(String.format("距离大约是：%s公里",distance));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The id goes into req for loadData. isCopy and returnTag are only stored here.
        Bundle bundle = getArguments();
        if (bundle != null) {
            req.put("id",bundle.getLong("id"));
            isCopy =  bundle.getBoolean("copy");
            returnTag = bundle.getString("tag");
        }
        // Created before any region event can arrive, because getAreas depends on it.
        areaService = new AreaDataService(_mActivity);
        holder = FragmentCargoAddDetailBinding.inflate(inflater, container, false);
        View view = holder.getRoot();
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        BaseActivityKit.setTopBarBack(_mActivity, "货源查看", holder.topbar);

        colorGray = ContextCompat.getColor(_mActivity, R.color.gray);//选择器灰色
        colorPrimary = ContextCompat.getColor(_mActivity, R.color.colorPrimary);//选择器主色调

        //搜索框的左右图标
        Drawable drawableLeftSearch = ContextCompat.getDrawable(_mActivity, R.drawable.x_search_gray);

        int size = QMUIDisplayHelper.dpToPx(20);
        // setCompoundDrawables draws nothing without bounds, so each icon is sized to 20dp first.
        // The same search drawable instance is shared by both area fields.
        drawableLeftSearch.setBounds(0, 0, size, size);

        Drawable rightSearch = ContextCompat.getDrawable(_mActivity, R.drawable.radio_selector);
        rightSearch.setBounds(0, 0, size, size);
        holder.statusFav.setCompoundDrawables(null,null,rightSearch,null);

        //搜索查询ICON
        holder.selectStartArea.setCompoundDrawables(drawableLeftSearch, null, null, null);
        holder.selectEndArea.setCompoundDrawables(drawableLeftSearch, null, null, null);

        initClick();
        // Paired with the unregister in onDestroyView. Events that arrive between the two always
        // find holder non-null.
        EventBus.getDefault().register(this);


        // The session user must exist here, because its wallet balance is read right away.
        userBean = Session.getUser(_mActivity);

        yueMoney = userBean.getWalletMoney();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        holder = null;
    }
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Loading and picker setup wait until the enter animation ends. loadData returns at once
        // and its reply comes later, while the lists and pickers are built right away.
        loadData();
        getPickerData();
        initPicker();
    }
}
