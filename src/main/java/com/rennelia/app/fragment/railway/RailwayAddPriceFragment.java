/*
 * Presents a form for adding or editing one destination of a rail route and its three price rows
 * (heavy, light and heavy-light cargo), then posts the result to the server. newInstance records
 * the mode and ids in static fields, and initView styles the form. In edit mode
 * onEnterAnimationEnd calls getRouteWayData, which stores the response in detail and detailPrice
 * and has initData copy it into the form. A destination picked in RegionActivity comes back
 * through EventBus to onRegionEvent. The submit button runs fillData to validate the form into
 * req, then submit posts req, broadcasts fromTag and leaves the screen.
 */
package com.rennelia.app.fragment.railway;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.RegionActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.RouteAreaPricePo;
import com.rennelia.app.bean.RouteDetailBean;
import com.rennelia.app.bean.RouteDetailPriceBean;
import com.rennelia.app.bean.RoutePricePo;
import com.rennelia.app.bean.TransPriceInqueryBean;
import com.rennelia.app.databinding.FragmentRailwayAddPriceBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.DecimalDigitsInputFilterUtil;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.RegExpKit;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.region.Area;
import com.rennelia.app.view.region.AreaDataService;
import com.rennelia.app.view.region.AreaParentLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens on EventBus only while its view exists: onCreateView registers and onDestroyView
 * unregisters, so onRegionEvent only runs while the binding is set.
 */
public class RailwayAddPriceFragment extends SwipeBackFragment {

    private static final String TAG = "RailwayAddPriceFragment";

    /**
     * Request body built up along several paths: initData or onRegionEvent set the end area and
     * coordinates, getRouteWayData sets coordinates, and fillData fills the address, prices, days
     * and ids just before submit sends it.
     */
    private RouteAreaPricePo req = new RouteAreaPricePo();
    private AreaDataService areaService;
    /**
     * Holds the chosen end-area codes. initData sets it from the server's comma list and
     * onRegionEvent from the picked area, and the end-area click handlers pass StrKit.getLastStr
     * of its code list to RegionActivity.
     */
    private TransPriceInqueryBean cargoData = new TransPriceInqueryBean();
    /**
     * Set to "end_code" by both end-area click handlers; onRegionEvent applies a picked area only
     * while it has that value.
     */
    private String nowClickTag;
    /**
     * Static, so it is shared by every instance and overwritten by each newInstance call; 0
     * selects add mode, and a positive value is the id loaded by getRouteWayData and sent back as
     * req's id.
     */
    static long routWayId;
    /**
     * detail and detailPrice are filled by getRouteWayData from the server response and read only
     * by initData, which runs right after they are set.
     */
    RouteDetailBean detail;
    List<RouteDetailPriceBean> detailPrice;
    /**
     * Unit texts for the pick-up and delivery fees, recomputed by fillData from the radio buttons
     * on every submit: a checked Unit button gives per-order "元/单", otherwise per ton "元/吨" for
     * heavy and heavy-light, or per cubic metre "元/方" for light.
     */
    String heavyPickUpUnit = "", heavyDeliveryUnit = "", lightPickUpUnit = "", lightDeliveryUnit = "", heavyLightPickUpUnit = "", heavyLightDeliveryUnit = "";
    /**
     * Transit days sent in req; blank input becomes 0.
     */
    int day = 0;
    /**
     * Posted on EventBus after a successful submit; set from newInstance's addOrEdit argument.
     */
    static String fromTag;
    /**
     * Parent route id, copied into req's routeId by fillData.
     */
    static long routeId;
    private String tag;
    private FragmentRailwayAddPriceBinding holder;

    public RailwayAddPriceFragment() {
        // Required empty public constructor
    }

