/*
 * Collects one destination for a route and posts it to the server as a RouteAreaPo. The user picks
 * the end area through RegionActivity, and the result comes back as an EventBus Area event handled
 * by onRegionEvent. That handler writes the area id and coordinates into the shared req object. On
 * submit, fillData checks the form and copies the address and prices into the same req. submit
 * then posts it to /portal/invoice/add-route-detail and, on success, broadcasts fromTag so the
 * screen that opened this one can refresh.
 */
package com.rennelia.app.fragment.tax;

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
import com.rennelia.app.bean.RouteAreaPo;
import com.rennelia.app.databinding.FragmentRailwayAddRouteBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.DecimalDigitsInputFilterUtil;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.region.Area;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RailwayAddRouteFragment extends SwipeBackFragment {

    private static final String TAG = "RailwayAddRouteFragment";
    private FragmentRailwayAddRouteBinding holder;
    private String tag;
    /**
     * This is static rather than stored in the arguments bundle, so every instance shares it and
     * the latest newInstance call decides which route the detail is attached to.
     */
    static Long routeId = 0L;
    /**
     * This is static like routeId. After a successful submit it is posted on EventBus as a plain
     * String.
     */
    static String fromTag;
    /**
     * Filled in two stages: onRegionEvent sets the end area and coordinates, and fillData sets the
     * address, prices and route id. Both stages write to the same object before submit sends it.
     */
    private RouteAreaPo req = new RouteAreaPo();

    /**
     * Records which picker opened RegionActivity so onRegionEvent knows which fields to fill. Only
     * "end_code" is ever set here.
     */
    private String nowClickTag;

    public static RailwayAddRouteFragment newInstance(String tag, Long id)
    {
        routeId = id;
        // 路线是从哪里来的
        fromTag = tag;
        Bundle args = new Bundle();
        RailwayAddRouteFragment fragment = new RailwayAddRouteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        holder = FragmentRailwayAddRouteBinding.inflate(inflater, container, false);
        LinearLayout layout = (LinearLayout) holder.getRoot();
        // onRegionEvent 需要注册
        EventBus.getDefault().register(this);
        initView(layout);
        return layout;
    }

    private void initView(View view)
    {
        BaseActivityKit.setTopBarBack(_mActivity, "添加目的地", holder.topbar);

        // Each of the three price inputs gets the custom decimal filter built with argument 2,
        // plus the standard cap of 10 characters.
        holder.moneyChe.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(2), new InputFilter.LengthFilter(10)});
        holder.moneyFang.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(2), new InputFilter.LengthFilter(10)});
        holder.moneyDun.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(2), new InputFilter.LengthFilter(10)});

        // 地区选择
        holder.addEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TAG is passed to RegionActivity so the Area it posts back can be matched by
                // onRegionEvent.
                nowClickTag = "end_code";
                RegionActivity.start(_mActivity, "0", TAG);
            }
        });
        // 删除
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 新增
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(BaseConstant.THEME_COLOR);
        gd.setCornerRadius(5);
        holder.submit.setBackgroundDrawable(gd);
        // Validation runs before any network call. If fillData returns false, a toast has already
        // told the user what is missing and nothing is sent.
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isTrue = fillData();
                if (!isTrue){
                    return;
                }
                submit();
            }
        });
    }

    /**
     * Returns false at the first missing required input and true once req holds the address,
     * prices and route id. The end area itself comes from onRegionEvent, not from this method.
     */
    private boolean fillData(){
        if (holder.areaEnd.getText().toString().trim().equals("")){
            ToastUtils.toast("路线目的地不能为空");
            return false;
        }
        String moneyChe = holder.moneyChe.getText().toString().trim();
        String moneyFang = holder.moneyFang.getText().toString().trim();
        String moneyDun = holder.moneyDun.getText().toString().trim();
        // At least one of the three prices is required. Empty prices are cleared on req.
        if (moneyChe.equals("") && moneyFang.equals("") && moneyDun.equals("")){
            ToastUtils.toast("请至少填写一种价格");
            return false;
        }
        // An empty detail address is sent as the fixed text "未填写" rather than as an empty string.
        if (holder.endDetail.getText().toString().trim().equals("")){
            req.setEndAdress("未填写");
        }else{
            req.setEndAdress(holder.endDetail.getText().toString().trim());
        }
        // The fields map to req in reverse order: moneyChe goes to price3, moneyFang to price2 and
        // moneyDun to price1. For example, filling only moneyFang with "12.5" sends price2 "12.5"
        // with price1 and price3 null.
        if (!moneyChe.equals("")){
            req.setPrice3(moneyChe);
        }else{
            req.setPrice3(null);
        }
        if (!moneyFang.equals("")){
            req.setPrice2(moneyFang);
        }else{
            req.setPrice2(null);
        }
        if (!moneyDun.equals("")){
            req.setPrice1(moneyDun);
        }else{
            req.setPrice1(null);
        }
        // The route id is read from the static field at submit time, not when the fragment was
        // created.
        req.setRouteId(routeId);
        return true;
    }

    public void submit()
    {
        // The response is parsed as JSON, and StrKit.isOk decides whether it counts as success.
        OnHttpSubscribe subscriber = new OnHttpSubscribe(new OnHttpListener()
        {
            @Override
            public void onComplete(String result)
            {
                try {
                    JSONObject json = JSONObject.parseObject(result);
                    if (StrKit.isOk(json)){
                        // 通知来源页面
                        EventBus.getDefault().post(fromTag);
                        _mActivity.onBackPressed();
                    }else{
                        // On a rejected response, the server's "message" field is shown in a
                        // dialog and the form stays open so the user can correct it.
                        DialogUtils.alert(_mActivity, json.getString("message"), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        });
                    }
                }catch (Exception e){
                    ToastUtils.toast("数据提交错误");
                }
            }

            @Override
            public void onError(final String errorMsg)
            {
                Toast.makeText(_mActivity, "请求失败：" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        }, _mActivity, true);
        PostSubscribe.me(this).postJson("/portal/invoice/add-route-detail", req, subscriber);
    }

    /**
     * Receives the Area posted after a region is chosen. It is delivered on the main thread
     * because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegionEvent(Area area) {
        // Ignores areas picked for other screens: only those tagged with this class's TAG belong
        // here.
        if (!area.getTag().equals(TAG)){
            return;
        }
        if ("end_code".equals(nowClickTag)) {
            holder.addEnd.setVisibility(View.GONE);
            holder.areaEnd.setText(area.getFullName());
            String codes[] = area.getIds();
            // The last entry of getIds() is taken as the end area. For ids {"11","1101","110105"},
            // endAreaId becomes 110105. The array must be non-empty and its last entry must be an
            // integer string, or this line throws.
            int endAreaId = Integer.parseInt(codes[codes.length - 1]);
            req.setEndArea(endAreaId);
            req.setEndLatitude(area.getLat());
            req.setEndLongitude(area.getLng());
        }
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState)
    {
        super.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unregistering comes before holder is set to null, so no Area event can reach
        // onRegionEvent after the binding is gone.
        EventBus.getDefault().unregister(this);
        holder = null;
    }

    @Override
    public void onSupportVisible()
    {
        super.onSupportVisible();
        // Reapplied each time the fragment becomes visible, so the white status bar comes back
        // after returning from RegionActivity.
        BaseActivityKit.setStatusBarColor((BaseActivity)_mActivity, BaseConstant.WHITE_COLOR, true);
    }
}
