/*
 * Edits one route of start areas, end areas and truck attributes, held in a DriverRoutePo.
 * onCreateView sets req's id from the arguments and wires the views. After the enter animation,
 * loadData fetches that id and, when the server returns a route, fills the views and shows the
 * delete button. The region picker and the attribute picker answer through EventBus events tagged
 * with TAG, and nowClickTag tells which area view the next region result belongs to. submit posts
 * req to create and delete posts its id; on success both post a RefreshBean with the caller's tag
 * and go back.
 */
package com.rennelia.app.fragment.route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.RegionActivity;
import com.rennelia.app.bean.AttributeBean;
import com.rennelia.app.bean.DriverRoutePo;
import com.rennelia.app.bean.RefreshBean;
import com.rennelia.app.databinding.FragmentRouteAddBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.RouteItemView;
import com.rennelia.app.view.labels.AttributeFragment;
import com.rennelia.app.view.region.Area;
import com.rennelia.app.view.region.AreaDataService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RouteAddFragment extends BaseBackFragment {

    /**
     * Given to the pickers as their reply tag and checked in onRegionEvent and onAttributeEvent,
     * so results meant for other screens are dropped.
     */
    private static final String TAG = "RouteAddFragment";

    private FragmentRouteAddBinding holder;
    /**
     * Either "start_code" or "end_code", set by the area click listeners just before the picker
     * opens; while it is still null, region results change nothing.
     */
    private String nowClickTag;


    /**
     * The route being edited: loadData replaces it as a whole, submit fills its areas from the
     * views, and delete sends its id.
     */
    private DriverRoutePo req = new DriverRoutePo();
    private AreaDataService areaService;

    public static RouteAddFragment newInstance(Long id, boolean copy, String tag) {
        Bundle args = new Bundle();
        // A null id puts no key, and Bundle.getLong returns 0 for a missing key; so
        // newInstance(null, false, TAG) leads onCreateView to set req's id to 0.
        if (id != null) {
            args.putLong("id", id);
        }
        args.putBoolean("copy", copy);
        args.putString("tag", tag);
        RouteAddFragment fragment = new RouteAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        holder = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentRouteAddBinding.inflate(inflater, container, false);
        RelativeLayout root = holder.getRoot();
        areaService = new AreaDataService(_mActivity);
        EventBus.getDefault().register(this);//订阅事件
        Bundle argument = getArguments();
        if (argument != null) {
            req.setId(argument.getLong("id"));
        }
        initView();
        return root;
    }

    private void loadData() {
        PostSubscribe.me(this).post("/portal/route/get", Kv.by("id", req.getId()), new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    // Without "data", req becomes a fresh DriverRoutePo, dropping the id set in
                    // onCreateView, and the views and the delete button keep their current state.
                    if (jsonObject.getJSONObject("data") == null) {
                        req = new DriverRoutePo();
                    } else {
                        req = jsonObject.getJSONObject("data").toJavaObject(DriverRoutePo.class);
                        holder.startArea.setData(req.getStartArea());
                        holder.endArea.setData(req.getEndArea());
                        // Lengths and then types share one "|"-separated line, the same separator
                        // that attr2String uses for picker results.
                        holder.truckType.setText(StrKit.join(req.getTruckLength(), "|") + "|" + StrKit.join(req.getTruckType(), "|"));
                        holder.delete.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    ToastUtils.toast("数据解析错误");
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        }, _mActivity));
    }

    protected void initView() {
        BaseActivityKit.setTopBarBack(_mActivity, "添加路线", holder.topbar);
        // req holds only the argument id at this point; the loaded areas are set on the views
        // again in loadData.
        holder.startArea.setData(req.getStartArea());
        holder.endArea.setData(req.getEndArea());

        holder.startArea.setClick(new RouteItemView.AddClick() {
            @Override
            public void onClick(LinearLayout mItems) {
                // Recorded before the picker opens so that onRegionEvent adds the result to the
                // start view; the picker gets the code req.getLastAreaCode returns for the current
                // start areas.
                nowClickTag = "start_code";
                RegionActivity.start(_mActivity, req.getLastAreaCode(req.getStartArea()), TAG);
            }
        });
        holder.endArea.setClick(new RouteItemView.AddClick() {
            @Override
            public void onClick(LinearLayout mItems) {
                nowClickTag = "end_code";
                RegionActivity.start(_mActivity, req.getLastAreaCode(req.getEndArea()), TAG);
            }
        });

        holder.truckType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The attribute picker receives req's current attributes and replies with an
                // AttributeBean tagged TAG.
                start(AttributeFragment.newInstance(req.getAttrs(), TAG, true, false));
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

    }

    /**
     * Flattens all inner lists, appends "|" after each value, then cuts the last character:
     * [["a","b"],["c"]] gives "a|b|c|" and then "a|b|c". An empty list gives "", while [[""]]
     * builds just "|", whose length 1 fails the check and is returned as is.
     */
    private String attr2String(List<List<String>> attrs) {
        StringBuilder stringBuilder = new StringBuilder();
        for (List<String> strings : attrs) {
            for (String string : strings) {
                stringBuilder.append(string);
                stringBuilder.append("|");
            }
        }
        if (stringBuilder.length() > 1) {
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttributeEvent(AttributeBean event) {
        if (!event.getTag().equals(TAG)) return;
        holder.truckType.setText(attr2String(event.getAttrs()));
        // req keeps the event's list itself, and submit later sends it.
        req.setAttrs(event.getAttrs());
    }

    /**
     * Copies the area views into req first, because picker results are kept only in the views. The
     * same "/portal/route/create" call sends new and loaded routes alike, including req's id; a copy
     * sends the id of a fresh route instead.
     */
    private void submit() {
        req.setEndArea(holder.endArea.getData());
        req.setStartArea(holder.startArea.getData());
        // With no arguments the copy flag counts as false, so req keeps its id.
        if (getArguments() != null && getArguments().getBoolean("copy")) {
            req.setId(new DriverRoutePo().getId());
        }
        PostSubscribe.me(this).postJson("/portal/route/create", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject object = JSONObject.parseObject(result);
                    if (StrKit.isOk(object)) {
                        Bundle argument = getArguments();
                        ToastUtils.toast(object.getString("message"));
                        if (argument != null) {
                            // The RefreshBean carries the tag given to newInstance, so a screen
                            // that checks it, as RouteFragment does with its TAG, reloads.
                            EventBus.getDefault().post(new RefreshBean(argument.getString("tag")));
                        }
                        _mActivity.onBackPressed();
                    } else {
                        DialogUtils.alert(_mActivity, object.getString("message"));
                    }
                } catch (Exception e) {
                    ToastUtils.toast("数据解析错误");
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        }, _mActivity, true));
    }

    private void delete() {
        // Sends req's id as it stands, which after a successful loadData is the id from the
        // server's data.
        PostSubscribe.me(this).post("/portal/route/delete", Kv.by("id", req.getId()), new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject object = JSONObject.parseObject(result);
                    if (StrKit.isOk(object)) {
                        Bundle argument = getArguments();
                        // Unlike submit, success here shows a fixed toast instead of the server's
                        // message.
                        ToastUtils.toast("删除成功");
                        if (argument != null) {
                            EventBus.getDefault().post(new RefreshBean(argument.getString("tag")));
                        }
                        _mActivity.onBackPressed();
                    } else {
                        DialogUtils.alert(_mActivity, object.getString("message"));
                    }
                } catch (Exception e) {
                    ToastUtils.toast("数据解析错误");
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        }, _mActivity, true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegionEvent(Area event) {
        if (!event.getTag().equals(TAG)) return;
        // addChild appends each pick, so repeated picks build up several areas in the same view.
        if ("start_code".equals(nowClickTag)) {
            holder.startArea.addChild(event);
        }
        if ("end_code".equals(nowClickTag)) {
            holder.endArea.addChild(event);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor(((BaseActivity) _mActivity), R.color.bg5, true);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Runs after onCreateView has set req's id, which loadData sends.
        loadData();
    }
}