    /**
     * Ids and mode go into static fields rather than the arguments Bundle, which stays empty, so
     * the values belong to the class and not to the fragment instance.
     */
    public static RailwayAddPriceFragment newInstance(String addOrEdit, long id, long routId) {
        routWayId = routId;
        routeId = id;
        fromTag = addOrEdit;
        Bundle args = new Bundle();
        RailwayAddPriceFragment fragment = new RailwayAddPriceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        areaService = new AreaDataService(_mActivity);
        // The binding is kept in holder and read by every method until onDestroyView clears it.
        holder = FragmentRailwayAddPriceBinding.inflate(inflater, container, false);
        LinearLayout rootView = holder.getRoot();
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice without that unregister in between.
        EventBus.getDefault().register(this);
        // 初始化视图
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        // One rounded light-green drawable is shared by all three price panels.
        GradientDrawable priceBg = new GradientDrawable();
        priceBg.setColor(0xffe6fff5);
        priceBg.setCornerRadius(5);
        holder.llOne.setBackgroundDrawable(priceBg);
        holder.llTwo.setBackgroundDrawable(priceBg);
        holder.llThree.setBackgroundDrawable(priceBg);

        GradientDrawable bg = new GradientDrawable();
        bg.setColor(BaseConstant.THEME_COLOR);
        bg.setCornerRadius(5);
        holder.submit.setBackgroundDrawable(bg);
        // Add mode: the Rg buttons, the per-ton or per-cubic-metre choices, are pre-checked. In
        // edit mode they stay unchecked until initData picks one per row from the server's units.
        if (routWayId == 0) {
            BaseActivityKit.setTopBarBack(_mActivity, "添加运输线路及运价", holder.topbar);
            holder.heavyPickUpRg.setChecked(true);
            holder.heavyDeliveryRg.setChecked(true);
            holder.lightPickUpRg.setChecked(true);
            holder.lightDeliveryRg.setChecked(true);
            holder.heavyLightPickUpRg.setChecked(true);
            holder.heavyLightDeliveryRg.setChecked(true);
        } else {
            BaseActivityKit.setTopBarBack(_mActivity, "编辑运输线路及运价", holder.topbar);
        }
        //设置输入框
        holder.heavyPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(2), new InputFilter.LengthFilter(10)});
        holder.heavyPickUpPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(2), new InputFilter.LengthFilter(10)});
        holder.heavyDeliveryPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(2), new InputFilter.LengthFilter(10)});
        holder.lightPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(2), new InputFilter.LengthFilter(10)});
        holder.lightPickUpPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(2), new InputFilter.LengthFilter(10)});
        holder.lightDeliveryPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(2), new InputFilter.LengthFilter(10)});
        holder.heavyLightPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(2), new InputFilter.LengthFilter(10)});
        holder.heavyLightPickUpPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(2), new InputFilter.LengthFilter(10)});
        holder.heavyLightDeliveryPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(2), new InputFilter.LengthFilter(10)});
        // Discount-amount fields use DecimalDigitsInputFilterUtil(3) where the price fields above
        // use 2; every amount field is capped at 10 characters by LengthFilter.
        holder.heavyDiscountAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(3), new InputFilter.LengthFilter(10)});
        holder.lightDiscountAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(3), new InputFilter.LengthFilter(10)});
        holder.heavyLightDiscountAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(3), new InputFilter.LengthFilter(10)});
        // Both the area text and its select button open the same picker; TAG is passed so
        // onRegionEvent can ignore area events meant for other screens.
        holder.endArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nowClickTag = "end_code";
                RegionActivity.start(_mActivity, StrKit.getLastStr(cargoData.getEndAreaCode()), TAG);
            }
        });
        holder.selectEndArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nowClickTag = "end_code";
                RegionActivity.start(_mActivity, StrKit.getLastStr(cargoData.getEndAreaCode()), TAG);
            }
        });
        // Nothing is sent unless fillData validates the form and completes req.
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!fillData()) return;
                submit();
            }
        });
    }

    /**
     * Validates the form and copies it into req, returning false after the first problem with a
     * dialog or toast. It checks only the end area's text, so req's endArea must already have been
     * set by initData or onRegionEvent.
     */
    private boolean fillData() {
        if (holder.endArea.getText().toString().trim().equals("")) {
            DialogUtils.alert(_mActivity, "落货地不能为空");
            return false;
        }if (holder.endDetail.getText().toString().trim().equals("")){
            req.setEndAdress("未填写");
        }else{
            req.setEndAdress(holder.endDetail.getText().toString().trim());
        }
        // Each amount is rejected when blank or exactly "0"; the check compares text, so "0.0" or
        // "00" passes. Rows are checked in form order (heavy, light, heavy-light) and only the
        // first failure is reported.
        if (holder.heavyPrice.getText().toString().trim().equals("") || holder.heavyPrice.getText().toString().trim().equals("0")) {
            ToastUtils.toast("请输入重货价格");
            return false;
        } else if (holder.heavyPickUpPrice.getText().toString().trim().equals("") || holder.heavyPickUpPrice.getText().toString().trim().equals("0")) {
            ToastUtils.toast("请输入重货提货费");
            return false;
        } else if (holder.heavyDeliveryPrice.getText().toString().trim().equals("") || holder.heavyDeliveryPrice.getText().toString().trim().equals("0")) {
            ToastUtils.toast("请输入重货送货费");
            return false;
        } else if (holder.heavyDiscountAmount.getText().toString().trim().equals("") || holder.heavyDiscountAmount.getText().toString().trim().equals("0")) {
            ToastUtils.toast("请输入重货免提送货费数量");
            return false;
        } else if (holder.lightPrice.getText().toString().trim().equals("") || holder.lightPrice.getText().toString().trim().equals("0")) {
            ToastUtils.toast("请输入抛货价格");
            return false;
        } else if (holder.lightPickUpPrice.getText().toString().trim().equals("") || holder.lightPickUpPrice.getText().toString().trim().equals("0")) {
            ToastUtils.toast("请输入抛货提货费");
            return false;
        } else if (holder.lightDeliveryPrice.getText().toString().trim().equals("") || holder.lightDeliveryPrice.getText().toString().trim().equals("0")) {
            ToastUtils.toast("请输入抛货送货费");
            return false;
        } else if (holder.lightDiscountAmount.getText().toString().trim().equals("") || holder.lightDiscountAmount.getText().toString().trim().equals("0")) {
            ToastUtils.toast("请输入抛货免提送货费数量");
            return false;
        } else if (holder.heavyLightPrice.getText().toString().trim().equals("") || holder.heavyLightPrice.getText().toString().trim().equals("0")) {
            ToastUtils.toast("请输入重抛货价格");
            return false;
        } else if (holder.heavyLightPickUpPrice.getText().toString().trim().equals("") || holder.heavyLightPickUpPrice.getText().toString().trim().equals("0")) {
            ToastUtils.toast("请输入重抛货提货费");
            return false;
        } else if (holder.heavyLightDeliveryPrice.getText().toString().trim().equals("") || holder.heavyLightDeliveryPrice.getText().toString().trim().equals("0")) {
            ToastUtils.toast("请输入重抛货送货费");
            return false;
        } else if (holder.heavyLightDiscountAmount.getText().toString().trim().equals("") || holder.heavyLightDiscountAmount.getText().toString().trim().equals("0")) {
            ToastUtils.toast("请输入重抛货免提送货费数量");
            return false;
        }

        // Blank means 0 days; any other text goes to Integer.parseInt, which throws on text that
        // is not a whole number.
        if (holder.days.getText().toString().trim().equals("")) {
            day = 0;
        } else {
            day = Integer.parseInt(holder.days.getText().toString().trim());
        }

        // A checked Unit button means a per-order fee. This mapping mirrors initData, which checks
        // the Unit button for "元/单" and the Rg button for any other unit.
        if (holder.heavyPickUpUnit.isChecked()) {
            heavyPickUpUnit = "元/单";
        } else {
            heavyPickUpUnit = "元/吨";
        }
        if (holder.heavyDeliveryUnit.isChecked()) {
            heavyDeliveryUnit = "元/单";
        } else {
            heavyDeliveryUnit = "元/吨";
        }
        if (holder.lightPickUpUnit.isChecked()) {
            lightPickUpUnit = "元/单";
        } else {
            lightPickUpUnit = "元/方";
        }
        if (holder.lightDeliveryUnit.isChecked()) {
            lightDeliveryUnit = "元/单";
        } else {
            lightDeliveryUnit = "元/方";
        }
        if (holder.heavyLightPickUpUnit.isChecked()) {
            heavyLightPickUpUnit = "元/单";
        } else {
            heavyLightPickUpUnit = "元/吨";
        }
        if (holder.heavyLightDeliveryUnit.isChecked()) {
            heavyLightDeliveryUnit = "元/单";
        } else {
            heavyLightDeliveryUnit = "元/吨";
        }

        // Three rows are always built in the order heavy, light, heavy-light. The main price unit
        // and discount unit are fixed per type (ton for heavy and heavy-light, cubic metre for
        // light), while the fee units come from the radio buttons.
        List<RoutePricePo> routePriceList = new ArrayList<>();
        RoutePricePo heavy = new RoutePricePo();
        heavy.setType("重货");
        heavy.setPrice(holder.heavyPrice.getText().toString().trim());
        heavy.setUnit("元/吨");
        heavy.setPickUpPrice(holder.heavyPickUpPrice.getText().toString().trim());
        heavy.setPickUpUnit(heavyPickUpUnit);
        heavy.setDeliveryPrice(holder.heavyDeliveryPrice.getText().toString().trim());
        heavy.setDeliveryUnit(heavyDeliveryUnit);
        heavy.setDiscountAmount(holder.heavyDiscountAmount.getText().toString().trim());
        heavy.setDiscountUnit("吨");

        routePriceList.add(heavy);

        RoutePricePo ligth = new RoutePricePo();
        ligth.setType("抛货");
        ligth.setPrice(holder.lightPrice.getText().toString().trim());
        ligth.setUnit("元/方");
        ligth.setPickUpPrice(holder.lightPickUpPrice.getText().toString().trim());
        ligth.setPickUpUnit(lightPickUpUnit);
        ligth.setDeliveryPrice(holder.lightDeliveryPrice.getText().toString().trim());
        ligth.setDeliveryUnit(lightDeliveryUnit);
        ligth.setDiscountAmount(holder.lightDiscountAmount.getText().toString().trim());
        ligth.setDiscountUnit("方");

        routePriceList.add(ligth);

        RoutePricePo heavyLight = new RoutePricePo();
        heavyLight.setType("重抛货");
        heavyLight.setPrice(holder.heavyLightPrice.getText().toString().trim());
        heavyLight.setUnit("元/吨");
        heavyLight.setPickUpPrice(holder.heavyLightPickUpPrice.getText().toString().trim());
        heavyLight.setPickUpUnit(heavyLightPickUpUnit);
        heavyLight.setDeliveryPrice(holder.heavyLightDeliveryPrice.getText().toString().trim());
        heavyLight.setDeliveryUnit(heavyLightDeliveryUnit);
        heavyLight.setDiscountAmount(holder.heavyLightDiscountAmount.getText().toString().trim());
        heavyLight.setDiscountUnit("吨");

        routePriceList.add(heavyLight);

        req.setPrice(routePriceList);
        req.setDays(day);
        // routWayId is 0 in add mode, so the same endpoint gets id 0 for a new entry and the
        // existing id for an edit.
        req.setRouteId(routeId);
        req.setId(routWayId);
        return true;
    }
    /**
     * Copies detail and detailPrice into the form and must run only after getRouteWayData has
     * assigned both. It also sets req's end area and cargoData's code list from the
     * comma-separated code string.
     */
    private void initData(){
        if(detail.getEndAddress()!=null){
            holder.endDetail.setText(detail.getEndAddress());
        }
        if(detail.getEndArea()!=null){
            holder.endArea.setText(detail.getEndArea());
        }
        // A value of 0 or less leaves the field blank, which fillData turns back into 0.
        if(detail.getDays()>0){
            holder.days.setText(""+detail.getDays());
        }


        final List<String> codeStr = new ArrayList<>();
        // For example, "11,1101,110101" becomes the list [11, 1101, 110101], and req's endArea
        // becomes 110101, the last code.
        String[] str = detail.getEndAreaCode().split(",");
        for (int i = 0; i < str.length; i++) {
            codeStr.add(str[i]);
        }
        cargoData.setEndAreaCode(codeStr);
        int areaCode=0;areaCode=Integer.parseInt(str[str.length-1]);
        req.setEndArea(areaCode);
        // Rows are matched by their type text. A type that appears twice leaves the later values
        // in the fields, and an unknown type is skipped. Values pass through
        // RegExpKit.regCotainZreo before display.
        for(int i=0;i<detailPrice.size();i++){
            RouteDetailPriceBean priceBean=detailPrice.get(i);
            if(priceBean.getType().equals("重货")){
                holder.heavyPrice.setText(RegExpKit.regCotainZreo(priceBean.getPrice().toString()));
                holder.heavyPickUpPrice.setText(RegExpKit.regCotainZreo(priceBean.getPickUpPrice().toString()));
                holder.heavyDeliveryPrice.setText(RegExpKit.regCotainZreo(priceBean.getDeliveryPrice().toString()));
                holder.heavyDiscountAmount.setText(RegExpKit.regCotainZreo(priceBean.getDiscountAmount().toString()));
                // Any unit other than "元/单" checks the Rg button, the per-ton or per-cubic-metre
                // choice.
                if(priceBean.getPickUpUnit().equals("元/单")){
                    holder.heavyPickUpUnit.setChecked(true);
                }else{
                    holder.heavyPickUpRg.setChecked(true);
                }
                  if(priceBean.getDeliveryUnit().equals("元/单")){
                    holder.heavyDeliveryUnit.setChecked(true);
                }else{
                    holder.heavyDeliveryRg.setChecked(true);
                }
            }else if(priceBean.getType().equals("抛货")){
                holder.lightPrice.setText(RegExpKit.regCotainZreo(priceBean.getPrice().toString()));
                holder.lightPickUpPrice.setText(RegExpKit.regCotainZreo(priceBean.getPickUpPrice().toString()));
                holder.lightDeliveryPrice.setText(RegExpKit.regCotainZreo(priceBean.getDeliveryPrice().toString()));
                holder.lightDiscountAmount.setText(RegExpKit.regCotainZreo(priceBean.getDiscountAmount().toString()));
                if(priceBean.getPickUpUnit().equals("元/单")){
                    holder.lightPickUpUnit.setChecked(true);
                }else{
                    holder.lightPickUpRg.setChecked(true);
                }
                if(priceBean.getDeliveryUnit().equals("元/单")){
                    holder.lightDeliveryUnit.setChecked(true);
                }else{
                    holder.lightDeliveryRg.setChecked(true);
                }
            }else if(priceBean.getType().equals("重抛货")){
                holder.heavyLightPrice.setText(RegExpKit.regCotainZreo(priceBean.getPrice().toString()));
                holder.heavyLightPickUpPrice.setText(RegExpKit.regCotainZreo(priceBean.getPickUpPrice().toString()));
                holder.heavyLightDeliveryPrice.setText(RegExpKit.regCotainZreo(priceBean.getDeliveryPrice().toString()));
                holder.heavyLightDiscountAmount.setText(RegExpKit.regCotainZreo(priceBean.getDiscountAmount().toString()));
                if(priceBean.getPickUpUnit().equals("元/单")){
                    holder.heavyLightPickUpUnit.setChecked(true);
                }else{
                    holder.heavyLightPickUpRg.setChecked(true);
                }
                if(priceBean.getDeliveryUnit().equals("元/单")){
                    holder.heavyLightDeliveryUnit.setChecked(true);
                }else{
                    holder.heavyLightDeliveryRg.setChecked(true);
                }
            }
        }
    }
    /**
     * Loads an existing route detail by routWayId. The coordinates go straight into req and the
     * rest into detail and detailPrice, then initData fills the form. Any exception thrown while
     * parsing or inside initData is caught and shown as a parse-error toast.
     */
    private void getRouteWayData() {
        final Map<String, Object> data = new HashMap<>();
        data.put("id", routWayId);
        PostSubscribe.me(this)
                .post("/portal/route/select-route-detail", data, new OnHttpSubscribe(
                        new OnHttpListener() {

                            @Override
                            public void onComplete(String result) {
                                try {
                                    JSONObject json = JSONObject.parseObject(result);
                                    if (StrKit.isOk(json)) {
                                        detail = new RouteDetailBean();
                                        detail.setEndArea(json.getJSONObject("data").getString("end_area_name"));
                                        detail.setEndAreaCode(json.getJSONObject("data").getString("end_area_code"));
                                        // Missing days become 0 and a missing address becomes an
                                        // empty string before they reach detail.
                                        if(json.getJSONObject("data").getInteger("days")==null) {
                                            detail.setDays(0);
                                        }else{
                                            detail.setDays(json.getJSONObject("data").getInteger("days"));
                                        }
                                        if(json.getJSONObject("data").getString("end_address")==null){
                                            detail.setEndAddress("");
                                        }else{
                                            detail.setEndAddress(json.getJSONObject("data").getString("end_address"));
                                        }
                                        // price_list is converted into RouteDetailPriceBean
                                        // objects with fastjson's toJavaList.
                                        detailPrice = json.getJSONObject("data").getJSONArray("price_list").toJavaList(RouteDetailPriceBean.class);
                                        String endLatitude=json.getJSONObject("data").getString("lat");
                                        String endLongitude=json.getJSONObject("data").getString("lon");
                                        req.setEndLatitude(endLatitude);
                                        req.setEndLongitude(endLongitude);
                                        initData();
                                    } else {
                                        // A response that StrKit.isOk rejects shows the server's
                                        // message in a dialog whose only action dismisses it.
                                        DialogUtils.alert(_mActivity, json.getString("message"), new QMUIDialogAction.ActionListener() {
                                            @Override
                                            public void onClick(QMUIDialog dialog, int index) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    ToastUtils.toast("数据解析错误");
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                Toast.makeText(_mActivity, "请求失败：" + errorMsg, Toast.LENGTH_SHORT).show();
                            }
                        },
                        _mActivity, true
                ));
    }

    /**
     * Posts req as JSON. On success fromTag is broadcast on EventBus for subscribers of that
     * string, and the activity's back handling closes this screen. A rejected response shows the
     * server message, and an exception while handling the response shows a submit-error toast.
     */
    public void submit() {

        PostSubscribe.me(this)
                .postJson("/portal/route/add-route-detail", req, new OnHttpSubscribe(
                        new OnHttpListener() {

                            @Override
                            public void onComplete(String result) {
                                try {
                                    JSONObject json = JSONObject.parseObject(result);
                                    if (StrKit.isOk(json)) {
                                        EventBus.getDefault().post(fromTag);
                                        _mActivity.onBackPressed();
                                    } else {
                                        DialogUtils.alert(_mActivity, json.getString("message"), new QMUIDialogAction.ActionListener() {
                                            @Override
                                            public void onClick(QMUIDialog dialog, int index) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    ToastUtils.toast("数据提交错误");
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                Toast.makeText(_mActivity, "请求失败：" + errorMsg, Toast.LENGTH_SHORT).show();
                            }
                        },
                        _mActivity, true
                ));
    }

    /**
     * Turns a picked area into the sorted list from AreaParentLevel, using the areaService created
     * in onCreateView.
     */
    private List<Area> getAreas(Area area) {
        return new AreaParentLevel(area, areaService).getSortedAreas();
    }

    /**
     * Delivered on the main thread, so views can be updated directly. Events whose tag differs
     * from TAG come from other screens' pickers and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegionEvent(Area area) {
        if (!area.getTag().equals(TAG)) {
            return;
        }
        if ("end_code".equals(nowClickTag)) {
            holder.endArea.setText(area.getFullName());
            cargoData.setEnd(getAreas(area));
            // The last entry of getIds is parsed as req's endArea; for ids ["11", "1101",
            // "110101"] endArea becomes 110101.
            String[] areaIds = area.getIds();
            int areaSize = areaIds.length;
            int areaLastId = Integer.parseInt(areaIds[areaSize - 1]);
            req.setEndArea(areaLastId);
            // The picked area's coordinates replace any loaded by getRouteWayData.
            req.setEndLatitude(String.valueOf(area.getLat()));
            req.setEndLongitude(String.valueOf(area.getLng()));
        }
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The edit-mode request starts only after the enter animation ends; a routWayId of 0 skips
        // it, which leaves the add-mode defaults from initView.
        if (routWayId > 0) {
            getRouteWayData();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Runs each time this fragment becomes visible, including on return from another screen,
        // so the white status bar is set again every time.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Matches the register in onCreateView; holder is cleared so the destroyed view's binding
        // is not kept.
        EventBus.getDefault().unregister(this);
        holder = null;
    }

}
