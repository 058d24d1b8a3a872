/*
 * Collects a freight price query (start and end regions, optional addresses, cargo name, size and
 * weight), posts it to the route price search, and opens a result list when routes come back.
 * Region picks arrive as EventBus Area events after RegionActivity is launched, and onRegionEvent
 * writes them into cargoData and into the req map, which is the request body. Each change to req
 * from a region pick or a cargo text field is also saved as JSON in shared preferences under TAG.
 * onCreateView reloads that draft into req and the form. Submit runs fillData first, so req is
 * only posted after the required fields pass.
 */
package com.rennelia.app.fragment.trans_price;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.RegionActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.RouteInqueryPo;
import com.rennelia.app.bean.TransPriceInqueryBean;
import com.rennelia.app.bean.UserBean;
import com.rennelia.app.databinding.FragmentTransPriceInquiryBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.util.DecimalDigitsInputFilterUtil;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.util.rxtools.RxSPTool;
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

public class TransPriceInquiryFragment extends SwipeBackFragment {

    /**
     * TAG is also the shared-preferences key for the saved draft and the tag handed to
     * RegionActivity, which onRegionEvent checks so it accepts only its own picks.
     */
    private static final String TAG = "TransPriceInquiryFragment";
    /**
     * Request body for the price search and also the saved draft; onCreateView replaces it with
     * the parsed saved JSON, so its keys can come from an earlier session.
     */
    private Map<String, Object> req = new HashMap<>();
    /**
     * Set only by onRegionEvent; both startArea and endArea must be non-null before the distance
     * is computed, and both are null after a restore from the saved draft.
     */
    private Area startArea;
    private Area endArea;
    /**
     * Either "start_code" or "end_code", set by the click that opened RegionActivity; it decides
     * which side the next region event fills.
     */
    private String nowClickTag;
    /**
     * Holds the picked regions' area code lists, coordinates, titles and distance; its code lists
     * feed both req and the picker's starting selection.
     */
    private TransPriceInqueryBean cargoData = new TransPriceInqueryBean();
    private UserBean userBean;
    List<RouteInqueryPo> dataList;
    private FragmentTransPriceInquiryBinding holder;
    private AreaDataService areaService;

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static TransPriceInquiryFragment newInstance(String type) {
        Bundle args = new Bundle();
        TransPriceInquiryFragment fragment = new TransPriceInquiryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time this fragment becomes the visible one, so the white status bar comes back
        // after returning from another fragment.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    private void initClick() {
        // The area text and its search-icon button both open RegionActivity for the start side,
        // passing the last entry of the current start code list; nowClickTag is set first so
        // onRegionEvent knows which side the result belongs to.
        holder.startArea.setOnClickListener(view -> {
            nowClickTag = "start_code";
            RegionActivity.start(_mActivity, StrKit.getLastStr(cargoData.getStartAreaCode()), TAG);
        });
        holder.selectStartArea.setOnClickListener(view -> {
            nowClickTag = "start_code";
            RegionActivity.start(_mActivity, StrKit.getLastStr(cargoData.getStartAreaCode()), TAG);
        });

        holder.startAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only checks that a start area is chosen; when one is, the click does nothing
                // more.
                if (holder.startArea.getText().toString().trim().equals("")){
                    ToastUtils.toast("请先选择始发地！");
                    return;
                }
            }
        });
        holder.endAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Mirrors the start-side clicks for the end region, using the end code list.
        holder.endArea.setOnClickListener(view -> {
            nowClickTag = "end_code";
            RegionActivity.start(_mActivity, StrKit.getLastStr(cargoData.getEndAreaCode()), TAG);
        });
        holder.selectEndArea.setOnClickListener(view -> {
            nowClickTag = "end_code";
            RegionActivity.start(_mActivity, StrKit.getLastStr(cargoData.getEndAreaCode()), TAG);
        });
        holder.cargoName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit stores the raw, untrimmed name in req and re-saves the whole of req,
                // so the draft survives leaving the screen.
                req.put("cargo_name", editable.toString());
                RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
            }
        });
        holder.cargoSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same draft saving as the name; fillData replaces this with the trimmed text
                // before posting.
                req.put("cargo_size", editable.toString());
                RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
            }
        });
        holder.cargoWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                req.put("cargo_weight", editable.toString());
                RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
            }
        });

        // fillData both validates and copies the trimmed fields into req, and submit only runs
        // after it returns true.
        holder.submit.setOnClickListener(view -> {
            if (!fillData()) {
                return;
            }
            submit();
        });
    }

    public void submit() {
        // Posts req as JSON. If StrKit.isOk rejects the response, its message field is shown in an
        // alert. A null data array or an empty list shows a not-found toast, and a non-empty list
        // opens the result list with TAG and the raw response text. A parse exception and a
        // request error both show the parse-error toast.
        PostSubscribe.me(this)
                .postJson("/portal/route/search-route-price", req, new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String result) {
                        JSONObject resJson = JSONObject.parseObject(result);
                        if (!StrKit.isOk(resJson)) {
                            DialogUtils.alert(_mActivity, resJson.getString("message"));
                            return;
                        }
                        if (JSONObject.parseObject(result).getJSONArray("data") == null) {
                            ToastUtils.toast("暂时未找到数据");
                        } else {
                            try {
                                dataList = new ArrayList<>();
                                // dataList is parsed only to test for at least one route; the list
                                // fragment is handed the raw result string.
                                dataList = JSONObject.parseObject(result).getJSONArray("data").toJavaList(RouteInqueryPo.class);
                                if (dataList.size() > 0) {
                                    start(TansPriceInqueryListFragment.newInstance(TAG, result));
                                } else {
                                    ToastUtils.toast("暂时未找到数据");
                                }
                            } catch (Exception e) {
                                ToastUtils.toast("数据解析错误");
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.toast("数据解析错误");
                    }
                }, _mActivity, true));
    }

    /**
     * Checks the required fields in order: start, end, size, weight. The first empty one shows a
     * toast and returns false before req is touched. An empty address is removed from req. The name
     * is put only when non-empty, so a name left in req from an earlier entry or a restore stays in
     * the request.
     */
    private boolean fillData() {
        if (holder.startArea.getText().toString().trim().equals("")) {
            ToastUtils.toast("集货地不能为空");
            return false;
        }
        if (holder.endArea.getText().toString().trim().equals("")) {
            ToastUtils.toast("落货地不能为空");
            return false;
        }
        if (holder.cargoSize.getText().toString().trim().equals("")) {
            ToastUtils.toast("货物体积不能为空");
            return false;
        }
        if (holder.cargoWeight.getText().toString().trim().equals("")) {
            ToastUtils.toast("货物重量不能为空");
            return false;
        }
        if (!holder.startAddress.getText().toString().trim().equals("")) {
            req.put("start_address", holder.startAddress.getText().toString().trim());
        } else {
            req.remove("start_address");
        }
        if (!holder.endAddress.getText().toString().trim().equals("")) {
            req.put("end_address", holder.endAddress.getText().toString().trim());
        } else {
            req.remove("end_address");
        }
        req.put("cargo_size", holder.cargoSize.getText().toString().trim());
        req.put("cargo_weight", holder.cargoWeight.getText().toString().trim());
        if (!holder.cargoName.getText().toString().trim().equals("")){
            req.put("cargo_name", holder.cargoName.getText().toString().trim());
        }

        return true;
    }

    // Great-circle distance in kilometres, truncated to a whole number
    private String getDistance(double lat_a, double lng_a, double lat_b, double lng_b) {
        // Earth radius in metres. pk is degrees per radian, so dividing by it converts the degree
        // inputs to radians.
        int earth_r = 6371000;
        double pk = (180 / Math.PI);

        double a1 = lat_a / pk;
        double a2 = lng_a / pk;
        double b1 = lat_b / pk;
        double b2 = lng_b / pk;
        // By the cosine difference identity, t1 + t2 equals cos(lat_a)·cos(lat_b)·cos(lng_a −
        // lng_b). Adding t3 gives the spherical law of cosines, so tt is the central angle in
        // radians.
        double t1 = Math.cos(a1) * Math.cos(a2) * Math.cos(b1) * Math.cos(b2);
        double t2 = Math.cos(a1) * Math.sin(a2) * Math.cos(b1) * Math.sin(b2);
        double t3 = Math.sin(a1) * Math.sin(b1);
        double tt = Math.acos(Math.min(1.0, t1 + t2 + t3));

        // Worked example: tt * earth_r = 123456.7 m, times 0.001 gives 123.4567 km, and splitting
        // on the dot keeps "123". The acos argument is capped at 1, so rounding just above 1
        // gives "0" rather than "NaN".
        return String.valueOf((tt * earth_r) * 0.001).split("\\.")[0];
    }

    /**
     * Expands a picked area through AreaParentLevel with areaService into a sorted list, which
     * becomes the list passed to cargoData.setStart or setEnd.
     */
    private List<Area> getAreas(Area area) {
        return new AreaParentLevel(area, areaService).getSortedAreas();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegionEvent(Area area) {
        // Events carrying other tags come from other screens that use RegionActivity and are
        // dropped here; the event's tag must be non-null.
        if (!area.getTag().equals(TAG)) {
            return;
        }
        // Fills the start side: the form text, cargoData, the startArea reference and req. The
        // first entry of the start code list becomes start_area_code, so that list must be
        // non-empty.
        if ("start_code".equals(nowClickTag)) {
            holder.startArea.setText(area.getFullName());
            cargoData.setStart(getAreas(area));
            cargoData.setStartGeoHash(area.getHash());
            cargoData.setStartAreaTitle(area.getFullName());
            cargoData.setStartLatitude(area.getLat());
            cargoData.setStartLongitude(area.getLng());
            startArea = area;
            req.put("start_area_code", cargoData.getStartAreaCode().get(0));
            req.put("start_latitude", cargoData.getStartLatitude());
            req.put("start_longitude", cargoData.getStartLongitude());
            req.put("start_area_title", area.getFullName());
            RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
            // The distance here is only shown. req gets it in the block below, which also runs in
            // this case.
            if (endArea != null) {
                String distance = getDistance(startArea.getLat(), startArea.getLng(), cargoData.getEndLatitude(), cargoData.getEndLongitude());
                cargoData.setDistance(distance);
                holder.distanceTips.setText(String.format("距离大约是：%s公里", distance));
            }
        }
        if ("end_code".equals(nowClickTag)) {
            holder.endArea.setText(area.getFullName());
            cargoData.setEnd(getAreas(area));
            cargoData.setEndGeoHash(area.getHash());
            cargoData.setEndAreaTitle(area.getFullName());
            cargoData.setEndLatitude(area.getLat());
            cargoData.setEndLongitude(area.getLng());
            endArea = area;
            req.put("end_area_code", cargoData.getEndAreaCode().get(0));
            req.put("end_latitude", cargoData.getEndLatitude());
            req.put("end_longitude", cargoData.getEndLongitude());
            req.put("end_area_title", area.getFullName());
            RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
            if (startArea != null) {
                String distance = getDistance(cargoData.getStartLatitude(), cargoData.getStartLongitude(), endArea.getLat(), endArea.getLng());
                cargoData.setDistance(distance);
                holder.distanceTips.setText(String.format("距离大约是：%s公里", distance));
            }
        }
        // Runs after either pick once both sides are set, recomputing the same distance and,
        // unlike the branches above, storing it in req before saving the draft. Example: picking
        // the end with the start already set computes the distance twice, and the second result is
        // the one saved.
        if (startArea != null && endArea != null) {
            String distance = getDistance(startArea.getLat(), startArea.getLng(), endArea.getLat(), endArea.getLng());
            cargoData.setDistance(distance);
            holder.distanceTips.setText(String.format("距离大约是：%s公里", distance));
            req.put("distance", distance);
            RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // areaService must exist before any region event arrives, since getAreas uses it.
        areaService = new AreaDataService(_mActivity);

        holder = FragmentTransPriceInquiryBinding.inflate(inflater, container, false);

        View rootView = holder.getRoot();
        // Registered per view and unregistered in onDestroyView, so region events only reach a
        // fragment whose views exist.
        EventBus.getDefault().register(this);
        // Resize mode lets the form shrink above the keyboard; onDestroyView switches the window
        // back to pan.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        BaseActivityKit.setTopBarBack(_mActivity, "运价查询", holder.topbar);
        Drawable drawable = ContextCompat.getDrawable(_mActivity, R.drawable.x_search_gray);
        // setCompoundDrawables draws nothing without bounds, so the icon gets 20 dp square bounds
        // converted to pixels.
        int size = QMUIDisplayHelper.dpToPx(20);
        drawable.setBounds(0, 0, size, size);
        Drawable radio = ContextCompat.getDrawable(_mActivity, R.drawable.radio_selector);
        radio.setBounds(0, 0, size, size);
        holder.selectStartArea.setCompoundDrawables(drawable, null, null, null);
        holder.selectEndArea.setCompoundDrawables(drawable, null, null, null);

        // LengthFilter caps each field at 10 characters. The DecimalDigitsInputFilterUtil argument
        // is 2 for size and 3 for weight.
        holder.cargoSize.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(2), new InputFilter.LengthFilter(10)});
        holder.cargoWeight.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(3), new InputFilter.LengthFilter(10)});


        GradientDrawable background = new GradientDrawable();
        background.setColor(BaseConstant.THEME_COLOR);
        // GradientDrawable takes the corner radius in pixels.
        background.setCornerRadius(5);
        holder.submit.setBackgroundDrawable(background);
        // The right text button in the top bar opens the saved route collection.
        Button button = holder.topbar.addRightTextButton("收藏列表", 2);
        button.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCollectData();
            }
        });

        // initClick runs before the draft is restored, so initData's setText calls fire the text
        // watchers, which write the same values back into req and save it again.
        initClick();
        userBean = Session.getUser(_mActivity);


        // A non-empty saved draft replaces req wholesale. Its area codes, coordinates and distance
        // are therefore posted on the next submit, even though startArea and endArea stay null
        // until regions are picked again.
        String jsonData = RxSPTool.getString(_mActivity, TAG);
        if (jsonData.length() > 0) {
            req = JSONObject.parseObject(jsonData);
            initData();
        }

        return rootView;
    }

    public void getCollectData() {
        // Posts with no body. An OK response opens the list fragment in "collect" mode with the
        // raw response text; otherwise the message field is shown in an alert. Request errors show
        // errorMsg as given.
        PostSubscribe.me(this)
                .postJson("/portal/route/select-route-collection", null, new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String result) {
                        JSONObject resJson = JSONObject.parseObject(result);
                        if (!StrKit.isOk(resJson)) {
                            DialogUtils.alert(_mActivity, resJson.getString("message"));
                            return;
                        }
                        start(TansPriceInqueryListFragment.newInstance("collect", result));
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.toast(errorMsg);
                    }
                }, _mActivity, true));
    }

    private void initData() {
        // Restores only these five fields. The restored area titles let fillData's emptiness
        // checks pass without a new pick. Address fields are not refilled here even if req holds
        // them.
        if (req.get("start_area_title") != null) {
            holder.startArea.setText(req.get("start_area_title").toString());
        }
        if (req.get("end_area_title") != null) {
            holder.endArea.setText(req.get("end_area_title").toString());
        }
        if (req.get("cargo_name")!=null){
            holder.cargoName.setText(req.get("cargo_name").toString());
        }
        if (req.get("cargo_size")!=null){
            holder.cargoSize.setText(req.get("cargo_size").toString());
        }
        if (req.get("cargo_weight")!=null){
            holder.cargoWeight.setText(req.get("cargo_weight").toString());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        // Returns the shared activity window to pan mode and closes the keyboard as this view goes
        // away.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        hideSoftInput();
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The window is shared with other fragments, so resize is set again here after the enter
        // animation, not only in onCreateView.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


}
