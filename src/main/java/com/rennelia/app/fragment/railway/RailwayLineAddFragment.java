/*
 * Shows a form for applying for a dedicated line, prefilled from the server, and submits it as a
 * new route. After the enter animation, `loadData` fetches the existing route, stores its id in
 * `req` and fills the company fields; the contact name and phone come from the session user. The
 * start area and the attributes are picked on other screens, and the results come back as EventBus
 * events that are filtered by `TAG`. `req` collects the id, the attributes and the start area from
 * those callbacks, plus the text fields from `fillData`, before `submit` posts it as JSON. The
 * fragment is on the bus only between `onCreateView` and `onDestroyView`, so every subscriber runs
 * while `holder` is non-null.
 */
package com.rennelia.app.fragment.railway;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.RegionActivity;
import com.rennelia.app.adapter.RoutePriceAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.AttributeBean;
import com.rennelia.app.bean.BaseVO;
import com.rennelia.app.bean.RoutePriceBeanPo;
import com.rennelia.app.bean.TaxRailwayPo;
import com.rennelia.app.bean.TransPriceInqueryBean;
import com.rennelia.app.databinding.FragmentRailwayLineAddBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.RegExpKit;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.labels.AttributeFragment;
import com.rennelia.app.view.region.Area;
import com.rennelia.app.view.region.AreaDataService;
import com.rennelia.app.view.region.AreaParentLevel;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RailwayLineAddFragment extends SwipeBackFragment {

    /**
     * Passed to the region and attribute pickers as their reply tag, and compared in every
     * subscriber, so events carrying any other tag are ignored here.
     */
    private static final String TAG = "RailwayLineAddFragment";

    private FragmentRailwayLineAddBinding holder;

    private String tag;
    private String nowClickTag; //当前选择的 地址属于哪个位置
    private AreaDataService areaService;

    /**
     * Static, so all instances share it and the latest `newInstance` call wins; after a successful
     * submit it is posted on the EventBus so the screen that opened this one can react.
     */
    static String fromTag;

    /**
     * The request body, built up over time: `loadData` sets the id, `onAttributeEvent` the
     * attributes, `onRegionEvent` the start area and coordinates, and `fillData` the text fields.
     */
    private TaxRailwayPo req =new TaxRailwayPo();

    private  RoutePriceAdapter adapter;
    private List<RoutePriceBeanPo> dataList = new ArrayList<>();

    /**
     * Only its start area is used: `onRegionEvent` sets it, and its start area code goes through
     * `StrKit.getLastStr` as the preselection passed to `RegionActivity`.
     */
    private TransPriceInqueryBean cargoData = new TransPriceInqueryBean();
    public static RailwayLineAddFragment newInstance(String comeFrom) {
        // The value goes into the static field, not into the argument bundle, so the bundle
        // carries nothing.
        fromTag = comeFrom;
        Bundle args = new Bundle();
        RailwayLineAddFragment fragment = new RailwayLineAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        areaService = new AreaDataService(_mActivity);
        holder = FragmentRailwayLineAddBinding.inflate(inflater, container, false);
        View v = holder.getRoot();
        // Registering before `initView` and the adapter setup is harmless, because every
        // subscriber is delivered on the main thread after this method returns.
        EventBus.getDefault().register(this);
        initView(v);

        adapter = new RoutePriceAdapter(_mActivity, true);
        adapter.setOnItemClickListener((position, view, itemView) -> {
            // The position is kept in a field because `delete`'s callback removes the row by
            // `posDel`, not by id; confirming a second delete before the first reply arrives
            // overwrites it.
            posDel = position;
            DialogUtils.confirm(_mActivity, "系统提醒", "该操作无法恢复，确认删除吗？", (dialog, index) -> {
                delete(dataList.get(position).getId());
                dialog.dismiss();
            });
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        holder.recyclerList.setLayoutManager(linearLayoutManager);
        holder.recyclerList.setAdapter(adapter);
        return v;
    }

    private void initView(View view) {
        BaseActivityKit.setTopBarBack(_mActivity, "专线申请", holder.topbar);

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(BaseConstant.THEME_COLOR); //背景颜色
        // `GradientDrawable` takes the radius in pixels, not dp.
        gd.setCornerRadius(5);
        holder.submit.setBackgroundDrawable(gd);


        holder.familiarAttrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker with the attributes already in `req`; the choice returns
                // through `onAttributeEvent` tagged with `TAG`.
                start(AttributeFragment.newInstance(req.getAttrs(), TAG, true, false));
            }
        });

        holder.startArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records which field the next region result belongs to; `onRegionEvent` only acts
                // on "start_code".
                nowClickTag = "start_code";
                RegionActivity.start(_mActivity, StrKit.getLastStr(cargoData.getStartAreaCode()), TAG);
            }
        });

        holder.selectStartArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowClickTag = "start_code";
                RegionActivity.start(_mActivity, StrKit.getLastStr(cargoData.getStartAreaCode()), TAG);
            }
        });


        holder.addEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // `fillData` both validates the form and copies it into `req`, so `submit` only
                // ever sends a fully checked form.
                if (!fillData()) {
                    return;
                }

                submit();
            }
        });

    }

    /**
     * The checks run in order (company name, phone present, phone format, address, start area) and
     * the first failure returns false; `req` is only written after every check passes, so a failed
     * check leaves it unchanged. For example, a blank name with a bad phone shows only the name
     * message. Only the start-area check uses a dialog instead of a toast.
     */
    private boolean fillData() {
        if (holder.companyName.getText().toString().trim().equals("")) {
            ToastUtils.toast("公司名称不能为空");
            return false;
        }

        if (holder.companyPhone.getText().toString().trim().equals("")) {
            ToastUtils.toast("联系人手机号码不能为空");
            return false;
        }
        if (!RegExpKit.isPhone(holder.companyPhone.getText().toString().trim())) {
            ToastUtils.toast("联系人手机号码错误");
            return false;
        }

        if (holder.companyAddress.getText().toString().trim().equals("")) {
            ToastUtils.toast("营业地址不能为空");
            return false;
        }

        if (holder.startArea.getText().toString().trim().equals("")) {
            DialogUtils.alert(_mActivity, "集货地不能为空");
            return false;
        }

        req.setCompanyName(holder.companyName.getText().toString().trim());

        // A blank contact name leaves whatever `req` already held rather than clearing it, unlike
        // tel and remark below, which are reset to "".
        if (!holder.contactName.getText().toString().trim().equals("")) {
            req.setContactName(holder.contactName.getText().toString().trim());
        }
        // Phone and address are stored as typed, including any surrounding spaces; only the checks
        // above use the trimmed text.
        req.setPhone(holder.companyPhone.getText().toString());
        req.setAddress(holder.companyAddress.getText().toString());

        if (holder.companyTel.getText().toString().trim().equals("")) {
            req.setTel("");
        } else {
            req.setTel(holder.companyTel.getText().toString());
        }

        if (holder.remark.getText().toString().trim().equals("")) {
            req.setRemark("");
        } else {
            req.setRemark(holder.remark.getText().toString());
        }

        // The `endDetail` field supplies `req`'s start address, and a blank value becomes a fixed
        // placeholder string.
        if (holder.endDetail.getText().toString().trim().equals("")) {
            req.setStartAddress("未填写");
        } else {
            req.setStartAddress(holder.endDetail.getText().toString().trim());
        }


        return true;
    }

    /**
     * Success is decided by `StrKit.isOk` on the parsed reply. On success it broadcasts `fromTag`,
     * shows a toast and backs out; otherwise the server's "message" appears in a dismissible
     * dialog. A reply that fails to parse ends in the error toast.
     */
    public void submit() {
        PostSubscribe.me(this).postJson("/portal/route/add-route", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject data = JSONObject.parseObject(result);
                    if (StrKit.isOk(data)) {

                        EventBus.getDefault().post(fromTag);
                        ToastUtils.toast("添加成功");
                        _mActivity.onBackPressed();
                    } else {
                        DialogUtils.alert(_mActivity, data.getString("message"), new QMUIDialogAction.ActionListener() {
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
        }, _mActivity, true));
    }

    /**
     * Posts with no parameters. Runs after the enter animation and again whenever a String event
     * equal to `TAG` arrives.
     */
    private void loadData() {
        PostSubscribe.me(this).post("/portal/route/select-route", null, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    // The "data" object is read before the success check, so a missing data object
                    // or missing "id" throws inside the try and ends in the error toast.
                    JSONObject dataList = JSONObject.parseObject(result).getJSONObject("data");
                    if(StrKit.isOk(JSONObject.parseObject(result))){
                        long id = dataList.getLong("id");

                        req.setId(id);
                        String company_name = dataList.getString("company_name");
                        if (company_name != null) {
                            holder.companyName.setText(company_name);
                        }
                        // The contact name and phone always come from the logged-in user,
                        // replacing whatever the form held.
                        holder.contactName.setText(Session.getUser(_mActivity).getName());
                        holder.companyPhone.setText(Session.getUser(_mActivity).getPhone());

                        final String address = dataList.getString("address");
                        if (address != null) {
                            holder.companyAddress.setText(address);
                        }

                    }else {
                        DialogUtils.alert(_mActivity,JSONObject.parseObject(result).getString("message"));
                    }

                } catch (Exception e) {
                    ToastUtils.toast("系统错误");
                }

            }

            // Request failures are ignored, and the form keeps its current contents.
            @Override
            public void onError(String errorMsg) {

            }
        }, _mActivity, true));
    }


    /**
     * Flattens the nested lists into one string joined by "|", then drops the trailing separator.
     * For example, [["a","b"],["c"]] builds "a|b|c|" and returns "a|b|c"; an empty list returns
     * "".
     */
    private String attr2String(List<List<String>> attrs) {
        StringBuilder str = new StringBuilder();
        for (List<String> attr : attrs) {
            for (String onestr : attr) {
                str.append(onestr).append("|");
            }
        }
        if (str.length() > 1) {
            return str.substring(0, str.length() - 1);
        }
        return str.toString();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttributeEvent(AttributeBean bean) {
        if (!bean.getTag().equals(TAG)) {
            return;
        }

        // The label shows the flattened text, while `req` keeps the nested list itself for
        // submission.
        holder.familiarAttrar.setText(attr2String(bean.getAttrs()));
        req.setAttrs(bean.getAttrs());
    }
    private List<Area> getAreas(Area area) {
        // Returns `AreaParentLevel`'s sorted list for the picked area, which then becomes
        // `cargoData`'s start.
        AreaParentLevel areaParentLevel = new AreaParentLevel(area, areaService);
        return areaParentLevel.getSortedAreas();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegionEvent(Area area) {
        if (!area.getTag().equals(TAG)) {
            return;
        }

        if ("start_code".equals(nowClickTag)) {
            holder.startArea.setText(area.getFullName());
            cargoData.setStart(getAreas(area));
            // The last id is the area id sent to the server; for ids {"1","12","123"} the start
            // area becomes 123. A non-numeric last id throws `NumberFormatException` on the main
            // thread.
            String[] last = area.getIds();
            int startAreaId = Integer.parseInt(last[last.length -1]);
            req.setStartArea(startAreaId);
            req.setStartLatitude(area.getLat());
            req.setStartLongitude(area.getLng());
        }
    }

    /**
     * Stays -1 until a row is tapped.
     */
    int posDel= -1;

    private void delete(Long id){
        // On an ok reply the adapter drops the row at `posDel`; a failed reply shows the server's
        // message; network errors are ignored.
        PostSubscribe.me(this).post("/portal/route/delete-route-detail", Kv.by("id", id), new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                BaseVO vo = JSONObject.parseObject(result, BaseVO.class);
                if (vo.isOk()) {
                    adapter.removeData(posDel);
                    ToastUtils.toast("删除成功");
                } else {
                    ToastUtils.toast(vo.getMsg());
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        }, _mActivity, true));
    }

    /**
     * Receives every String posted on the default bus, including `fromTag` broadcasts; only one
     * equal to `TAG` triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRailwayAddRouteFragmentEvent(String tag) {
        if (tag.equals(TAG)) {
            loadData();
        }
    }



    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Loading waits for the enter animation, so the first request starts only once the screen
        // is in place.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Nulled after unregistering, so no subscriber can reach the released binding.
        holder = null;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reapplied each time the fragment becomes visible, not only when it is created.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }
}
